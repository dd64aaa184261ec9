/*
 * Connects the activity's layout to its fields and click handlers, and unbind undoes this. The
 * constructor looks up each view, and required lookups fail when a view is missing or of the wrong
 * type. It then puts debounced listeners on six controls, each calling back into the activity:
 * quote, close watermark, back, done, save and add text. The handlers share state through the
 * activity's fields. loaderView's visibility works as a busy flag for saving, and the add-text
 * dialog sets editText and assetManager for onPositionChanged.
 */
package com.obrorix.torderex.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.R;
import com.obrorix.torderex.sticker.StickerHolderView;

import com.bumptech.glide.Glide;
import app.listeners.DialogDismissListener;
import app.listeners.SaveCanvasTask;
import app.listeners.TextMainSecondTabClickListener;
import app.listeners.TextMainTabClickListener;
import app.listeners.TextStickerClickListener;

public class TextMainActivityLightBlue_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a second unbind be detected.
     */
    public TextMainActivityLightBlue target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    public View backView;

    public View textLayoutView;

    public View quoteIconView;

    public View closeView;

    public View saveView;

    public View doneView;

    public TextMainActivityLightBlue_ViewBinding(final TextMainActivityLightBlue target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is missing or the view has another type, so these
        // assignments also check the layout.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
        target.waterMarkLayout = Utils.findRequiredViewAsType(source, R.id.ll_water_mark, "field 'waterMarkLayout'", LinearLayout.class);
        // The result is discarded; the lookup only makes sure the view exists with this type.
        RecyclerView waterMarkRecyclerView = Utils.findRequiredViewAsType(source, R.id.water_mark_recyclerview, "field 'waterMarkRecyclerView'", RecyclerView.class);
        target.waterMarkImage = Utils.findRequiredViewAsType(source, R.id.iv_water_mark, "field 'waterMarkImage'", ImageView.class);
        TabLayout stickerTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_sticker_data, "field 'stickerTabLayout'", TabLayout.class);
        ViewPager stickerViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_sticker_data, "field 'stickerViewPager'", ViewPager.class);
        ProgressBar progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.stickersLayout = Utils.findRequiredViewAsType(source, R.id.stickers_layout, "field 'stickersLayout'", LinearLayout.class);
        target.stickerHolderView = Utils.findRequiredViewAsType(source, R.id.sh_stickerHolderView, "field 'stickerHolderView'", StickerHolderView.class);
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.rl_loader_view, "field 'loaderView'", RelativeLayout.class);
        ImageView textImageView = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'textImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_quote_icon, "method 'onClickQuote'");
        quoteIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                TextMainActivityLightBlue activity = target;
                // Acts only when tryAcquireClick returns true, the same gate the save and add-text
                // handlers use.
                if (activity.tryAcquireClick()) {
                    activity.hideLayoutWithAnimation(activity.stickersLayout);
                    // Starts the quote picker with request code 200, which the activity's
                    // onActivityResult sends to ImageLoadTask.
                    activity.startActivityForResult(new Intent(activity, QuotesActivity.class), 200);
                }
            }

        });

        view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClickCloseWaterMarkLayout'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                TextMainActivityLightBlue activity = target;
                activity.hideLayoutWithAnimation(activity.waterMarkLayout);
                // Loading a null model into waterMarkImage replaces whatever Glide last set there,
                // so the watermark image is cleared.
                Glide.with(activity).load((Drawable) null).into(activity.waterMarkImage);
            }

        });

        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBackIcon'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // Does the same as the hardware back key.
                target.showExitDialog();
            }

        });

        view = Utils.findRequiredView(source, R.id.rl_done, "method 'onClickDone'");
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                TextMainActivityLightBlue activity = target;
                // Hides only the watermark panel; the image stays in waterMarkImage.
                activity.hideLayoutWithAnimation(activity.waterMarkLayout);
            }

        });

        view = Utils.findRequiredView(source, R.id.rl_save_view, "method 'saveImagePath'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                TextMainActivityLightBlue activity = target;
                // A visible loader means a save or a background load is still running, so the
                // click only shows a toast.
                if (activity.loaderView.getVisibility() == View.VISIBLE) {
                    Toast.makeText(activity, R.string.please_wait, Toast.LENGTH_SHORT).show();
                } else {
                    // Closes any open panel before capturing; the watermark image is cleared as
                    // the close button clears it.
                    if (activity.waterMarkLayout.getVisibility() == View.VISIBLE) {
                        activity.hideLayoutWithAnimation(activity.waterMarkLayout);
                        Glide.with(activity).load((Drawable) null).into(activity.waterMarkImage);
                    }
                    if (activity.stickersLayout.getVisibility() == View.VISIBLE) {
                        activity.hideLayoutWithAnimation(activity.stickersLayout);
                    }
                    if (activity.tryAcquireClick()) {
                        // Drops the sticker selection before the canvas is captured.
                        activity.stickerHolderView.clearSelection();
                        // Showing the loader makes later save clicks hit the toast branch until
                        // hideLoader runs.
                        activity.loaderView.setVisibility(View.VISIBLE);
                        // SaveCanvasTask runs 3000 ms later on the handler of the thread that made
                        // this click.
                        new Handler().postDelayed(new SaveCanvasTask(activity), 3000L);
                    }
                }
            }

        });

        view = Utils.findRequiredView(source, R.id.ll_text_layout, "method 'onClickLayout'");
        textLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                TextMainActivityLightBlue activity = target;
                if (activity.tryAcquireClick()) {
                    // Each new text starts with no typeface and no selected font position.
                    activity.typeface = null;
                    activity.selectedFontPosition = -1;
                    Dialog addTextDialog = new Dialog(activity);
                    addTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addTextDialog.setContentView(R.layout.add_text_layout_light_blue);

                    // The dialog is sized, shown and wired up only when it has a window; with none
                    // it is never shown.
                    Window window = addTextDialog.getWindow();
                    if (window != null) {
                        // Fills the screen with a transparent background and no dim, so the
                        // editing screen stays visible behind it.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        addTextDialog.show();

                        ImageView ivOpenFontList = addTextDialog.findViewById(R.id.iv_open_font_list);
                        ImageView ivColorList = addTextDialog.findViewById(R.id.iv_color_list);
                        RecyclerView rvFont = addTextDialog.findViewById(R.id.rv_font);
                        RecyclerView rvColor = addTextDialog.findViewById(R.id.rv_color);
                        // Replaces the activity's editText with this dialog's field, which
                        // onPositionChanged styles.
                        activity.editText = addTextDialog.findViewById(R.id.et_enterText);
                        ImageView closeIcon = addTextDialog.findViewById(R.id.iv_close);
                        ImageView doneIcon = addTextDialog.findViewById(R.id.iv_done);

                        // Must be set before a font is picked, because onPositionChanged loads
                        // fonts through it.
                        activity.assetManager = activity.getAssets();

                        // The two tab listeners get the lists and icons in swapped order, so each
                        // one favours its own list over the other.
                        ivOpenFontList.setOnClickListener(new TextMainTabClickListener(activity, rvFont, rvColor, ivOpenFontList, ivColorList));
                        ivColorList.setOnClickListener(new TextMainSecondTabClickListener(activity, rvColor, rvFont, ivColorList, ivOpenFontList));
                        closeIcon.setOnClickListener(new DialogDismissListener(activity, addTextDialog));
                        // Done hands the activity and the dialog to TextStickerClickListener.
                        doneIcon.setOnClickListener(new TextStickerClickListener(activity, addTextDialog));
                    }
                }
            }
        });
    }

    @Override
    public void unbind() {
        TextMainActivityLightBlue target = this.target;
        // A second call fails, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fields the constructor set, so the activity no longer holds these views.
        target.mainLayout = null;
        target.bgImage = null;
        target.adView = null;
        target.waterMarkLayout = null;
        target.waterMarkImage = null;
        target.stickersLayout = null;
        target.stickerHolderView = null;
        target.loaderView = null;

        // Removes each click handler, so a late click cannot reach the released activity.
        quoteIconView.setOnClickListener(null);
        quoteIconView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        backView.setOnClickListener(null);
        backView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        textLayoutView.setOnClickListener(null);
        textLayoutView = null;
    }
}
