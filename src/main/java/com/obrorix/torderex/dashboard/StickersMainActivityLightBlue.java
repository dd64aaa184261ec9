/*
 * Runs the sticker editor. onCreate binds views through ButterKnife, builds the exit dialog with
 * its banner, computes portrait and landscape frame sizes, then loads the photo and requests
 * sticker categories. loadBackgroundImage decodes the photo through Glide and either fits
 * mainLayout to a square or passes the bitmap to resizeBackground with the frame matching its
 * orientation. Stickers delivered through onBitmapLoaded are added to stickerHolderView. The
 * loader view doubles as a busy flag that the save binding checks.
 */
package com.obrorix.torderex.dashboard;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.StickersCategoryDataAdapterLightBlue;
import com.obrorix.torderex.model.StickersCategoryNameModel;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.VideoMotionClient;
import com.obrorix.torderex.sticker.ImageLoadTask;
import com.obrorix.torderex.sticker.StickerData;
import com.obrorix.torderex.sticker.StickerHolderView;
import com.obrorix.torderex.sticker.StickerType;
import com.obrorix.torderex.utils.BitmapUtils;
import com.obrorix.torderex.utils.StringUtils;

import app.listeners.ImagePickerActivity;
import app.listeners.StickersBannerAdListener;
import app.listeners.StickersCategoriesCallback;
import app.listeners.StickersCloseListener;
import app.listeners.StickersDismissListener;

import java.util.ArrayList;

/**
 * Sticker screen: the picked photo in a fitted frame, sticker categories as tabs over a grid of
 * stickers, and each tapped sticker added onto stickerHolderView.
 */
public class StickersMainActivityLightBlue extends ImagePickerActivity
        implements ImageLoadTask.StickerActionListener {

    /**
     * Filled by ButterKnife.bind in onCreate and nulled by the binding's unbind.
     */
    @BindView(R.id.av_banner)
    public AdView adView;
    @BindView(R.id.rl_background_recy)
    public RelativeLayout mainLayout;
    @BindView(R.id.iv_bg_image)
    public ImageView bgImage;
    @BindView(R.id.iv_water_mark)
    public ImageView waterMarkImage;
    @BindView(R.id.sh_stickerHolderView)
    public StickerHolderView stickerHolderView;
    @BindView(R.id.rl_loader_view)
    public RelativeLayout loaderView;
    @BindView(R.id.tab_sticker_data)
    public TabLayout stickerTabLayout;
    @BindView(R.id.viewpager_sticker_data)
    public ViewPager stickerViewPager;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    /**
     * Frame sizes in pixels, set in onCreate before the background starts loading.
     */
    public int portraitWidth;
    public int portraitHeight;
    public int landscapeWidth;
    public int landscapeHeight;
    /**
     * Both lists start empty here.
     */
    public ArrayList<StickersCategoryNameModel> categories = new ArrayList<>();
    public ArrayList<StickersCategoryNameModel> categoryNameList = new ArrayList<>();
    public StickersCategoryDataAdapterLightBlue categoryAdapter;
    /**
     * Set once the first category's stickers have arrived.
     */
    public boolean stickersLoaded = false;
    public Dialog dialog;
    public AdView dialogAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers_main_light_blue);
        // Must run right after setContentView; every bound field is null until then.
        ButterKnife.bind(this);
        // Built once here and reused for every back press.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_back);

        TextView tvNo = dialog.findViewById(R.id.tv_no);
        TextView tvYes = dialog.findViewById(R.id.tv_yes);
        dialogAdView = dialog.findViewById(R.id.av_banner);
        tvNo.setOnClickListener(new StickersDismissListener(this));
        tvYes.setOnClickListener(new StickersCloseListener(this));
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // Two test devices are registered before the dialog's banner is loaded.
        requestBuilder.addTestDevice(StringUtils.TEST_DEVICE);
        requestBuilder.addTestDevice(StringUtils.REAL_ME_DEVICE);
        dialogAdView.setAdListener(new StickersBannerAdListener(this, dialogAdView));
        dialogAdView.loadAd(requestBuilder.build());

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Same frames as the text screen: 16:9 across the width less 32dp, or 9:16 down the
        // height less 300dp.
        int availableWidth = metrics.widthPixels - BitmapUtils.dpToPx(this, 32.0F);
        int availableHeight = metrics.heightPixels - BitmapUtils.dpToPx(this, 300.0F);
        // For example, with availableWidth 984 and availableHeight 1260, landscape is 984x553 and
        // portrait 708x1260.
        landscapeWidth = availableWidth;
        landscapeHeight = availableWidth * 9 / 16;
        portraitWidth = availableHeight * 9 / 16;
        portraitHeight = availableHeight;

        // onResourceReady reads the frame fields, so this call must stay after they are assigned.
        loadBackgroundImage(getIntent().getStringExtra(StringUtils.IMAGE_PATH));

        // The categories callback adds the tabs and asks for the first category's stickers.
        progressBar.setVisibility(View.VISIBLE);
        VideoMotionClient.getApiClient()
                .create(EchoService.class)
                .getStickersCategoryData()
                .enqueue(new StickersCategoriesCallback(this));

        loadBannerAd(this.adView);
    }

    /**
     * Loads the image at path as a bitmap and fits the background layout to it; the loader is
     * hidden on success and on failure.
     */
    public void loadBackgroundImage(String path) {
        // Both caches are skipped, so each call decodes the file at path again.
        Glide.with(getApplicationContext()).asBitmap().load(path)
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide still pass the failure on to the target.
                        hideLoader();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets the bitmap reach the target's onResourceReady
                        // below.
                        return false;
                    }
                })
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        int displayWidth = getResources().getDisplayMetrics().widthPixels;
                        // A square photo skips scaling: mainLayout gets new params of the screen
                        // width less 40 px on each side, centred horizontally, so 1080 px gives
                        // 1040x1040.
                        if (width == height) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(displayWidth - 40, displayWidth - 40);
                            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            mainLayout.setLayoutParams(params);
                            bgImage.setImageBitmap(resource);
                        } else if (width > height) {
                            bgImage.setImageBitmap(resizeBackground(StickersMainActivityLightBlue.this, resource, landscapeWidth, landscapeHeight));
                        } else {
                            bgImage.setImageBitmap(resizeBackground(StickersMainActivityLightBlue.this, resource, portraitWidth, portraitHeight));
                        }
                        hideLoader();
                    }
                });
    }

    /**
     * Scales resource to fit inside width x height keeping its aspect ratio, and resizes
     * mainLayout to the result.
     */
    public static Bitmap resizeBackground(StickersMainActivityLightBlue activity, Bitmap resource, int width, int height) {
        int imageWidth = resource.getWidth();
        int imageHeight = resource.getHeight();

        // The side that reaches the frame first binds: wider than the frame fits its width,
        // taller fits its height.
        if (imageWidth * height > imageHeight * width) {
            float scale = (float) imageWidth / width;
            height = (int) (imageHeight / scale);
        } else if (imageHeight * width > imageWidth * height) {
            float scale = (float) imageHeight / height;
            width = (int) (imageWidth / scale);
        }

        // After a square photo these params are RelativeLayout params, which still pass this cast.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout
                .getLayoutParams();
        marginLayoutParams.width = width;
        marginLayoutParams.height = height;
        activity.mainLayout.setLayoutParams(marginLayoutParams);

        return Bitmap.createScaledBitmap(resource, width, height, true);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; the dialog's buttons decide.
        showExitDialog();
    }

    public void showExitDialog() {
        dialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The save hides the watermark and shows the loader; both are put back when the save
        // screen opens.
        waterMarkImage.setVisibility(View.VISIBLE);
        hideLoader();
    }

    public void hideLoader() {
        loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Called for each sticker bitmap the load task delivers.
        stickerHolderView.addSticker(new StickerData(bitmap, 500, StickerType.StickerKind.STICKER), true);
    }
}
