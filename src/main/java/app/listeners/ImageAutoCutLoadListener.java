/*
 * Glide request listener for the auto-cut screen: a failed load hides the activity's loader and a
 * successful one does nothing here. Both methods return false, so Glide goes on with its normal
 * handling, showing the error drawable or delivering the bitmap to the target.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

public class ImageAutoCutLoadListener implements RequestListener<Bitmap> {
    public final ImageAutoCutActivityLightBlue activity;

    public ImageAutoCutLoadListener(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        activity.hideLoader();
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }
}
