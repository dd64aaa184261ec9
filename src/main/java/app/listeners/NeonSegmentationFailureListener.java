/*
 * Failure callback for the neon screen's segmentation task. It hides the loader and shows a short
 * "Fail" toast, so a failed cut leaves the screen as it was.
 */
package app.listeners;

import android.widget.Toast;

import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

public class NeonSegmentationFailureListener implements com.huawei.hmf.tasks.OnFailureListener {
    
    public final NeonEffectActivityLightBlue activity;
    
    public NeonSegmentationFailureListener(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Exception exception) {
        activity.hideLoader();
        Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }
}
