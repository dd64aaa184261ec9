/*
 * Click handler that dismisses the activity's dialog and then finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;

public class StickersCloseListener implements View.OnClickListener {
    public final StickersMainActivityLightBlue activity;
    public StickersCloseListener(StickersMainActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish() so it is not left attached to a window that is
        // going away.
        activity.dialog.dismiss();
        activity.finish();
    }
}
