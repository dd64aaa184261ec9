/*
 * Runs the text-and-sticker editing screen. onCreate binds the views, builds an exit dialog that
 * carries its own banner ad, and works out landscape and portrait frame sizes from the screen. It
 * then loads the background from the intent's image path. Each background load resizes mainLayout
 * to the image and hides the loader view when it finishes or fails. Picked results come back
 * through onActivityResult, which either reloads the background or starts ImageLoadTask, and
 * onBitmapLoaded turns a bitmap into a sticker. Font changes through onPositionChanged need
 * editText and assetManager to have been set by the add-text dialog.
 */
package com.obrorix.torderex.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.TextColorEffectAdapterLightBlue;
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
import app.torderex.click.FontAdapter;
import app.ui.callback.OnPositionChangedListener;
import com.obrorix.torderex.sticker.ImageLoadTask;
import com.obrorix.torderex.sticker.Sticker;
import com.obrorix.torderex.sticker.StickerData;
import com.obrorix.torderex.sticker.StickerType;
import app.listeners.ImagePickerActivity;
import app.listeners.TextCloseClickListener;
import app.listeners.TextDismissListener;
import app.listeners.TextMainAdListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the font adapter's position listener, the sticker holder's selection callback and the
 * image-load listener. The selection callbacks are empty.
 */
public class TextMainActivityLightBlue extends ImagePickerActivity
        implements OnPositionChangedListener, StickerHolderView.TextStickerSelectionCallback, ImageLoadTask.StickerActionListener {

    @BindView(R.id.av_banner)
    public AdView adView;
    @BindView(R.id.rl_background_recy)
    public RelativeLayout mainLayout;
    @BindView(R.id.iv_bg_image)
    public ImageView bgImage;
    @BindView(R.id.ll_water_mark)
    public LinearLayout waterMarkLayout;
    @BindView(R.id.iv_water_mark)
    public ImageView waterMarkImage;
    @BindView(R.id.stickers_layout)
    public LinearLayout stickersLayout;
    @BindView(R.id.sh_stickerHolderView)
    public StickerHolderView stickerHolderView;
    @BindView(R.id.rl_loader_view)
    public RelativeLayout loaderView;

    /**
     * Frame sizes computed once in onCreate; loadBackgroundImage fits non-square images into one
     * of the two frames.
     */
    public int portraitWidth;
    public int portraitHeight;
    public int landscapeWidth;
    public int landscapeHeight;
    /**
     * Path read from the launching intent and loaded once in onCreate; later picks load their own
     * path without updating this field.
     */
    public String imagePath = null;
    /**
     * Holds a bitmap only during onBitmapLoaded, which adds it and then clears the list.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Replaced each time the add-text dialog opens, so font changes apply to the dialog currently
     * open.
     */
    public EditText editText;
    public FontAdapter fontAdapter;
    /**
     * Uses -1 for "no font chosen"; opening the add-text dialog resets it to -1.
     */
    public int selectedFontPosition = -1;
    public Typeface typeface;
    public Dialog backDialog;
    public AdView dialogAdView;
    public TextColorEffectAdapterLightBlue colorEffectAdapter;
    public int textColor = Color.WHITE;
    /**
     * Stays null until the add-text dialog sets it; onPositionChanged reads fonts through it.
     */
    public AssetManager assetManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_main_light_blue);
        // Fills the annotated fields from the layout and attaches the screen's click handlers.
        ButterKnife.bind(this);
        // The exit dialog is built once here and reused by showExitDialog.
        backDialog = new Dialog(this);
        backDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        backDialog.setContentView(R.layout.dialog_back);

        TextView tvNo = backDialog.findViewById(R.id.tv_no);
        TextView tvYes = backDialog.findViewById(R.id.tv_yes);
        dialogAdView = backDialog.findViewById(R.id.av_banner);
        tvNo.setOnClickListener(new TextDismissListener(this));
        tvYes.setOnClickListener(new TextCloseClickListener(this));
        // The dialog's banner gets its own request built with the test device registered.
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        requestBuilder.addTestDevice(StringUtils.TEST_DEVICE);
        AdRequest adRequest = app.util.LogUtil.buildAdRequest(requestBuilder, StringUtils.REAL_ME_DEVICE, requestBuilder);
        dialogAdView.setAdListener(new TextMainAdListener(this, dialogAdView));
        dialogAdView.loadAd(adRequest);

        stickerHolderView.setTextStickerSelectionCallback(this);
        // A missing extra gives null, and Glide is asked to load that path as it is.
        imagePath = getIntent().getStringExtra(StringUtils.IMAGE_PATH);
        loadBackgroundImage(imagePath);

        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Subtracts fixed dp margins from the screen. For example, on a 1080x2160 screen where 32
        // dp is 96 px and 300 dp is 900 px, the available area is 984x1260.
        int availableWidth = width - BitmapUtils.dpToPx(this, 32.0F);
        int availableHeight = height - BitmapUtils.dpToPx(this, 300.0F);

        landscapeWidth = availableWidth;
        // Gives a 16:9 frame across the available width. Multiplying before the integer division
        // keeps precision: 984*9/16 = 8856/16 = 553.
        landscapeHeight = availableWidth * 9 / 16;

        // Gives a 9:16 frame down the available height, for example 1260*9/16 = 708 wide.
        portraitWidth = availableHeight * 9 / 16;
        portraitHeight = availableHeight;

        fontAdapter = new FontAdapter(this, StringUtils.FONT_FILES, this);
        colorEffectAdapter = new TextColorEffectAdapterLightBlue(this);
        // Load banner ad
        loadBannerAd(this.adView);
    }

    public void loadBackgroundImage(String path) {
        // Uses the application context, so the request is not tied to this activity's lifecycle.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(getApplicationContext()).asBitmap();
        requestBuilder = requestBuilder.load(path);
        // Skips both caches, so picking a new file under the same path still loads fresh pixels.
        RequestBuilder<Bitmap> uncachedRequest = requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        uncachedRequest.listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Hides the loader on failure; returning false leaves Glide's normal failure
                // handling in place.
                hideLoader();
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets the bitmap reach the target below.
                return false;
            }
        });

        uncachedRequest.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap object, Transition<? super Bitmap> transition) {
                Bitmap resource = (Bitmap) object;
                int width = resource.getWidth();
                int height = resource.getHeight();
                int displayWidth = getResources().getDisplayMetrics().widthPixels;

                // check if image is square
                if (width == height) {
                    // A square image gets a square layout 40 px narrower than the display, centred
                    // horizontally, and the bitmap is set without scaling.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(displayWidth - 40, displayWidth - 40);
                    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    mainLayout.setLayoutParams(params);
                    bgImage.setImageBitmap(resource);
                    hideLoader();
                } else {
                    // Wider images use the landscape frame and taller ones the portrait frame, and
                    // resizeBackground shrinks the frame to the image's ratio.
                    if (width > height) {
                        width = landscapeWidth;
                        height = landscapeHeight;
                        bgImage.setImageBitmap(resizeBackground(TextMainActivityLightBlue.this, resource, width, height));
                    } else {
                        width = portraitWidth;
                        height = portraitHeight;
                        bgImage.setImageBitmap(resizeBackground(TextMainActivityLightBlue.this, resource, width, height));
                    }
                    hideLoader();
                }
            }
        });
    }

    /**
     * Scales resource to fit inside width x height without changing its aspect ratio. It resizes
     * mainLayout to the result and returns the scaled bitmap. For example, a 2000x1000 image in a
     * 1048x589 frame gives a scale of 2000/1048 = 1.908 and a size of 1048x524. An image of the
     * frame's own shape keeps the frame size as passed.
     */
    public static Bitmap resizeBackground(TextMainActivityLightBlue activity, Bitmap resource, int width, int height) {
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

        // The cast holds as long as mainLayout's parent gives it margin layout params, and
        // RelativeLayout params are of that kind.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout
                .getLayoutParams();
        marginLayoutParams.width = width;
        marginLayoutParams.height = height;
        activity.mainLayout.setLayoutParams(marginLayoutParams);

        // Passing true turns on bilinear filtering while scaling.
        return Bitmap.createScaledBitmap(resource, width, height, true);
    }

    @Override
    public void onPositionChanged(int position) {
        // The position indexes StringUtils.FONT_FILES, the same array the FontAdapter was built
        // with. The asset file is font/<name>.
        String selectedFont = StringUtils.FONT_FILES[position];

        // Depends on assetManager and editText having been set by the add-text dialog's click
        // handler.
        typeface = Typeface.createFromAsset(assetManager, String.format(Locale.US, "font/%s", selectedFont));
        editText.setTypeface(typeface);
    }

    @Override
    public void onBackPressed() {
        // The back key opens the exit dialog instead of closing the screen at once.
        showExitDialog();
    }

    public void showExitDialog() {
        // backDialog is created in onCreate and is never set to null in this class: it is shown,
        // or while it already shows the screen closes.
        if (backDialog != null && backDialog.isShowing()) {
            finish();
        } else {
            backDialog.show();
        }
    }

    public void hideLayoutWithAnimation(LinearLayout layout) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_down);
        // Acts only on a visible layout, so calling it again does not replay the slide.
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            layout.startAnimation(animation);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing shows the watermark image again and drops the loader.
        waterMarkImage.setVisibility(View.VISIBLE);
        hideLoader();
    }

    public void hideLoader() {
        loaderView.setVisibility(View.GONE);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        bitmaps.add(bitmap);
        // Wraps the bitmap as a plain sticker and hands it straight to the holder view.
        StickerData data = new StickerData(bitmap, 500, StickerType.StickerKind.STICKER);
        stickerHolderView.addSticker(data, true);
        bitmaps.clear();
    }

    @Override
    public void onStickerDataSelected(StickerData data, boolean selected) {
    }

    @Override
    public void onStickerSelected(Sticker sticker, boolean selected) {
    }

    @Override
    public void onStickerRemoved() {
    }

    @Override
    public void onSelectionCleared() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch runs whenever data is non-null, whatever the resultCode. Codes 100 and 300
        // both reload the background.
        if (requestCode == 100 && data != null) {
            loadBackgroundImage(data.getStringExtra(StringUtils.IMAGE_PATH));
        }
        // Code 200 is the request the quote button starts. The returned path is loaded off-screen
        // by ImageLoadTask, which gets this activity as its listener.
        if (requestCode == 200 && data != null) {
            String imagePath = data.getStringExtra(StringUtils.IMAGE_PATH);
            new ImageLoadTask(this).execute(imagePath);
        }
        if (requestCode == 300 && data != null) {
            loadBackgroundImage(data.getStringExtra(StringUtils.IMAGE_PATH));
        }
    }
}
