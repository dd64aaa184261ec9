/*
 * Binds QuotesActivity's progress bar, view pager and tab layout into the activity's fields, and
 * makes the close icon finish the activity. The constructor does every lookup at once and throws
 * if a required view is missing from the layout. unbind undoes the binding exactly once: it nulls
 * the fields and detaches the click listener, and a second call throws.
 */
package com.obrorix.torderex.dashboard;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.R;

public class QuotesActivity_ViewBinding implements Unbinder {
    public QuotesActivity target;
    public View closeView;

    public QuotesActivity_ViewBinding(QuotesActivity quotesActivity, View view) {
        this.target = quotesActivity;
        quotesActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bars, "field 'progressBar'", ProgressBar.class);
        quotesActivity.statuesPager = Utils.findRequiredViewAsType(view, R.id.vp_status_image, "field 'statuesPager'", ViewPager.class);
        quotesActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        // The description string only labels this view in the error thrown when the layout lacks
        // it.
        View closeView = Utils.findRequiredView(view, R.id.iv_close, "method 'onClickClose'");
        this.closeView = closeView;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                quotesActivity.finish();
            }
        });
    }

    @Override
    public void unbind() {
        QuotesActivity quotesActivity = this.target;
        if (quotesActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        quotesActivity.progressBar = null;
        quotesActivity.statuesPager = null;
        quotesActivity.tabLayout = null;
        // Removing the listener drops the anonymous class's hold on the activity.
        this.closeView.setOnClickListener(null);
        this.closeView = null;
    }
}
