/*
 * Failure callback for the drip screen's body segmentation: hides the loader and shows a short
 * "Fail" toast, leaving the user image and the activity's bitmap as they were.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

public class SegmentationFailureListener implements OnFailureListener {
    public final DripEffectActivityLightBlue activity;

    public SegmentationFailureListener(DripEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.loaderView.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }
}
