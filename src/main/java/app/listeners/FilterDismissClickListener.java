/*
 * Click handler for the filter screen's back dialog that only dismisses it, so the user stays on
 * the screen. FilterCloseClickListener also finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.FilterActivityLightBlue;

public class FilterDismissClickListener implements View.OnClickListener {
    
    public final FilterActivityLightBlue activity;
    
    public FilterDismissClickListener(FilterActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.backDialog.dismiss();
    }
}
