/*
 * Runs the main screen: after binding views it loads a native ad into a top container, asks for
 * storage permission, starts a second native ad request, and builds an exit dialog that back
 * presses show. loadNativeAd fills an inflated ad view through populateNativeAdView and retries a
 * limited number of times when loading fails. The second request's callbacks are handled by
 * NativeAdLoadedListener and NativeAdListener, which receive this activity. The exit dialog holds
 * its own native ad container and two buttons whose listeners come from app.listeners. Most fields
 * are public, so code outside this class can reach them.
 */
package com.obrorix.torderex.dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.utils.StringUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import app.listeners.ImagePickerActivity;
import app.listeners.MainExitClickListener;
import app.listeners.MainDismissListener;
import app.listeners.NativeAdListener;
import app.listeners.NativeAdLoadedListener;

import java.util.Objects;

public class MainActivityLightBlue extends ImagePickerActivity {
    @BindView(R.id.main_native_ad_container1)
    @SuppressLint("NonConstantResourceId")
    public FrameLayout topNativeAdContainer;
    @BindView(R.id.cv_nativeCard)
    @SuppressLint("NonConstantResourceId")
    public CardView nativeCardView;
    public static final int defaultIndex = 0;
    /**
     * Found inside the exit dialog, not the activity layout, so it stays null until onCreate
     * builds that dialog.
     */
    public FrameLayout exitNativeAdContainer;
    public Dialog exitDialog;
    /**
     * Holds the latest top ad delivered to loadNativeAd's listener; each success replaces it.
     */
    public UnifiedNativeAd nativeAd;
    /**
     * topAdLoader is replaced on every loadNativeAd call, retries included; bottomAdLoader is set
     * once in onCreate.
     */
    public AdLoader topAdLoader, bottomAdLoader;
    public UnifiedNativeAd pendingNativeAd;
    /**
     * Caps the extra loads after failures; topAdRetries counts failed attempts from 0, and
     * loadNativeAd does not reset it.
     */
    public static final int TOP_AD_RETRIES = 3;
    public int topAdRetries;


    /**
     * Loads the top native ad into topNativeAdContainer and keeps its loader in topAdLoader.
     */
    public final void loadNativeAd() {
        String adUnitId = getString(R.string.NATIVE_AD_ID);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, adUnitId);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Show the ad.
                nativeAd = unifiedNativeAd;
                // Inflating with no parent means the root's XML layout params are not applied;
                // addView below gives it the container's defaults.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.native_ad_layout, null);
                // This method defined below.
                populateNativeAdView(nativeAd, adView);

                // removeAllViews first keeps only one ad in the container when a later load
                // succeeds; the null check skips display if the container was never bound.
                if (topNativeAdContainer != null) {
                    topNativeAdContainer.removeAllViews();
                    topNativeAdContainer.addView(adView);
                }
            }
        };
        adLoaderBuilder.forUnifiedNativeAd(adLoadedListener);
        AdListener errorListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Log the failure and try loading again, at most TOP_AD_RETRIES more times.
                Log.e("TOPNATIVEADFAILE+++", String.valueOf(errorCode));
                // Post-increment compares the old count: failures at counts 0, 1 and 2 each start
                // a new load, so there are three retries, and the fourth failure (count 3) stops.
                if (topAdRetries++ < TOP_AD_RETRIES) {
                    loadNativeAd();
                }
            }

            @Override
            public void onAdLoaded() {
                Log.e("TOPNATIVE AD LOADED+++", "");
                // The card is made visible only on success; a failure leaves its visibility as it
                // was.
                nativeCardView.setVisibility(View.VISIBLE);

            }
        };
        adLoaderBuilder.withAdListener(errorListener);
        AdLoader adLoader = adLoaderBuilder.build();
        topAdLoader = adLoader;

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Requests from listed test device ids receive test ads rather than live ones.
        requestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.addTestDevice(StringUtils.TEST_DEVICE);
        requestBuilder.addTestDevice(StringUtils.HIREN_DEVICE);
        requestBuilder.addTestDevice(StringUtils.Bk_DEVICE);
        requestBuilder.addTestDevice(StringUtils.REAL_ME_DEVICE);
        AdRequest request = requestBuilder.build();

        // Loading is asynchronous; the outcome arrives in the two listeners built above.
        adLoader.loadAd(request);
    }

    // Populates a UnifiedNativeAdView object with data from a given UnifiedNativeAd.
    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Each asset view is registered with the ad view first, so the getters below return these
        // same views and the SDK ties clicks on them to the ad.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        // A null ad throws NullPointerException here, before any view is written.
        Objects.requireNonNull(nativeAd);
        // Headline, body and call to action are written unconditionally, while icon, store, rating
        // and advertiser are optional and their views are hidden when the ad lacks them.
        headlineView.setText(nativeAd.getHeadline());

        TextView bodyView = (TextView) adView.getBodyView();
        bodyView.setText(nativeAd.getBody());

        Button callToActionView = (Button) adView.getCallToActionView();
        callToActionView.setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {

            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Attaching the ad comes last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back shows the exit dialog instead of finishing
        // the activity, and does nothing while the dialog is already showing.
        boolean isExistDialogAvailable = (exitDialog != null);
        if (isExistDialogAvailable & !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_light_blue);
        // Binding must come before loadNativeAd, whose callbacks use topNativeAdContainer and
        // nativeCardView.
        ButterKnife.bind(this);
        loadNativeAd();

        // 200 is the request code returned to the permission result callback; the request is made
        // on every creation of this activity.
        ActivityCompat.requestPermissions(MainActivityLightBlue.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, 200);

        // The second loader uses the same ad unit id as the top ad, but has no retry logic in this
        // class.
        String adUnitId = getString(R.string.NATIVE_AD_ID);
        AdLoader.Builder bottomBuilder = new AdLoader.Builder(this, adUnitId);
        NativeAdLoadedListener adLoadedListener = new NativeAdLoadedListener(this);
        bottomBuilder.forUnifiedNativeAd(adLoadedListener);

        NativeAdListener errorListener = new NativeAdListener(this);
        bottomBuilder.withAdListener(errorListener);

        AdLoader adLoader = bottomBuilder.build();
        bottomAdLoader = adLoader;

        AdRequest.Builder bottomRequestBuilder = new AdRequest.Builder();
        bottomRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        bottomRequestBuilder.addTestDevice(StringUtils.DHAVAL_TEST_DEVICE_ID);
        bottomRequestBuilder.addTestDevice(StringUtils.DHAVAL_TEST_DEVICE_ID);
        bottomRequestBuilder.addTestDevice(StringUtils.REALME_C2_TEST_DEVICE_ID);
        bottomRequestBuilder.addTestDevice(StringUtils.MI_TEST_DEVICE_ID);
        bottomRequestBuilder.addTestDevice(StringUtils.BUNTY_TEST_DEVICE_ID);
        AdRequest bottomRequest = bottomRequestBuilder.build();
        adLoader.loadAd(bottomRequest);

        // Built once per onCreate and reused by each back press; the transparent window background
        // lets the dialog layout's own shape show.
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialog.setContentView(R.layout.back_dialog);

        // These lookups search the dialog's content view, so they must follow setContentView.
        Button btnExit = (Button) exitDialog.findViewById(R.id.btn_exit);
        Button btnDecline = (Button) exitDialog.findViewById(R.id.btn_no);

        exitNativeAdContainer = exitDialog.findViewById(R.id.fl_native_ad_container);

        btnExit.setOnClickListener(new MainExitClickListener(this));
        btnDecline.setOnClickListener(new MainDismissListener(this));

    }
}
