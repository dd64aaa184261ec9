/*
 * Binds PortraitCheck's view fields by resource id and connects the save and back buttons to its
 * click methods through debouncing listeners. unbind releases all of these. The binder stores the
 * activity and the two clickable views so that unbind can null the fields and remove the
 * listeners.
 */
package com.obrorix.torderex.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.impulsive.zoomimageview.ZoomImageView;
import com.obrorix.torderex.R;

/**
 * Provides unbinding capabilities for [PortraitCheck]
 */
public class PortraitCheck_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind call fail.
     */
    public PortraitCheck target;

    /**
     * Kept so that unbind can detach the click listener from the save button.
     */
    public View saveView;

    public View backView;

    @UiThread
    public PortraitCheck_ViewBinding(final PortraitCheck target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing from the layout or the view has a
        // different type. The string names the field in that error.
        target.portraitRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_portrait, "field 'portraitRecyclerView'", RecyclerView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'userImage'", ZoomImageView.class);
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'adView'", AdView.class);
        target.upperImage = Utils.findRequiredViewAsType(source, R.id.iv_upper_image, "field 'upperImage'", ImageView.class);
        target.layoutTemplate = Utils.findRequiredViewAsType(source, R.id.rl_three_layout, "field 'layoutTemplate'", RelativeLayout.class);
        target.loaderLayout = Utils.findRequiredViewAsType(source, R.id.rl_loader_view, "field 'loaderLayout'", RelativeLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_save, "method 'onClickEditLayout'");
        saveView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap does not save twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClickBackIcon'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBackIcon();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PortraitCheck target = this.target;
        // Clearing target first means any later call to unbind fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.portraitRecyclerView = null;
        target.userImage = null;
        target.bgImage = null;
        target.progressBar = null;
        target.mainLayout = null;
        target.adView = null;
        target.upperImage = null;
        target.layoutTemplate = null;
        target.loaderLayout = null;

        // Removing the listeners keeps the two views from holding references back to the activity
        // through their click handlers.
        saveView.setOnClickListener(null);
        saveView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
