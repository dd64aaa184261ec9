/*
 * Click handler that dismisses the activity's backDialog without finishing the activity, so the
 * user stays on the screen.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.PortraitCheck;

public class PortraitDismissListener implements View.OnClickListener {
    public final PortraitCheck activity;
    public PortraitDismissListener(PortraitCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.backDialog.dismiss();
    }
}
