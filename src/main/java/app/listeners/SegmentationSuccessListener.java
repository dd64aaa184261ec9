/*
 * Success callback for the drip screen's body segmentation: a non-null result has its foreground
 * stored in the activity's bitmap field and shown in the user image, and a null result shows a
 * "Fail" toast. The loader is hidden in either case.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

public class SegmentationSuccessListener implements OnSuccessListener {
    public final DripEffectActivityLightBlue activity;

    public SegmentationSuccessListener(DripEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object imageSegment) {
        final Bitmap foreground;
        if (imageSegment != null) {
            // The raw listener type delivers an Object, so the result is cast back to
            // MLImageSegmentation here.
            MLImageSegmentation image = (MLImageSegmentation) imageSegment;
            foreground = image.getForeground();
            activity.bitmap = foreground;
            activity.userImage.setImageBitmap(foreground);
        } else {
            Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
        }
        activity.loaderView.setVisibility(View.GONE);
    }
}
