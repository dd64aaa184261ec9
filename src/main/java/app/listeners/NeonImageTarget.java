/*
 * Receives the photo loaded by Glide for the neon screen, sizes the screen's layout to it, stores
 * it as the original bitmap and starts body segmentation on it. The result arrives asynchronously
 * at NeonSegmentationListener or NeonSegmentationFailureListener.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

public class NeonImageTarget extends SimpleTarget {

    public final NeonEffectActivityLightBlue activity;

    public NeonImageTarget(NeonEffectActivityLightBlue neonActivity) {
        this.activity = neonActivity;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {

        // The cast assumes the Glide request was made for a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap bitmap = (Bitmap) resource;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int marginSpace = 40;
        int layoutWidth = 0;
        int layoutHeight = 0;

        if (width == height) {

            // For a square image the layout becomes a square of the screen width less 40 px: on a
            // 1080 px wide screen, 1040 by 1040.
            layoutWidth = screenWidth - (marginSpace);
            layoutHeight = layoutWidth;

            int w = layoutWidth, h = layoutHeight;
            int imageWidth = bitmap.getWidth();
            int imageHeight = bitmap.getHeight();

            // Fit the image into a square of the available width, keeping its aspect ratio
            if (imageWidth > imageHeight) {
                float ratio = (float) imageWidth / (float) w;
                h = (int) (imageHeight / ratio);
            } else if (imageHeight > imageWidth) {
                float ratio = (float) imageHeight / (float) h;
                w = (int) (imageWidth / ratio);
            }

            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.mainLayout.getLayoutParams();
            layoutParams.width = w;
            layoutParams.height = h;
            activity.mainLayout.setLayoutParams(layoutParams);
        }

        // Wider images pass the activity's layoutWidth and aspectHeight to scaleToLayout; taller
        // and square ones pass aspectWidth and layoutHeight, so a square image also goes through
        // this second branch after the block above.
        if (width > height) {
            NeonEffectActivityLightBlue.scaleToLayout(activity, bitmap, activity.layoutWidth, activity.aspectHeight);
        } else {
            NeonEffectActivityLightBlue.scaleToLayout(activity, bitmap, activity.aspectWidth, activity.layoutHeight);
        }

        activity.originalBitmap = bitmap;

        MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory()
                .setAnalyzerType(MLImageSegmentationSetting.BODY_SEG)
                .create();
        // The analyzer is stored on the activity rather than in a local, so it outlives this call
        // while the asynchronous analysis runs.
        activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);

        MLFrame frame = new MLFrame.Creator().setBitmap(bitmap).create();
        Task<MLImageSegmentation> task = activity.segmentationAnalyzer.asyncAnalyseFrame(frame);
        // Success and failure go to separate listeners that both receive the activity.
        task.addOnSuccessListener(new NeonSegmentationListener(activity));
        task.addOnFailureListener(new NeonSegmentationFailureListener(activity));
    }
}
