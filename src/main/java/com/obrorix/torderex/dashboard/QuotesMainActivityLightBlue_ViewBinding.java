/*
 * Connects QuotesMainActivityLightBlue's fields to its layout and wires five clickable areas.
 * These are: the quote picker, closing the watermark panel, the back icon, the done button and
 * saving. The constructor finds every required view, so a layout missing any of them throws
 * immediately, even for views kept only in locals. The quote and save clicks go through the
 * activity's tryAcquireClick gate. Save also uses the loader overlay both as a busy flag and as a
 * visual cue before a delayed screenshot task runs. unbind reverses everything once and throws if
 * called again.
 */
package com.obrorix.torderex.dashboard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.R;
import com.obrorix.torderex.sticker.StickerHolderView;

import app.listeners.SaveScreenshotTask;

public class QuotesMainActivityLightBlue_ViewBinding implements Unbinder {
    public QuotesMainActivityLightBlue target;
    public View quoteView;
    public View closeView;
    public View backView;
    public View doneView;
    public View saveView;

    public QuotesMainActivityLightBlue_ViewBinding(QuotesMainActivityLightBlue quotesMainActivityLightBlue, View view) {
        this.target = quotesMainActivityLightBlue;
        quotesMainActivityLightBlue.mainLayout = Utils.findRequiredViewAsType(view, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
        quotesMainActivityLightBlue.bgImage = Utils.findRequiredViewAsType(view, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
        quotesMainActivityLightBlue.adView = Utils.findRequiredViewAsType(view, R.id.av_banner, "field 'adView'", AdView.class);
        quotesMainActivityLightBlue.waterMarkLayout = Utils.findRequiredViewAsType(view, R.id.ll_water_mark, "field 'waterMarkLayout'", LinearLayout.class);
        // These views are looked up only into locals and then dropped, but each lookup still
        // requires the view to exist in the layout.
        RecyclerView recyclerView = Utils.findRequiredViewAsType(view, R.id.water_mark_recyclerview, "field 'waterMarkRecyclerView'", RecyclerView.class);
        quotesMainActivityLightBlue.waterMarkImage = Utils.findRequiredViewAsType(view, R.id.iv_water_mark, "field 'waterMarkImage'", ImageView.class);
        TabLayout tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_sticker_data, "field 'stickerTabLayout'", TabLayout.class);
        ViewPager viewPager = Utils.findRequiredViewAsType(view, R.id.viewpager_sticker_data, "field 'stickerViewPager'", ViewPager.class);
        ProgressBar progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        quotesMainActivityLightBlue.stickersLayout = Utils.findRequiredViewAsType(view, R.id.stickers_layout, "field 'stickersLayout'", LinearLayout.class);
        quotesMainActivityLightBlue.stickerHolderView = Utils.findRequiredViewAsType(view, R.id.sh_stickerHolderView, "field 'stickerHolderView'", StickerHolderView.class);
        quotesMainActivityLightBlue.loaderView = Utils.findRequiredViewAsType(view, R.id.rl_loader_view, "field 'loaderView'", RelativeLayout.class);
        ImageView imageView = Utils.findRequiredViewAsType(view, R.id.iv_water_mark_image, "field 'watermarkIcon'", ImageView.class);
        TextView textView = Utils.findRequiredViewAsType(view, R.id.tv_water_mark_text, "field 'waterMarkText'", TextView.class);
        // The description strings only label the view in the error raised when it is absent.
        View quoteView = Utils.findRequiredView(view, R.id.ll_quote_layout, "method 'onClickQuote'");
        this.quoteView = quoteView;
        quoteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The picker starts only when tryAcquireClick returns true; otherwise the tap is
                // dropped.
                if (quotesMainActivityLightBlue.tryAcquireClick()) {
                    quotesMainActivityLightBlue.hideLayoutWithAnimation(quotesMainActivityLightBlue.stickersLayout);
                    // Request code 200 makes onActivityResult turn the returned image into a
                    // sticker through ImageLoadTask.
                    quotesMainActivityLightBlue.startActivityForResult(new Intent(quotesMainActivityLightBlue, QuotesActivity.class), 200);
                }
            }
        });
        View closeView = Utils.findRequiredView(view, R.id.rl_close, "method 'onClickCloseWaterMarkLayout'");
        this.closeView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                quotesMainActivityLightBlue.hideLayoutWithAnimation(quotesMainActivityLightBlue.waterMarkLayout);
                // Loading a null drawable through Glide clears the watermark image and lets Glide
                // release any request already tied to that view.
                Glide.with(quotesMainActivityLightBlue).load((Drawable) null).into(quotesMainActivityLightBlue.waterMarkImage);
            }
        });
        View backView = Utils.findRequiredView(view, R.id.rl_back, "method 'onClickBackIcon'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The back icon behaves exactly like the hardware back key, through the same
                // confirmation dialog.
                quotesMainActivityLightBlue.showExitDialog();
            }
        });
        View doneView = Utils.findRequiredView(view, R.id.rl_done, "method 'onClickDone'");
        this.doneView = doneView;
        doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Done only hides the watermark panel; unlike close, it keeps the watermark image.
                quotesMainActivityLightBlue.hideLayoutWithAnimation(quotesMainActivityLightBlue.waterMarkLayout);
            }
        });
        View saveView = Utils.findRequiredView(view, R.id.rl_save_view, "method 'saveImagePath'");
        this.saveView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // A visible loader means a background load or an earlier save is still pending.
                // For example, a second save tap within the 3000 ms delay ends here with the wait
                // message.
                if (quotesMainActivityLightBlue.loaderView.getVisibility() == View.VISIBLE) {
                    Toast.makeText(quotesMainActivityLightBlue, R.string.please_wait, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Open panels are closed before the capture so they are not shown while it is
                // taken.
                if (quotesMainActivityLightBlue.waterMarkLayout.getVisibility() == View.VISIBLE) {
                    quotesMainActivityLightBlue.hideLayoutWithAnimation(quotesMainActivityLightBlue.waterMarkLayout);
                    Glide.with(quotesMainActivityLightBlue).load((Drawable) null).into(quotesMainActivityLightBlue.waterMarkImage);
                }
                if (quotesMainActivityLightBlue.stickersLayout.getVisibility() == View.VISIBLE) {
                    quotesMainActivityLightBlue.hideLayoutWithAnimation(quotesMainActivityLightBlue.stickersLayout);
                }
                if (quotesMainActivityLightBlue.tryAcquireClick()) {
                    // Clearing the selection before the capture keeps the selection state off the
                    // selected sticker.
                    quotesMainActivityLightBlue.stickerHolderView.clearSelection();
                    quotesMainActivityLightBlue.loaderView.setVisibility(View.VISIBLE);
                    // The Handler is bound to the looper of the thread handling the click, so
                    // SaveScreenshotTask runs on that thread after 3000 ms. The visible loader
                    // blocks further saves in the meantime.
                    new Handler().postDelayed(new SaveScreenshotTask(quotesMainActivityLightBlue), 3000L);
                }
            }
        });
    }

    @Override
    public void unbind() {
        QuotesMainActivityLightBlue quotesMainActivityLightBlue = this.target;
        // A null target means unbind already ran; ButterKnife treats a second call as an error.
        if (quotesMainActivityLightBlue == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        quotesMainActivityLightBlue.mainLayout = null;
        quotesMainActivityLightBlue.bgImage = null;
        quotesMainActivityLightBlue.adView = null;
        quotesMainActivityLightBlue.waterMarkLayout = null;
        quotesMainActivityLightBlue.waterMarkImage = null;
        quotesMainActivityLightBlue.stickersLayout = null;
        quotesMainActivityLightBlue.stickerHolderView = null;
        quotesMainActivityLightBlue.loaderView = null;
        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the activity through the anonymous listeners.
        this.quoteView.setOnClickListener(null);
        this.quoteView = null;
        this.closeView.setOnClickListener(null);
        this.closeView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.doneView.setOnClickListener(null);
        this.doneView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
    }
}
