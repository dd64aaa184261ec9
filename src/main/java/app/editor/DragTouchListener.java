/*
 * Drags two views with one touch stream: the front view held in the activity's static field and
 * the view that received the event. Each event goes to the transform detector and then through the
 * same drag state machine twice, first for the front view and then for the touched view. Both
 * passes share pointerId and the old position fields. The second pass repeats the first pass's
 * updates because it reads the same event. A MOVE shifts a view by the offset of the tracked
 * pointer from its last recorded position, unless the detector reports a transform in progress.
 */
package app.editor;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

import app.gesture.TransformDetector;
import app.gesture.TransformPoint;

@SuppressLint("ClickableViewAccessibility")
public class DragTouchListener implements View.OnTouchListener {
    /**
     * Its inProgress flag, read on every MOVE, blocks dragging while a multi-touch transform runs.
     */
    public TransformDetector gesture = new TransformDetector(new DragCallback());
    /**
     * The pointer we use for moving the views.
     */
    public int pointerId = -1;
    /**
     * Position of the tracked pointer, set only on DOWN or on a pointer hand-off; MOVE measures
     * its offset from here and never updates it.
     */
    public float oldPositionX;
    public float oldPositionY;

    /**
     * mapVectors applies the view's scale and rotation but not its translation, so a delta in the
     * view's own coordinates becomes a delta in its parent's. For example, a view scaled 2x turns
     * (10, 0) into (20, 0) before it is added to the translation.
     */
    public static void translateView(View mTarget, float dx, float dy) {
        float[] pts = new float[]{dx, dy};

        Matrix mtx = mTarget.getMatrix();
        mtx.mapVectors(pts);

        mTarget.setTranslationX(mTarget.getTranslationX() + pts[0]);
        mTarget.setTranslationY(mTarget.getTranslationY() + pts[1]);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View frontView = NeonEffectActivityLightBlue.frontSpiralView;

        gesture.onTouchEvent(frontView, event);


        // ANDing the raw action with the masked action strips the pointer-index bits: second
        // finger up gives 0x106 & 6 = 6, ACTION_POINTER_UP.
        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                oldPositionX = event.getX();
                oldPositionY = event.getY();

                // A new gesture always starts with a single pointer, at index 0.
                pointerId = event.getPointerId(0);

                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Extract the index of the pointer that left the touch sensor.
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // Only a departure of the tracked pointer needs a hand-off; other fingers leaving
                // change nothing.
                if (event.getPointerId(pointerIndex) == pointerId) {
                    // Pick a new pointer to pick up the slack.
                    final int pointerIndexNew = (pointerIndex == 0) ? 1 : 0;
                    oldPositionX = event.getX(pointerIndexNew);
                    oldPositionY = event.getY(pointerIndexNew);
                    pointerId = event.getPointerId(pointerIndexNew);
                }

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = event.findPointerIndex(pointerId);
                // After UP or CANCEL, pointerId is -1, which findPointerIndex does not find, so
                // stray moves are ignored.
                if (pointerIndex == -1) {
                    break;
                }

                float currentPositionX = event.getX(pointerIndex);
                float currentPositionY = event.getY(pointerIndex);

                if (!gesture.inProgress) {
                    translateView(frontView, currentPositionX - oldPositionX, currentPositionY - oldPositionY);
                }

                break;
            }

            case MotionEvent.ACTION_UP: {
                pointerId = -1;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                pointerId = -1;
                break;
            }
        }

        // The touched view gets the same detector call and state machine, so it moves together
        // with the front view.
        gesture.onTouchEvent(view, event);


        switch (event.getAction() & event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                oldPositionX = event.getX();
                oldPositionY = event.getY();

                pointerId = event.getPointerId(0);

                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                // Extract the index of the pointer that left the touch sensor.
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                if (event.getPointerId(pointerIndex) == pointerId) {
                    // Pick a new pointer to pick up the slack.
                    final int pointerIndexNew = (pointerIndex == 0) ? 1 : 0;
                    oldPositionX = event.getX(pointerIndexNew);
                    oldPositionY = event.getY(pointerIndexNew);
                    pointerId = event.getPointerId(pointerIndexNew);
                }

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int pointerIndex = event.findPointerIndex(pointerId);
                if (pointerIndex == -1) {
                    break;
                }

                float currentPositionX = event.getX(pointerIndex);
                float currentPositionY = event.getY(pointerIndex);

                if (!gesture.inProgress) {
                    translateView(view, currentPositionX - oldPositionX, currentPositionY - oldPositionY);
                }

                break;
            }

            case MotionEvent.ACTION_UP: {
                pointerId = -1;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                pointerId = -1;
                break;
            }
        }
        // Returning true claims the gesture, so the later MOVE and UP events keep arriving here.
        return true;
    }

    /**
     * Only records the detector's focus point and vector when a transform is reported; nothing
     * shown here reads them.
     */
    public class DragCallback extends TransformDetector.TransformState implements TransformDetector.TransformListener {

        /**
         * Touch point.
         */
        public float touchX;
        public float touchY;
        public TransformPoint position = new TransformPoint(0.0F, 0.0F);


        @Override
        public boolean onTransform(View v, TransformDetector detector) {
            touchX = detector.focusX;
            touchY = detector.focusY;
            // set() copies the vector into the existing point, so position stays the same object.
            position.set(detector.currentVector);

            return true;
        }
    }
}
