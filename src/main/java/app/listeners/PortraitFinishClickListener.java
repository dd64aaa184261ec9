/*
 * Click handler that dismisses backDialog before finishing the activity, so the dialog is closed
 * while its activity is still alive.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.PortraitCheck;

public class PortraitFinishClickListener implements View.OnClickListener {
    public final PortraitCheck activity;
    public PortraitFinishClickListener(PortraitCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.backDialog.dismiss();
        activity.finish();
    }
}
