/*
 * First stage of a two-step bitmap load: when the background bitmap arrives it is shown in the
 * activity's background image, then the selected drip effect is loaded and handed to a
 * DripBitmapTarget with that bitmap.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

public class DripBackgroundTarget extends SimpleTarget<Bitmap> {
    public final DripEffectActivityLightBlue activity;

    public DripBackgroundTarget(DripEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        activity.bgImage.setImageBitmap(bitmap);
        // The effect is read from the activity when this callback runs, so a selection changed
        // after the request started is the one loaded.
        Glide.with(activity)
                .asBitmap()
                .load(activity.selectedDripEffect)
                .into(new DripBitmapTarget(this, bitmap));
    }

}
