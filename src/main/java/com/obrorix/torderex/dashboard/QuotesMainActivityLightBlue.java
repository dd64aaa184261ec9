/*
 * Shows a chosen image as the background of an editing frame, lets the user place picture stickers
 * over it, and runs a back-confirmation dialog and banner ads. onCreate binds the views, builds
 * the dialog and starts the background load. It also computes two frame sizes: a 16:9 one for wide
 * images and a 9:16 one for tall ones. The Glide callback in loadBackgroundImage picks a frame by
 * the bitmap's shape, and resizeToLayout fits both bitmap and frame to it. Picker results return
 * through onActivityResult, which either reloads the background or turns an image into a sticker.
 */
package com.obrorix.torderex.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.sticker.StickerHolderView;
import com.obrorix.torderex.utils.BitmapUtils;
import com.obrorix.torderex.utils.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdRequest;
import app.util.LogUtil;
import app.ui.callback.OnPositionChangedListener;
import com.obrorix.torderex.sticker.ImageLoadTask;
import com.obrorix.torderex.sticker.Sticker;
import com.obrorix.torderex.sticker.StickerData;
import com.obrorix.torderex.sticker.StickerType;
import app.listeners.ImagePickerActivity;
import app.listeners.QuotesBannerAdListener;
import app.listeners.QuotesCloseClickListener;
import app.listeners.QuotesDismissClickListener;

import java.util.ArrayList;
import java.util.Locale;

public class QuotesMainActivityLightBlue extends ImagePickerActivity implements OnPositionChangedListener, StickerHolderView.TextStickerSelectionCallback, ImageLoadTask.StickerActionListener {
    @BindView(R.id.av_banner)
    public AdView adView;
    /**
     * Banner inside the exit dialog, looked up from the dialog's own layout in onCreate rather
     * than bound by ButterKnife.
     */
    public AdView av_dialog_banner;
    @BindView(R.id.iv_bg_image)
    public ImageView bgImage;
    /**
     * Created in onCreate; showExitDialog calls show on it unconditionally, so it must exist
     * before the first back press.
     */
    public Dialog dialog;
    /**
     * Portrait frame: height is the screen height less 300 dp, and width_view is 9/16 of it; used
     * for bitmaps taller than wide.
     */
    public int height_view;
    /**
     * Landscape frame: width_view_ratio is the screen width less 32 dp, and this is 9/16 of it;
     * used for bitmaps wider than tall.
     */
    public int height_view_ratio;
    @BindView(R.id.iv_water_mark)
    public ImageView waterMarkImage;
    @BindView(R.id.rl_loader_view)
    public RelativeLayout loaderView;
    @BindView(R.id.rl_background_recy)
    public RelativeLayout mainLayout;
    /**
     * Typeface for the last font position reported through onPositionChanged.
     */
    public Typeface selectedFont;
    @BindView(R.id.sh_stickerHolderView)
    public StickerHolderView stickerHolderView;
    @BindView(R.id.stickers_layout)
    public LinearLayout stickersLayout;
    public int width_view;
    public int width_view_ratio;
    @BindView(R.id.ll_water_mark)
    public LinearLayout waterMarkLayout;
    /**
     * Background image path taken from the launching intent's IMAGE_PATH extra.
     */
    public String with_out_watermark = null;
    /**
     * Holds a sticker bitmap only for the duration of onBitmapLoaded, which empties it straight
     * away.
     */
    public ArrayList<Bitmap> stickerBitmaps = new ArrayList<>();

    // Scales the bitmap to fit the given size keeping its aspect ratio, and sizes the main layout to match.
    public static Bitmap resizeToLayout(QuotesMainActivityLightBlue quotesMainActivityLightBlue, Bitmap bitmap, int width, int height) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        // The side that reaches the frame first binds.
        if (bitmapWidth * height > bitmapHeight * width) {
            // Example: a 1600x900 bitmap in a 1000x800 frame gives 1,280,000 > 900,000, so height
            // becomes 900 / 1.6 = 562 and the result is 1000x562.
            height = (int) (bitmapHeight / ((float) bitmapWidth / width));
        } else if (bitmapHeight * width > bitmapWidth * height) {
            // Example: a 900x1600 bitmap in an 800x1000 frame gives width 900 / 1.6 = 562, so the
            // result is 562x1000; equal ratios skip both branches and keep the frame size.
            width = (int) (bitmapWidth / ((float) bitmapHeight / height));
        }
        // The cast requires mainLayout's parent to hand out MarginLayoutParams. The frame gets the
        // same size as the scaled bitmap, so the image fills it exactly.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) quotesMainActivityLightBlue.mainLayout.getLayoutParams();
        marginLayoutParams.width = width;
        marginLayoutParams.height = height;
        quotesMainActivityLightBlue.mainLayout.setLayoutParams(marginLayoutParams);
        // The true argument turns on bilinear filtering while scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public void hideLoader() {
        this.loaderView.setVisibility(View.GONE);
    }

    /**
     * Both Glide caches are off, so every call decodes the file at path again instead of reusing
     * an earlier copy of the same path.
     */
    public void loadBackgroundImage(String path) {
        RequestBuilder<Bitmap> request = Glide.with(getApplicationContext()).asBitmap();
        // the image path is set as the request's model
        request = request.load(path);
        RequestBuilder<Bitmap> configured = request.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        configured.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource source, boolean isFirst) {
                // Returning false lets Glide pass the bitmap on to the SimpleTarget below.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException error, Object model, Target<Bitmap> target, boolean isFirst) {
                // On failure only the loader is hidden; the frame and any earlier background are
                // left as they were.
                QuotesMainActivityLightBlue.this.hideLoader();
                return false;
            }
        });
        configured.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> state) {
                Bitmap bitmap = (Bitmap) resource;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int widthPixels = QuotesMainActivityLightBlue.this.getResources().getDisplayMetrics().widthPixels;
                if (width == height) {
                    // Square images skip the ratio frames and get a fixed square of the screen
                    // width less 40 px. These new params replace whatever margins mainLayout had.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(widthPixels - 40, widthPixels - 40);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    QuotesMainActivityLightBlue.this.mainLayout.setLayoutParams(layoutParams);
                    QuotesMainActivityLightBlue.this.bgImage.setImageBitmap(bitmap);
                    QuotesMainActivityLightBlue.this.hideLoader();
                } else if (width > height) {
                    QuotesMainActivityLightBlue activity = QuotesMainActivityLightBlue.this;
                    activity.bgImage.setImageBitmap(QuotesMainActivityLightBlue.resizeToLayout(activity, bitmap, activity.width_view_ratio, QuotesMainActivityLightBlue.this.height_view_ratio));
                    QuotesMainActivityLightBlue.this.hideLoader();
                } else {
                    QuotesMainActivityLightBlue activity = QuotesMainActivityLightBlue.this;
                    activity.bgImage.setImageBitmap(QuotesMainActivityLightBlue.resizeToLayout(activity, bitmap, activity.width_view, QuotesMainActivityLightBlue.this.height_view));
                    QuotesMainActivityLightBlue.this.hideLoader();
                }
            }
        });
    }

    public void showExitDialog() {
        // A back press while the dialog is already open finishes the activity; otherwise the press
        // opens the dialog.
        if (this.dialog != null && this.dialog.isShowing()) {
            finish();
        } else {
            this.dialog.show();
        }
    }

    public void hideLayoutWithAnimation(LinearLayout linearLayout) {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        // Only a visible layout is hidden and animated, so calling this on a gone layout does
        // nothing.
        if (linearLayout.getVisibility() == View.VISIBLE) {
            linearLayout.setVisibility(View.GONE);
            linearLayout.startAnimation(loadAnimation);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        // position indexes FONT_FILES directly; a position outside the array throws
        // ArrayIndexOutOfBoundsException. The font is read from the assets "font/" folder.
        String fontName = StringUtils.FONT_FILES[position];
        this.selectedFont = Typeface.createFromAsset(getAssets(), String.format(Locale.US, "font/%s", fontName));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        // Each bitmap delivered by ImageLoadTask becomes a new sticker on the holder view.
        this.stickerBitmaps.add(bitmap);
        this.stickerHolderView.addSticker(new StickerData(bitmap, 500, StickerType.StickerKind.STICKER), true);
        this.stickerBitmaps.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Codes 100 and 300 both reload the background; code 200 is the quote picker started from
        // the view binding. A null intent carries no path and is ignored.
        if (requestCode == 100 && intent != null) {
            loadBackgroundImage(intent.getStringExtra(StringUtils.IMAGE_PATH));
        }
        if (requestCode == 200 && intent != null) {
            // The task receives this activity as its StickerActionListener, so the decoded image
            // arrives in onBitmapLoaded.
            new ImageLoadTask(this).execute(intent.getStringExtra(StringUtils.IMAGE_PATH));
        }
        if (requestCode == 300 && intent != null) {
            loadBackgroundImage(intent.getStringExtra(StringUtils.IMAGE_PATH));
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_quotes_main_activty_light_blue);
        // Must follow setContentView, because the generated binding searches the views set there.
        ButterKnife.bind(this);
        Dialog dialog = new Dialog(this);
        this.dialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(R.layout.dialog_back);
        TextView tvNo = (TextView) this.dialog.findViewById(R.id.tv_no);
        TextView tvYes = (TextView) this.dialog.findViewById(R.id.tv_yes);
        this.av_dialog_banner = (AdView) this.dialog.findViewById(R.id.av_banner);
        // The No button and the Yes button get separate listener classes, both given this
        // activity.
        tvNo.setOnClickListener(new QuotesDismissClickListener(this));
        tvYes.setOnClickListener(new QuotesCloseClickListener(this));
        AdView dialogBanner = this.av_dialog_banner;
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(StringUtils.TEST_DEVICE);
        AdRequest adRequest = LogUtil.buildAdRequest(requestBuilder, StringUtils.REAL_ME_DEVICE, requestBuilder);
        // The dialog banner gets its own listener, which receives both the activity and the
        // banner.
        dialogBanner.setAdListener(new QuotesBannerAdListener(this, dialogBanner));
        dialogBanner.loadAd(adRequest);
        this.stickerHolderView.setTextStickerSelectionCallback(this);
        this.with_out_watermark = getIntent().getStringExtra(StringUtils.IMAGE_PATH);
        // The load is asynchronous. The frame sizes computed below are read only inside its ready
        // callback.
        loadBackgroundImage(this.with_out_watermark);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // Example: on a 1080 px wide screen where 32 dp comes to 96 px, availableWidth is 984, so
        // the landscape frame is 984x553 (984 * 9 / 16).
        int availableWidth = widthPixels - BitmapUtils.dpToPx(this, 32.0f);
        int availableHeight = heightPixels - BitmapUtils.dpToPx(this, 300.0f);
        this.width_view_ratio = availableWidth;
        this.height_view_ratio = (availableWidth * 9) / 16;
        // The portrait frame uses the full available height, and its width is 9/16 of that height.
        this.width_view = (availableHeight * 9) / 16;
        this.height_view = availableHeight;
        loadBannerAd(this.adView);
    }

    @Override
    public void onPause() {
        super.onPause();
        // On pause the watermark image is made visible and the loader overlay is removed.
        this.waterMarkImage.setVisibility(View.VISIBLE);
        hideLoader();
    }

    /**
     * Required by the sticker holder's selection callback; no action is taken here, nor in the
     * three callbacks below.
     */
    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void onStickerRemoved() {
    }

    @Override
    public void onStickerSelected(Sticker sticker, boolean flag) {
    }

    @Override
    public void onStickerDataSelected(StickerData stickerData, boolean flag) {
    }
}
