/*
 * Success callback for the cut-out task. It casts the task result to MLImageSegmentation, stores
 * its foreground in the activity's resultBitmap and shows it in userImage. A null result only
 * shows a "Fail" toast, and the loader is hidden in both cases.
 */
package app.listeners;

import android.widget.Toast;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

public class AutoCutSegmentationListener implements OnSuccessListener {
    
    public final ImageAutoCutActivityLightBlue activity;
    
    public AutoCutSegmentationListener(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object result) {
        MLImageSegmentation segmentation = (MLImageSegmentation) result;
        
        if (segmentation != null) {
            // The cut-out is kept on the activity in resultBitmap, not only shown in the view.
            activity.resultBitmap = segmentation.getForeground();
            activity.userImage.setImageBitmap(activity.resultBitmap);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
        }
        
        // This sits after the if, so both outcomes end with the loader hidden.
        activity.hideLoader();
    }
}
