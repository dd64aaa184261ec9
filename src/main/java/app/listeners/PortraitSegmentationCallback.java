/*
 * Success listener for image segmentation. A non-null result has its foreground bitmap stored in
 * resultBitmap and shown in userImage; a null result shows a short "Fail" toast. The loader is
 * hidden in both cases.
 */
package app.listeners;

import android.widget.Toast;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.obrorix.torderex.dashboard.PortraitCheck;

public class PortraitSegmentationCallback implements OnSuccessListener {
    public final PortraitCheck portraitCheck;
    public PortraitSegmentationCallback(PortraitCheck portraitCheck) {
        this.portraitCheck = portraitCheck;
    }

    @Override
    public void onSuccess(Object result) {
        // The untyped result is cast; any other type would throw ClassCastException before the
        // loader is hidden.
        MLImageSegmentation segmentation = (MLImageSegmentation) result;
        if (segmentation != null) {
            portraitCheck.resultBitmap = segmentation.getForeground();
            // Update the image.
            portraitCheck.userImage.setImageBitmap(portraitCheck.resultBitmap);
        } else {
            Toast
                    .makeText(portraitCheck.getApplicationContext(), "Fail", Toast.LENGTH_SHORT)
                    .show();
        }
        portraitCheck.hideLoader();
    }
}
