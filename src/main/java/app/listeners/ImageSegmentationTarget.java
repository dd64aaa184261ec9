/*
 * Gets the second bitmap of the drip screen's load chain and, in turn, sizes and shows the first
 * bitmap in the background image by its shape, starts asynchronous body segmentation on the file
 * at the activity's imagePath, and passes both bitmaps to applyShapeMask. Segmentation results
 * come back later through SegmentationSuccessListener or SegmentationFailureListener, so
 * applyShapeMask runs before either of them.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

public class ImageSegmentationTarget extends SimpleTarget<Bitmap> {
    public final Bitmap bitmap;
    public final DripEffectActivityLightBlue activity;

    public ImageSegmentationTarget(DripEffectActivityLightBlue activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onResourceReady(Bitmap resourceMask, Transition<? super Bitmap> transition) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        final int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // A square bitmap sets the main layout to the screen width less 40 in both dimensions,
        // e.g. 1080 wide gives 1040 by 1040, and is shown unscaled; other bitmaps are resized to
        // the activity's landscape or portrait size fields.
        if (bitmapWidth == bitmapHeight) {
            activity.setMainLayoutSize(screenWidth - 40, screenWidth - 40);
            activity.bgImage.setImageBitmap(bitmap);
        } else if (bitmapWidth > bitmapHeight) {
            activity.bgImage.setImageBitmap(DripEffectActivityLightBlue.resizeBitmapToLayout(activity, bitmap, activity.contentWidth, activity.widthAspectHeight));
        } else {
            activity.bgImage.setImageBitmap(DripEffectActivityLightBlue.resizeBitmapToLayout(activity, bitmap, activity.heightAspectWidth, activity.contentHeight));
        }

        // The file is decoded afresh for segmentation; decodeFile returns null when the file
        // cannot be read or decoded, which skips segmentation and shows a toast.
        final Bitmap mBitmap = BitmapFactory.decodeFile(activity.imagePath);
        final MLImageSegmentationSetting setting = new MLImageSegmentationSetting.Factory().setAnalyzerType(MLImageSegmentationSetting.BODY_SEG).create();
        // The analyzer is kept on the activity, replacing any earlier one, so it can still be
        // reached after this call returns.
        activity.segmentationAnalyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        if (mBitmap != null) {
            MLFrame frame = new MLFrame.Creator().setBitmap(mBitmap).create();
            Task<MLImageSegmentation> task = activity.segmentationAnalyzer.asyncAnalyseFrame(frame);
            task.addOnSuccessListener(new SegmentationSuccessListener(activity));
            task.addOnFailureListener(new SegmentationFailureListener(activity));
        } else {
            Toast.makeText(activity.getApplicationContext(), "Please select image", Toast.LENGTH_SHORT).show();
        }
        activity.applyShapeMask(bitmap, resourceMask);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Without the image there is nothing to cut out; the loader goes so the screen can be used.
        activity.loaderView.setVisibility(View.GONE);
    }
}
