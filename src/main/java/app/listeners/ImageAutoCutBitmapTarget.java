/*
 * Receives a bitmap from Glide, sizes it to the layout by its aspect ratio, shows it in bgImage
 * and then calls segmentImage. A square bitmap resizes the main layout and is shown unscaled. A
 * landscape or portrait bitmap goes through fitBitmapToLayout with the activity's stored landscape
 * or portrait dimensions, and the layout size is left unchanged. Every branch sets the image
 * before it starts segmentation.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

public class ImageAutoCutBitmapTarget extends SimpleTarget<Bitmap> {
    public final ImageAutoCutActivityLightBlue activity;
    public ImageAutoCutBitmapTarget(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = resource;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        // Example: on a screen 1080 pixels wide, a square bitmap sets the main layout to 1040 by
        // 1040.
        if (width == height) {
            // square image: layout takes the screen width minus a margin
            activity.setMainLayoutSize(screenWidth - 40, screenWidth - 40);
            activity.bgImage.setImageBitmap(bitmap);

            activity.segmentImage();
        } else if (width > height) {
            // landscape image
            activity.bgImage.setImageBitmap(ImageAutoCutActivityLightBlue.fitBitmapToLayout(activity, bitmap, activity.landscapeWidth, activity.landscapeHeight));

            activity.segmentImage();
        } else {
            // Here the height is greater than the width.
            activity.bgImage.setImageBitmap(ImageAutoCutActivityLightBlue.fitBitmapToLayout(activity, bitmap, activity.portraitWidth, activity.portraitHeight));
            activity.segmentImage();
        }
    }
}
