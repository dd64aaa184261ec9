/*
 * Binds nine views of the sticker screen into StickersMainActivityLightBlue and wires its back and
 * save buttons. Back opens the exit dialog. Save is refused with a toast while the loader is
 * visible; otherwise, once tryAcquireClick passes, it shows the loader and posts SaveImageRunnable
 * after a delay. unbind nulls every bound field, removes both listeners and throws if called
 * again.
 */
package com.obrorix.torderex.dashboard;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.R;
import com.obrorix.torderex.sticker.StickerHolderView;

import app.listeners.SaveImageRunnable;

/**
 * Binds the sticker screen's views, its back click and its save click. unbind() may only be
 * called once.
 */
public class StickersMainActivityLightBlue_ViewBinding implements Unbinder {
    public StickersMainActivityLightBlue target;

    /**
     * Kept so unbind can remove this listener later; saveView is kept for the same reason.
     */
    public View backView;

    public View saveView;

    public StickersMainActivityLightBlue_ViewBinding(final StickersMainActivityLightBlue target, View source) {
        this.target = target;

        // Reused for both buttons; each button is stored in its own field before the variable is
        // reassigned.
        View view;
        // Each lookup fails at bind time if the layout lacks the id.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
        target.waterMarkImage = Utils.findRequiredViewAsType(source, R.id.iv_water_mark, "field 'waterMarkImage'", ImageView.class);
        target.stickerTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_sticker_data, "field 'stickerTabLayout'", TabLayout.class);
        target.stickerViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_sticker_data, "field 'stickerViewPager'", ViewPager.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.stickerHolderView = Utils.findRequiredViewAsType(source, R.id.sh_stickerHolderView, "field 'stickerHolderView'", StickerHolderView.class);
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.rl_loader_view, "field 'loaderView'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBackIcon'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // Goes through showExitDialog, the same path as the back key.
                target.showExitDialog();
            }

        });

        view = Utils.findRequiredView(source, R.id.rl_save_view, "method 'saveImagePath'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                StickersMainActivityLightBlue activity = target;
                // The visible loader marks a save already under way or a background still loading,
                // so a second save is refused with a message.
                if (activity.loaderView.getVisibility() == View.VISIBLE) {
                    Toast.makeText(activity, R.string.please_wait, Toast.LENGTH_SHORT).show();
                } else if (activity.tryAcquireClick()) {
                    // The selection border is dropped so it is not saved.
                    activity.stickerHolderView.clearSelection();
                    // Showing the loader before posting makes any tap during the wait hit the
                    // branch above.
                    activity.loaderView.setVisibility(View.VISIBLE);
                    // The Handler is created during the click, so the runnable runs on that same
                    // thread three seconds later.
                    new Handler().postDelayed(new SaveImageRunnable(activity), 3000L);
                }
            }

        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing it, so the fields below can still be nulled.
        StickersMainActivityLightBlue target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLayout = null;
        target.bgImage = null;
        target.adView = null;
        target.waterMarkImage = null;
        target.stickerTabLayout = null;
        target.stickerViewPager = null;
        target.progressBar = null;
        target.stickerHolderView = null;
        target.loaderView = null;

        // Removing both listeners drops the closures that hold target.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
