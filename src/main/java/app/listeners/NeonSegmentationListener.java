/*
 * Success callback for the neon screen's segmentation task. The foreground of the
 * MLImageSegmentation result is stored in resultBitmap, then scaled into blendBitmap and shown in
 * the static imageMaskView. Further setup is posted to brushView as a NeonInitRunnable. A null
 * result only shows a "Fail" toast, and neither branch hides the loader here.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

public class NeonSegmentationListener implements com.huawei.hmf.tasks.OnSuccessListener {
    
    public final NeonEffectActivityLightBlue activity;
    
    public NeonSegmentationListener(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(Object result) {
        MLImageSegmentation segmentation = (MLImageSegmentation) result;
        
        if (segmentation != null) {
            activity.resultBitmap = segmentation.getForeground();
            
            // Scale the cut-out so its longer side is 1080 px
            int targetWidth, targetHeight;
            Bitmap resultBitmap = activity.resultBitmap;
            int originalWidth = resultBitmap.getWidth();
            int originalHeight = resultBitmap.getHeight();
            int maxDimension = 1080;
            
            // Landscape or square case, with integer division. For example, 4000 x 3000 gives 1080
            // x (1080*3000/4000) = 1080 x 810. A 540 x 540 cut-out gives 1080 x 1080, so small
            // cut-outs are enlarged.
            if (originalWidth >= originalHeight) {
                targetWidth = maxDimension;
                targetHeight = maxDimension * originalHeight / originalWidth;
                
                if (targetHeight > maxDimension) {
                    // 1166400 is 1080 * 1080, so the width becomes 1080 squared over the computed
                    // height, and the height is capped at 1080.
                    targetWidth = 1166400 / targetHeight;
                    targetHeight = maxDimension;
                }
            } else {
                // Portrait case: for example, 3000 x 4000 gives (1080*3000/4000) x 1080 = 810 x
                // 1080.
                targetWidth = maxDimension * originalWidth / originalHeight;
                
                if (targetWidth > maxDimension) {
                    targetHeight = 1166400 / targetWidth;
                    targetWidth = maxDimension;
                } else {
                    targetHeight = maxDimension;
                }
            }
            
            activity.blendBitmap = Bitmap.createScaledBitmap(resultBitmap, targetWidth, targetHeight, true);
            
            NeonEffectActivityLightBlue.imageMaskView.setImageBitmap(activity.blendBitmap);
            
            // post queues NeonInitRunnable on brushView's thread, so it runs after this callback
            // returns and the mask view already holds blendBitmap.
            activity.brushView.post(new app.listeners.NeonInitRunnable(activity));
            
        } else {
            Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
        }
    }
}
