/*
 * Glide request listener that hides the activity's loader when a bitmap load fails. Both methods
 * return false, so Glide goes on with its normal handling and the target still gets the result or
 * the error.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

public class ImageAutoCutRequestListener implements RequestListener<Bitmap> {
    public final ImageAutoCutActivityLightBlue activity;
    public ImageAutoCutRequestListener(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        activity.hideLoader();
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Success does nothing here; returning false lets the bitmap reach the target.
        return false;
    }
}
