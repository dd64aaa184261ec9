/*
 * Second stage of the drip load: keeps the background bitmap from DripBackgroundTarget and, when
 * the effect bitmap arrives, passes both to the activity's applyShapeMask, background first and
 * effect as the shape.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class DripBitmapTarget extends SimpleTarget<Bitmap> {
    public final Bitmap bitmap;
    public final DripBackgroundTarget owner;

    public DripBitmapTarget(DripBackgroundTarget owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void onResourceReady(Bitmap shape, Transition<? super Bitmap> transition) {
        owner.activity.applyShapeMask(bitmap, shape);
    }
}
