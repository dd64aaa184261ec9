/*
 * Binds the main screen's two native ad views and its eight editor buttons onto
 * MainActivityLightBlue. Each button is matched by array position to a NavigationAction. A click
 * that passes target.tryAcquireClick stores that action in target.pendingAction and then calls
 * showAdOrNavigate. unbind nulls the bound fields, removes every click listener and throws if
 * called a second time.
 */
package com.obrorix.torderex.dashboard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrorix.torderex.R;

import app.listeners.ImagePickerActivity.NavigationAction;

/**
 * Provides unbinding capabilities for [MainActivityLightBlue]
 */
public class MainActivityLightBlue_ViewBinding implements Unbinder {
    public MainActivityLightBlue target;

    public View[] editorViews;

    @UiThread
    public MainActivityLightBlue_ViewBinding(final MainActivityLightBlue target, View source) {
        this.target = target;

        target.topNativeAdContainer = Utils.findRequiredViewAsType(source, R.id.main_native_ad_container1, "field 'topNativeAdContainer'", FrameLayout.class);
        target.nativeCardView = Utils.findRequiredViewAsType(source, R.id.cv_nativeCard, "field 'nativeCardView'", CardView.class);

        // One button per editor; each sets the pending action and goes through the interstitial.
        int[] ids = {R.id.rl_auto_cut, R.id.rl_drip, R.id.rl_neon, R.id.rl_sticker,
                R.id.rl_text, R.id.rl_quotes, R.id.rl_filter, R.id.rl_portrait};
        // Must line up index for index with ids; both arrays hold eight entries, so a new editor
        // needs an entry in each, at the same position.
        NavigationAction[] actions = {NavigationAction.IMAGE_AUTO_CUT, NavigationAction.OPEN_DRIP_SCREEN,
                NavigationAction.OPEN_NEON_SCREEN, NavigationAction.OPEN_STICKER, NavigationAction.OPEN_TEXT,
                NavigationAction.OPEN_QUOTES, NavigationAction.OPEN_FILTER_SCREEN, NavigationAction.OPEN_PORTRAIT};
        editorViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Copied into a final local each pass so every listener keeps its own action rather
            // than the loop's last one.
            final NavigationAction action = actions[i];
            // Fails at bind time if the layout lacks this id, instead of failing later on a click.
            View view = Utils.findRequiredView(source, ids[i], "method 'onClickEditor'");
            editorViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // A second tap within 1.5 seconds is dropped, so one tap opens one gallery pick.
                    if (target.tryAcquireClick()) {
                        // pendingAction is one field shared by all eight buttons, so it holds only
                        // the most recent accepted choice.
                        target.pendingAction = action;
                        target.showAdOrNavigate();
                    }
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivityLightBlue target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNativeAdContainer = null;
        target.nativeCardView = null;

        // Removing the listeners drops the click closures, which each hold target.
        for (View view : editorViews) {
            view.setOnClickListener(null);
        }
        editorViews = null;
    }
}
