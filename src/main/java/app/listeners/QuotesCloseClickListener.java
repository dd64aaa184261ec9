/*
 * Click handler for the quotes screen's exit dialog: it dismisses the dialog and then finishes the
 * activity.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.QuotesMainActivityLightBlue;

public class QuotesCloseClickListener implements View.OnClickListener {
    
    public final QuotesMainActivityLightBlue activity;
    
    public QuotesCloseClickListener(QuotesMainActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        // The dialog is dismissed before finish, so its window is not left attached to a finishing
        // activity.
        activity.dialog.dismiss();
        activity.finish();
    }
}
