/*
 * Click handler for the neon screen's back dialog that only dismisses it, so the user stays on the
 * screen. NeonCloseClickListener also finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

public class NeonDismissClickListener implements View.OnClickListener {
    
    public final NeonEffectActivityLightBlue activity;
    
    public NeonDismissClickListener(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.backDialog.dismiss();
    }
}
