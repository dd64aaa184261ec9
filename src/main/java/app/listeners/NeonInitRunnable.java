/*
 * Prepares the neon editor. It clears the static point set, takes the original bitmap as the
 * working color bitmap and creates a fresh MaskProcessor. It hooks brush strokes so that each
 * finished stroke starts a NeonMaskTask with its points. When a bitmap is present, it shows the
 * bitmap in the brush view and runs a first NeonMaskTask with an empty point set.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.neonview.utils.CustomBrush;

import app.editor.MaskProcessor;

import java.util.HashSet;
import java.util.Set;

public class NeonInitRunnable implements Runnable {
    public final NeonEffectActivityLightBlue activity;

    public NeonInitRunnable(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The points set is static on the activity class, so it is cleared here to start each
        // setup empty.
        NeonEffectActivityLightBlue.points.clear();
        activity.colorBitmap = activity.originalBitmap;
        activity.effectHelper = new MaskProcessor();
        // The listener is set before the null check; a stroke refines the mask only once a bitmap
        // is present.
        activity.brushView.setDrawFinishedHadler(new CustomBrush.DrawFinishedListener() {
            @Override
            public void onDrawFinished(Set<PointF> path) {
                // colorBitmap is read when a stroke ends, not when the listener is set.
                if (activity.colorBitmap == null) {
                    return;
                }
                new NeonMaskTask(activity, activity.getAssets(), activity.colorBitmap,
                        path).execute(activity.colorBitmap);
            }
        });

        if (activity.colorBitmap == null) {
            return;
        }

        activity.brushView.setImageBitmap(activity.colorBitmap);

        // The initial pass gets an empty point set because no stroke has been drawn yet.
        new NeonMaskTask(activity, activity.getAssets(), activity.colorBitmap,
                new HashSet<PointF>()).execute(activity.colorBitmap);

        activity.brushView.setGravity(4);
    }
}
