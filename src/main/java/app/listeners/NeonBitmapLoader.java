/*
 * First stage of a two-image load for the neon screen. When the first bitmap arrives, it starts a
 * second Glide load of imageUrl and hands both to NeonPreviewTarget, which shows them and hides
 * the loader.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

public class NeonBitmapLoader extends com.bumptech.glide.request.target.SimpleTarget {
    
    public final NeonEffectActivityLightBlue activity;
    public final String imageUrl;
    
    public NeonBitmapLoader(NeonEffectActivityLightBlue activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }
    
    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        
        com.bumptech.glide.RequestBuilder<Bitmap> requestBuilder = 
                com.bumptech.glide.Glide.with(activity).asBitmap();
        // The second load starts only after the first succeeds, so the loader stays up until both
        // finish or one of them fails.
        requestBuilder.load(imageUrl);
        requestBuilder.into(new NeonPreviewTarget(this, bitmap));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // A failed load leaves the screen as it was, without the loader.
        activity.hideLoader();
    }
}
