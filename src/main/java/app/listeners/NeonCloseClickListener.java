/*
 * Click handler for the neon screen's back dialog: it dismisses the dialog and then finishes the
 * activity.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

public class NeonCloseClickListener implements View.OnClickListener {
    
    public final NeonEffectActivityLightBlue activity;
    
    public NeonCloseClickListener(NeonEffectActivityLightBlue activity) {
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
