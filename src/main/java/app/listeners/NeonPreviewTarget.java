/*
 * Second stage of the neon preview load. It puts the first bitmap, held from NeonBitmapLoader, in
 * frontSpiralView and the bitmap it receives in backSpiralView, both static views of the activity.
 * It then hides the loader through the loader's activity.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

public class NeonPreviewTarget extends com.bumptech.glide.request.target.SimpleTarget {
    
    public final NeonBitmapLoader loader;
    /**
     * Holds the first load's result until the second load completes.
     */
    public final Bitmap bitmap;
    
    public NeonPreviewTarget(NeonBitmapLoader loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }
    
    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap backBitmap = (Bitmap) resource;
        NeonEffectActivityLightBlue.frontSpiralView.setImageBitmap(bitmap);
        NeonEffectActivityLightBlue.backSpiralView.setImageBitmap(backBitmap);
        loader.activity.hideLoader();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load leaves the screen as it was, without the loader.
        loader.activity.hideLoader();
    }
}
