/*
 * Chains two Glide loads for the drip screen: when the first bitmap is ready, the file at
 * imagePath is loaded again as a bitmap into an ImageSegmentationTarget. That target keeps the
 * first bitmap as its image and gets the second as its mask.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

public class DripEffectImageTarget extends SimpleTarget<Bitmap> {
    public final String imagePath;
    public final DripEffectActivityLightBlue activity;
    public DripEffectImageTarget(DripEffectActivityLightBlue activity, String imagePath) {
        this.activity = activity;
        this.imagePath = imagePath;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // A failure of this second load is handled by ImageSegmentationTarget's own onLoadFailed,
        // which also hides the loader.
        Glide.with(activity)
                .asBitmap()
                .load(imagePath)
                .into(new ImageSegmentationTarget(activity, bitmap));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Without the image there is nothing to cut out; the loader goes so the screen can be used.
        activity.loaderView.setVisibility(View.GONE);
    }
}
