/*
 * Keeps a bitmap from the activity's ResultHandler and, when Glide delivers the shape bitmap,
 * passes both to the activity's applyShapeMask, the kept bitmap first and the shape second,
 * reaching the activity through the owner.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

public class DripEffectResultTarget extends SimpleTarget<Bitmap> {
    public final Bitmap bitmap;
    public final DripEffectActivityLightBlue.ResultHandler owner;

    public DripEffectResultTarget(DripEffectActivityLightBlue.ResultHandler owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void onResourceReady(Bitmap shape, Transition<? super Bitmap> transition) {
        owner.activity.applyShapeMask(bitmap, shape);
    }
}
