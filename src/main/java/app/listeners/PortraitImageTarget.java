/*
 * Shows a loaded bitmap in the portrait screen's upper image, sized by its shape, then asks the
 * activity to load the background image from the same path. Square bitmaps resize the main layout
 * and are shown unscaled; landscape and portrait bitmaps keep the layout and are scaled to the
 * activity's matching width and height fields.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obrorix.torderex.dashboard.PortraitCheck;

public class PortraitImageTarget extends SimpleTarget<Bitmap> {
    public final String imagePath;
    public final PortraitCheck activity;

    public PortraitImageTarget(PortraitCheck activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        final int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // For a screen 1080 pixels wide, a square bitmap sets the layout to 1040 by 1040.
        if (bitmapWidth == bitmapHeight) {
            activity.setMainLayoutSize(screenWidth - 40, screenWidth - 40);
            activity.upperImage.setImageBitmap(bitmap);
            activity.loadBackgroundImage(imagePath);
        } else {
            if (bitmapWidth > bitmapHeight) { //Landscape
                activity.upperImage.setImageBitmap(PortraitCheck.scaleBitmapToLayout(activity, bitmap, activity.landscapeWidth, activity.landscapeHeight));
            } else { //Portrait
                activity.upperImage.setImageBitmap(PortraitCheck.scaleBitmapToLayout(activity, bitmap, activity.portraitWidth, activity.portraitHeight));
            }
            // Both branches end with the same loadBackgroundImage call, so the background load
            // always follows the upper image.
            activity.loadBackgroundImage(imagePath);
        }
    }
}
