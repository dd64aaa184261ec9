package app.listeners;

import android.graphics.Bitmap;

import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

/**
 * Image-load target that passes the loaded image to the activity's shape mask together with the
 * bitmap captured at construction.
 */
public class EffectBitmapTarget extends d.b.a.p.i.g_2 {
    private final DripEffectActivityLightBlue activity;
    private final Bitmap bitmap;

    public EffectBitmapTarget(DripEffectActivityLightBlue activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void b(Object resource, d.b.a.p.j.b_2 transition) {
        // The cast assumes the load was requested as a Bitmap; any other resource type fails here.
        activity.applyShapeMask(bitmap, (Bitmap) resource);
    }
}
