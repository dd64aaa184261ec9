/*
 * Click handler for the filter screen's back dialog: it dismisses the dialog and then finishes the
 * activity.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.FilterActivityLightBlue;

public class FilterCloseClickListener implements View.OnClickListener {
    
    public final FilterActivityLightBlue activity;
    
    public FilterCloseClickListener(FilterActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish, so its window is not left attached to a finishing
        // activity.
        activity.backDialog.dismiss();
        activity.finish();
    }
}
