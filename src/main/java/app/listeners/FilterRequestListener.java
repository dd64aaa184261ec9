/*
 * Glide request listener for the filter screen that acts only when a load fails. It dismisses the
 * activity's progress dialog if that dialog is showing.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.obrorix.torderex.dashboard.FilterActivityLightBlue;

public class FilterRequestListener implements RequestListener<Bitmap> {
    
    public final FilterActivityLightBlue activity;
    
    public FilterRequestListener(FilterActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, 
                     DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide deliver the bitmap to the request's target as usual.
        return false;
    }
    
    @Override
    public boolean onLoadFailed(GlideException exception, Object model, 
                     Target<Bitmap> target, boolean isFirstResource) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Returning false leaves Glide's own failure handling in place, so the target still
        // receives its onLoadFailed call after the dialog is closed.
        return false;
    }
}
