/*
 * Failure callback for the cut-out task on ImageAutoCutActivityLightBlue. It hides the activity's
 * loader and shows a short "Fail" toast, so a failed cut-out leaves the screen as it was.
 */
package app.listeners;

import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

public class AutoCutFailureListener implements OnFailureListener {
    
    public final ImageAutoCutActivityLightBlue activity;
    
    public AutoCutFailureListener(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onFailure(Exception exception) {
        // The loader is hidden first, so the screen is usable again even while the toast is
        // showing.
        activity.hideLoader();
        Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }
}
