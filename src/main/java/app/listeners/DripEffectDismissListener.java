/*
 * Click handler that only dismisses the activity's backDialog and leaves the activity running.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

public class DripEffectDismissListener implements View.OnClickListener {
    public final DripEffectActivityLightBlue activity;
    public DripEffectDismissListener(DripEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
    }
}
