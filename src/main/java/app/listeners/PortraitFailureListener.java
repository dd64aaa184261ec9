/*
 * Failure callback for an asynchronous task on the portrait screen: hides the activity's loader
 * and shows a short "Fail" toast; the exception itself is not used.
 */
package app.listeners;

import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.obrorix.torderex.dashboard.PortraitCheck;

public class PortraitFailureListener implements OnFailureListener {
    public final PortraitCheck activity;
    public PortraitFailureListener(PortraitCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.hideLoader();
        Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }
}
