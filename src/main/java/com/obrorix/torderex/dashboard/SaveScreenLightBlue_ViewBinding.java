/*
 * Binds the save screen's banner and preview image onto SaveScreenLightBlue and wires four share
 * buttons. Each button is matched by array position to a package name, and a click passes that
 * name to target.shareToApp. unbind nulls the two fields, removes each share listener and throws
 * if called again.
 */
package com.obrorix.torderex.dashboard;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;

/**
 * Provides unbinding capabilities for [SaveScreenLightBlue]
 */
public class SaveScreenLightBlue_ViewBinding implements Unbinder {
    public SaveScreenLightBlue target;

    public View[] shareViews;

    @UiThread
    public SaveScreenLightBlue_ViewBinding(final SaveScreenLightBlue target, View source) {
        this.target = target;

        target.bannerAdView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerAdView'", AdView.class);
        target.userImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'userImage'", RoundedImageView.class);

        // One share button per target app.
        int[] ids = {R.id.iv_instagram, R.id.iv_whatsapp, R.id.iv_messenger, R.id.iv_facebook};
        // Must stay index-aligned with ids; each button shares to the package at its own position.
        String[] packages = {"com.instagram.android", "com.whatsapp", "com.facebook.orca", "com.facebook.katana"};
        shareViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Copied to a final local so each listener keeps its own package name.
            final String packageName = packages[i];
            View view = Utils.findRequiredView(source, ids[i], "method 'onClickShare'");
            shareViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.shareToApp(packageName);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        SaveScreenLightBlue target = this.target;
        // Throws on a second call because the first nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bannerAdView = null;
        target.userImage = null;

        // Removing the listeners releases the closures that hold target.
        for (View view : shareViews) {
            view.setOnClickListener(null);
        }
        shareViews = null;
    }
}
