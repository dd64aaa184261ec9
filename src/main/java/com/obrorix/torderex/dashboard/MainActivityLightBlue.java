package com.obrorix.torderex.dashboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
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

import d.e.b.b.a.c_2;
import d.e.b.b.a.n;
import d.e.b.b.a.v.k;
import d.e.b.b.e.a.dk2;
import d.e.b.b.e.a.e5;
import d.e.b.b.e.a.ej2;
import d.e.b.b.e.a.g3;
import d.e.b.b.e.a.ik2;
import d.e.b.b.e.a.lj2;
import d.e.b.b.e.a.p5;
import d.e.b.b.e.a.sm2;
import d.e.b.b.e.a.tm2;
import d.e.b.b.e.a.wk2;
import d.e.b.b.e.a.ya;
import d.e.b.b.e.a.yj2;
import app.listeners.ImagePickerActivity;
import app.listeners.MainExitClickListener;
import app.listeners.MainDismissListener;
import app.listeners.NativeAdListener;
import app.listeners.NativeAdLoadedListener;

import java.util.Objects;

/**
 * Main screen: loads two native ads, asks for storage permission on start and shows an exit dialog
 * on back.
 */
public class MainActivityLightBlue extends ImagePickerActivity {
    @BindView(R.id.main_native_ad_container1)
    @SuppressLint("NonConstantResourceId")
    public FrameLayout topNativeAdContainer;
    @BindView(R.id.cv_nativeCard)
    @SuppressLint("NonConstantResourceId")
    public CardView nativeCardView;
    public static final int defaultIndex = 0;
    public FrameLayout exitNativeAdContainer;
    public Dialog exitDialog;
    public k nativeAd;
    public d.e.b.b.a.d_2 topAdLoader, bottomAdLoader;
    public k pendingNativeAd;
    public static final int TOP_AD_RETRIES = 3;
    public int topAdRetries;


    /**
     * Loads the top native ad into topNativeAdContainer and keeps its loader in topAdLoader.
     */
    public final void loadNativeAd() {
        String adUnitId = getString(R.string.NATIVE_AD_ID);
        n.k(this, "context cannot be null");
        yj2 adClientFactory = ik2.j.b;
        ya adapterCreator = new ya();
        Objects.requireNonNull(adClientFactory);
        wk2 adLoaderBuilder = (wk2) new dk2(adClientFactory, this, adUnitId, adapterCreator).b(this, false);
        k.a_2 adLoadedListener = new k.a_2() {
            @Override
            public void f(k unifiedNativeAd) {
                // Show the ad.
                nativeAd = unifiedNativeAd;
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.native_ad_layout, null);
                // This method defined below.
                populateNativeAdView(nativeAd, adView);

                // The container may be unbound, so the ad is shown only when it is present; any
                // earlier ad view is removed first.
                if (topNativeAdContainer != null) {
                    topNativeAdContainer.removeAllViews();
                    topNativeAdContainer.addView(adView);
                }
            }
        };
        try {
            adLoaderBuilder.b5(new p5(adLoadedListener));
        } catch (RemoteException e) {
            d.e.b.b.a.x.a_2.k2("Failed to add google native ad listener", e);
        }
        c_2 errorListener = new c_2() {
            @Override
            public void t(int errorCode) {
                // Log the failure and try loading again, at most TOP_AD_RETRIES more times.
                Log.e("TOPNATIVEADFAILE+++", String.valueOf(errorCode));
                if (topAdRetries++ < TOP_AD_RETRIES) {
                    loadNativeAd();
                }
            }

            @Override
            public void C() {
                Log.e("TOPNATIVE AD LOADED+++", "");
                // The card is hidden until an ad has loaded.
                nativeCardView.setVisibility(View.VISIBLE);

            }
        };
        try {
            adLoaderBuilder.A0(new ej2(errorListener));
        } catch (RemoteException e) {
            d.e.b.b.a.x.a_2.k2("Failed to set AdListener.", e);
        }
        d.e.b.b.a.d_2 adLoader;
        try {
            adLoader = new d.e.b.b.a.d_2(this, adLoaderBuilder.b4());
        } catch (RemoteException e) {
            d.e.b.b.a.x.a_2.e2("Failed to build AdLoader.", e);
            // A build failure leaves adLoader null, and no ad is requested below.
            adLoader = null;
        }
        topAdLoader = adLoader;
        if (adLoader == null) {
            return;
        }

        sm2 requestBuilder = new sm2();
        // Each id added to this list is a test device that should receive test ads.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        requestBuilder.d.add(StringUtils.TEST_DEVICE);
        requestBuilder.d.add(StringUtils.HIREN_DEVICE);
        requestBuilder.d.add(StringUtils.Bk_DEVICE);
        requestBuilder.d.add(StringUtils.REAL_ME_DEVICE);
        tm2 request = new tm2(requestBuilder);

        try {
            adLoader.b.b1(lj2.a(adLoader.a, request));
        } catch (RemoteException e) {
            d.e.b.b.a.x.a_2.e2("Failed to load ad.", e);
        }
    }

    // Populates a UnifiedNativeAdView object with data from a given UnifiedNativeAd.
    public void populateNativeAdView(k nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        // Direct access to the fields below needs the concrete native-ad class; any other
        // implementation throws ClassCastException here.
        e5 nativeAdImpl = (e5) nativeAd;
        Objects.requireNonNull(nativeAdImpl);
        // Starts as null so a failed read leaves the button text empty.
        String callToAction = null;
        String headline;
        try {
            headline = nativeAdImpl.a.e();
        } catch (RemoteException e) {
            d.e.b.b.a.x.a_2.e2("", e);
            headline = null;
        }
        headlineView.setText(headline);

        TextView bodyView = (TextView) adView.getBodyView();
        String body;
        try {
            body = nativeAdImpl.a.g();
        } catch (RemoteException e) {
            d.e.b.b.a.x.a_2.e2("", e);
            body = null;
        }
        bodyView.setText(body);

        Button callToActionView = (Button) adView.getCallToActionView();
        try {
            callToAction = nativeAdImpl.a.h();
        } catch (RemoteException e) {
            d.e.b.b.a.x.a_2.e2("", e);
        }
        callToActionView.setText(callToAction);

        g3 icon = nativeAdImpl.c;
        // Each optional asset is hidden when the ad does not supply it, so no stale or empty view
        // is shown.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.c() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.c());
        }

        if (nativeAd.b() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.b().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {

            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Must come after every asset view has been registered and filled in.
        adView.setNativeAd(nativeAd);
    }


    @Override
    public void onBackPressed() {
        boolean isExistDialogAvailable = (exitDialog != null);
        // The non-short-circuit & still calls exitDialog.isShowing() when the dialog is null,
        // which throws NullPointerException; while the dialog is showing, back does nothing.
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

        // Requested on every start, whether or not permission is already granted.
        ActivityCompat.requestPermissions(MainActivityLightBlue.this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        }, 200);

        // Second ad, loaded with the same unit id; its results are handled by
        // NativeAdLoadedListener and NativeAdListener.
        String adUnitId = getString(R.string.NATIVE_AD_ID);
        n.k(this, "context cannot be null");
        yj2 adClientFactory = ik2.j.b;
        ya adapterCreator = new ya();
        Objects.requireNonNull(adClientFactory);
        wk2 bottomBuilder = (wk2) new dk2(adClientFactory, this, adUnitId, adapterCreator).b(this, false);
        NativeAdLoadedListener adLoadedListener = new NativeAdLoadedListener(this);
        try {
            bottomBuilder.b5(new p5(adLoadedListener));
        } catch (RemoteException e) {
            d.e.b.b.a.x.a_2.k2("Failed to add google native ad listener", e);
        }

        NativeAdListener errorListener = new NativeAdListener(this);
        try {
            bottomBuilder.A0(new ej2(errorListener));
        } catch (RemoteException e) {
            d.e.b.b.a.x.a_2.k2("Failed to set AdListener.", e);
        }

        d.e.b.b.a.d_2 adLoader;
        try {
            adLoader = new d.e.b.b.a.d_2(this, bottomBuilder.b4());
        } catch (RemoteException e) {
            d.e.b.b.a.x.a_2.e2("Failed to build AdLoader.", e);
            adLoader = null;
        }
        bottomAdLoader = adLoader;

        sm2 bottomRequestBuilder = new sm2();
        bottomRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bottomRequestBuilder.d.add(StringUtils.DHAVAL_TEST_DEVICE_ID);
        bottomRequestBuilder.d.add(StringUtils.DHAVAL_TEST_DEVICE_ID);
        bottomRequestBuilder.d.add(StringUtils.REALME_C2_TEST_DEVICE_ID);
        bottomRequestBuilder.d.add(StringUtils.MI_TEST_DEVICE_ID);
        bottomRequestBuilder.d.add(StringUtils.BUNTY_TEST_DEVICE_ID);
        tm2 bottomRequest = new tm2(bottomRequestBuilder);
        // A loader that failed to build is null, and then no ad is requested.
        if (adLoader != null) {
            try {
                adLoader.b.b1(lj2.a(adLoader.a, bottomRequest));
            } catch (RemoteException e) {
                d.e.b.b.a.x.a_2.e2("Failed to load ad.", e);
            }
        }

        // The exit dialog is built after both ad requests are sent, so onBackPressed before this
        // point finds exitDialog null.
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        exitDialog.setContentView(R.layout.back_dialog);

        Button btnExit = (Button) exitDialog.findViewById(R.id.btn_exit);
        Button btnDecline = (Button) exitDialog.findViewById(R.id.btn_no);

        // This container is kept so an ad can be placed inside the exit dialog later.
        exitNativeAdContainer = exitDialog.findViewById(R.id.fl_native_ad_container);

        btnExit.setOnClickListener(new MainExitClickListener(this));
        btnDecline.setOnClickListener(new MainDismissListener(this));

    }
}
