/*
 * Glide request listener for the portrait screen: a failed load hides the activity's loader and a
 * successful one does nothing here. Returning false from both lets Glide carry on as usual, so the
 * target still gets the bitmap or the error.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obrorix.torderex.dashboard.PortraitCheck;

public class PortraitImageLoadListener implements RequestListener<Bitmap> {
    public final PortraitCheck activity;
    public PortraitImageLoadListener(PortraitCheck activity) {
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
