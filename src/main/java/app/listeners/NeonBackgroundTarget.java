/*
 * Glide target for the neon screen's background. The loaded bitmap is scaled by its shape, using
 * the activity's layout and aspect dimensions, and shown in the static imageOriginalBackView; then
 * the loader is hidden. A failed load only hides the loader.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

public class NeonBackgroundTarget extends com.bumptech.glide.request.target.SimpleTarget {
    
    public final NeonEffectActivityLightBlue activity;
    
    public NeonBackgroundTarget(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        
        // A square bitmap is shown unscaled here. Because width > height is false for it, it also
        // reaches the else branch below, which replaces it with a copy scaled to aspectWidth x
        // layoutHeight.
        if (width == height) {
            NeonEffectActivityLightBlue.imageOriginalBackView.setImageBitmap(bitmap);
        }
        
        if (width > height) {
            ImageView imageView = NeonEffectActivityLightBlue.imageOriginalBackView;
            // Landscape bitmaps are scaled with layoutWidth and aspectHeight as the target size.
            Bitmap scaledBitmap = NeonEffectActivityLightBlue.scaleToLayout(
                    activity, bitmap, activity.layoutWidth, activity.aspectHeight);
            imageView.setImageBitmap(scaledBitmap);
            
        } else {
            ImageView imageView = NeonEffectActivityLightBlue.imageOriginalBackView;
            Bitmap scaledBitmap = NeonEffectActivityLightBlue.scaleToLayout(
                    activity, bitmap, activity.aspectWidth, activity.layoutHeight);
            imageView.setImageBitmap(scaledBitmap);
        }
        
        activity.hideLoader();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load leaves the screen as it was, without the loader.
        activity.hideLoader();
    }
}
