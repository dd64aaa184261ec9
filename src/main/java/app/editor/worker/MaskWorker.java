package app.editor.worker;

import android.graphics.PointF;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Widens each point of its chunk to a filled disk of the given radius; MaskProcessor runs one per
 * chunk on its pool and merges the results.
 */
public class MaskWorker implements Callable<Set<PointF>> {
    /**
     * The set is read but never changed here, so one chunk's set can be handed to one worker while
     * the pool runs.
     */
    public final Set<PointF> points;
    public final int radius;

    public MaskWorker(Set<PointF> points, int radius) {
        this.points = points;
        this.radius = radius;
    }

    @Override
    public Set<PointF> call() {
        // Disks of nearby points overlap, and the set keeps one copy of each equal point.
        Set<PointF> result = new HashSet<>();
        for (PointF point : points) {
            // The cast drops the fraction toward zero: 2.7 becomes 2, and -0.5 becomes 0.
            int cx = (int) point.x;
            int cy = (int) point.y;
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dx = -radius; dx <= radius; dx++) {
                    // The edge counts as inside. Radius 1 gives 5 points (the centre and its four
                    // neighbours), and radius 0 gives the point alone.
                    if (dx * dx + dy * dy <= radius * radius) {
                        result.add(new PointF(cx + dx, cy + dy));
                    }
                }
            }
        }
        return result;
    }
}
