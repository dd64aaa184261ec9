/*
 * Receives a Bitmap loaded through Glide and passes it, together with the bitmap fixed at
 * construction, to the DripEffectActivityLightBlue shape-mask step.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

public class EffectBitmapTarget extends SimpleTarget<Bitmap> {
    private final DripEffectActivityLightBlue activity;
    private final Bitmap bitmap;

    public EffectBitmapTarget(DripEffectActivityLightBlue activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The bitmap given at construction goes first and the freshly loaded resource second.
        activity.applyShapeMask(bitmap, resource);
    }
}
