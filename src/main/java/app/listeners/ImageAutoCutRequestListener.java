package app.listeners;

import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

/**
 * Hides the loader when loading fails and leaves the default handling in place.
 */
public class ImageAutoCutRequestListener implements d.b.a.p.d_2 {
    public final ImageAutoCutActivityLightBlue activity;
    public ImageAutoCutRequestListener(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public boolean b(d.b.a.l.u.r e, Object model, d.b.a.p.i.i_2 target, boolean isFirstResource) {
        activity.hideLoader();
        // Returning false lets the target still get the failure.
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, d.b.a.p.i.i_2 target, d.b.a.l.a_2 dataSource, boolean isFirstResource) {
        // false leaves delivery of the resource to the target unchanged.
        return false;
    }
}
