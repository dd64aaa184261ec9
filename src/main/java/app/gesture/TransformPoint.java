package app.gesture;

import android.graphics.PointF;

/**
 * A point or vector of a two-finger gesture.
 */
public class TransformPoint extends PointF {
    /**
     * Adds no fields or behaviour to PointF.
     */
    public TransformPoint(float x, float y) {
        super(x, y);
    }
}
