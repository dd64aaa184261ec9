/*
 * Click handler that dismisses the activity's exitDialog, looked up at click time, and leaves the
 * activity running.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.MainActivityLightBlue;

public class MainDismissListener implements View.OnClickListener {
    public final MainActivityLightBlue activity;

    public MainDismissListener(MainActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.exitDialog.dismiss();
    }
}
