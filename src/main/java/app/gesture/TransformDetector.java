/*
 * Turns raw touch events into a two-finger gesture for one TransformListener. onTouchEvent keeps
 * inProgress, the focus midpoint and currentVector as shared state that the listener reads from
 * the detector passed back to it. An up or cancel ends the gesture, and so does lifting a finger
 * when at most two were down. With two or more pointers, the first two set the focus and vector;
 * only a move reports to the listener. For example, pointers at (100,200) and (300,400) give focus
 * (200,300) and vector (200,200).
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tracks two pointers: while both are down, focus is their midpoint and currentVector points from
 * the first to the second; the listener hears every move.
 */
public class TransformDetector {
    public final TransformListener listener;
    public boolean inProgress;
    public float focusX;
    public float focusY;
    /**
     * Reused and updated in place on every event, so a listener that keeps the reference sees
     * later values.
     */
    public TransformPoint currentVector = new TransformPoint(0.0F, 0.0F);

    public TransformDetector(TransformListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            inProgress = false;
            return true;
        }
        // The pointer count still includes the finger being lifted, so a count of two means one
        // finger remains.
        if (action == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() <= 2) {
            inProgress = false;
            return true;
        }
        // A single pointer leaves inProgress and the last focus and vector as they were.
        if (event.getPointerCount() < 2) {
            return true;
        }
        inProgress = true;
        float x0 = event.getX(0), y0 = event.getY(0);
        float x1 = event.getX(1), y1 = event.getY(1);
        focusX = (x0 + x1) / 2;
        focusY = (y0 + y1) / 2;
        currentVector.set(x1 - x0, y1 - y0);
        // A second finger landing refreshes the focus and vector, but only a move calls the
        // listener.
        if (action == MotionEvent.ACTION_MOVE) {
            listener.onTransform(view, this);
        }
        // Every path returns true, so the view keeps receiving the rest of the event stream.
        return true;
    }

    public static class TransformState {
    }

    public interface TransformListener {
        boolean onTransform(View view, TransformDetector detector);
    }
}
