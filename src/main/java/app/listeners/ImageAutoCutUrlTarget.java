/*
 * Receives the upper bitmap from Glide, sizes it by its aspect ratio, shows it in upperImage and
 * then calls loadBackgroundImage with the stored url. The background load therefore starts only
 * after the upper image is set. A square bitmap resizes the main layout and is shown unscaled. A
 * landscape or portrait bitmap is passed through fitBitmapToLayout with the matching stored
 * dimensions.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

public class ImageAutoCutUrlTarget extends SimpleTarget<Bitmap> {
    public final ImageAutoCutActivityLightBlue activity;
    /**
     * Kept only to be passed on to loadBackgroundImage once the upper bitmap arrives.
     */
    public final String url;
    public ImageAutoCutUrlTarget(ImageAutoCutActivityLightBlue activity, String url) {
        this.activity = activity;
        this.url = url;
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
            activity.upperImage.setImageBitmap(bitmap);

            activity.loadBackgroundImage(url);
        } else if (width > height) {
            // landscape image
            activity.upperImage.setImageBitmap(ImageAutoCutActivityLightBlue.fitBitmapToLayout(activity, bitmap, activity.landscapeWidth, activity.landscapeHeight));

            activity.loadBackgroundImage(url);
        } else {
            // Here the height is greater than the width; the main layout size is not changed.
            activity.upperImage.setImageBitmap(ImageAutoCutActivityLightBlue.fitBitmapToLayout(activity, bitmap, activity.portraitWidth, activity.portraitHeight));
            activity.loadBackgroundImage(url);
        }
    }
}
