/*
 * Glide target that receives the bitmap for the filter screen and sizes it by its shape. The
 * result goes into the activity's bitmap field, is shown in bgImage and is passed to
 * setupFilterList. A square bitmap keeps its own size and resizes mainLayout instead. Landscape
 * and portrait bitmaps are scaled with the activity's stored dimensions. In every branch, the
 * progress dialog is dismissed at the end.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.obrorix.torderex.dashboard.FilterActivityLightBlue;

public class FilterBitmapTarget extends SimpleTarget<Bitmap> {
    
    public final FilterActivityLightBlue activity;
    
    public FilterBitmapTarget(FilterActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int padding = 40;
        
        if (width == height) {
            activity.bitmap = bitmap;
            // The square frame is the screen width less 40 px. For example, a 1080 px wide screen
            // gives a 1040 x 1040 layout, centred horizontally.
            int size = screenWidth - padding;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            activity.mainLayout.setLayoutParams(params);
            activity.bgImage.setImageBitmap(bitmap);
            activity.setupFilterList(bitmap);
            
        } else {
            // Landscape and portrait images are scaled into different stored dimensions.
            if (width > height) {
                // For landscape, imageWidth and imageHeight are the target size given to
                // scaleBitmapToLayout.
                activity.bitmap = FilterActivityLightBlue.scaleBitmapToLayout(activity, bitmap, 
                        activity.imageWidth, activity.imageHeight);
                activity.bgImage.setImageBitmap(activity.bitmap);
                activity.setupFilterList(activity.bitmap);
                
            } else {
                // For portrait, contentImageHeight and contentHeight are passed, in that order, as
                // the target size.
                activity.bitmap = FilterActivityLightBlue.scaleBitmapToLayout(activity, bitmap, 
                        activity.contentImageHeight, activity.contentHeight);
                activity.bgImage.setImageBitmap(activity.bitmap);
                activity.setupFilterList(activity.bitmap);
            }
        }
            
        // The isShowing check keeps dismiss from being called on a dialog that is no longer on
        // screen.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
