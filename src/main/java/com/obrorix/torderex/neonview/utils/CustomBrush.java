/*
 * Lets the user paint a stroke over the shown bitmap and shows a circular magnifier of the painted
 * copy near the finger. onTouchEvent records each touch, builds the on-screen path and, on
 * ACTION_DOWN, copies the drawable's bitmap into brushBitmap. onDraw then maps the touch into
 * bitmap pixels, extends measurePath, samples it into pointSet and draws the zoomed copy clipped
 * to a circle. On lift or cancel, a copy of the sampled points goes to the DrawFinishedListener
 * and the paths reset. The drawable must be a BitmapDrawable, and a DOWN must come first so that
 * brushBitmap and brushCanvas exist.
 */
package com.obrorix.torderex.neonview.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.HashSet;
import java.util.Set;

@SuppressLint("AppCompatCustomView")
public class CustomBrush extends ImageView {
    public Canvas brushCanvas;
    public Bitmap brushBitmap;
    public float touchX;
    public float touchY;
    public float circleX;
    public float circleY;
    /**
     * The default listener does nothing, so onTouchEvent can call it without a null check.
     */
    public DrawFinishedListener drawFinishedListener = new DrawFinishedListener() {
        @Override
        public void onDrawFinished(Set<PointF> points) {
        }
    };
    /**
     * This flag is set once invalidateDrawable sees a BitmapDrawable, and onDraw draws the loupe
     * only after that.
     */
    public boolean isBitmapSource = false;
    public boolean isPathStarted = false;


    public Paint ringPaint;
    /**
     * Holds the stroke in bitmap pixels, which is sampled into pointSet and painted into
     * brushBitmap; brushPath holds the same stroke in view coordinates for the on-screen
     * highlight.
     */
    public Path measurePath = new Path();
    public Path brushPath = new Path();
    /**
     * Half the stroke width; setmBrushRadius stores its argument unscaled here but scales it by
     * density for the paints.
     */
    public int brushRadius = 10 + 4;
    public Paint brushPaint;
    public Paint highlightPaint;
    public boolean isActionDown = false;
    public Matrix zoomMatrix = new Matrix();
    /**
     * Used to map touches into bitmap pixels; invalidateDrawable maps it through the image matrix,
     * while ACTION_DOWN resets it to the drawable's raw bounds.
     */
    public RectF imageBounds = new RectF();
    public int loupeRadius;
    public int magnification = 2;
    /**
     * Offsets stay 0 until setGravity or setRadius applies this value; 68 is 0x44, giving low
     * nibble 4 and high nibble 64, which puts the loupe above and to the left of the finger.
     */
    public int gravity = 68;
    public boolean isTouching = false;
    public Path clipPath = new Path();
    public int offsetX = 0;
    public int offsetY = 0;
    public int horizontalPadding;
    public int verticalPadding;
    /**
     * True when the loupe was moved below the finger because it would pass the top edge.
     */
    public boolean isFlipped = false;
    /**
     * Being a set, points that round to the same whole pixel are kept only once.
     */
    public Set<PointF> pointSet = new HashSet<PointF>();

    public CustomBrush(Context context, AttributeSet attrs) {
        super(context, attrs);

        ringPaint = new Paint();
        // The ring width is 20 dp converted to pixels for this screen's density.
        ringPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                getResources().getDisplayMetrics()));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setAlpha(127);
        // Set up brush

        brushPaint = new Paint();
        brushPaint.setColor(Color.parseColor("#123456"));
        brushPaint.setAntiAlias(true);
        brushPaint.setStrokeWidth(brushRadius * 2);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setAlpha(127);

        // Set up highlight

        highlightPaint = new Paint();
        highlightPaint.setColor(Color.parseColor("#789456"));
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeWidth(brushRadius * 2);
        highlightPaint.setStyle(Paint.Style.STROKE);
        highlightPaint.setStrokeJoin(Paint.Join.ROUND);
        highlightPaint.setStrokeCap(Paint.Cap.ROUND);
        highlightPaint.setAlpha(127);

        loupeRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70,
                getResources().getDisplayMetrics());
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                15, getResources().getDisplayMetrics());
        verticalPadding = horizontalPadding;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {

        if (drawable instanceof BitmapDrawable) {
            isBitmapSource = true;

            Matrix matrix = getImageMatrix();
            // Drawable bounds are in the drawable's own coordinates, and mapping them through the
            // image matrix gives where the image sits in the view.
            imageBounds.set(drawable.getBounds());
            matrix.mapRect(imageBounds);
        }

        super.invalidateDrawable(drawable);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isTouching) {
            // Nothing beyond the image is drawn until ACTION_DOWN has created the bitmap and its
            // canvas.
            if (brushCanvas == null || brushBitmap == null)
                return;

            canvas.drawPath(brushPath, highlightPaint);

            // For example, a 1000 px wide bitmap shown 500 px wide gives scaleX 2, so a touch at x
            // 300 with a left edge of 100 maps to (300 - 100) * 2 = 400.
            float scaleX = brushBitmap.getWidth()
                    / (imageBounds.right - imageBounds.left);
            float scaleY = brushBitmap.getHeight()
                    / (imageBounds.bottom - imageBounds.top);
            float x = touchX * scaleX - imageBounds.left * scaleX;
            float y = touchY * scaleY - imageBounds.top * scaleY;

            // The first frame of a stroke starts a new contour, and later frames extend it with a
            // line.
            if (isActionDown || !isPathStarted) {
                isPathStarted = true;
                measurePath.moveTo(x, y);
            }
            if (isTouching && !isActionDown) {
                measurePath.lineTo(x, y);
            }

            /*   将Path转成一系列的点   */
            PathMeasure measure = new PathMeasure(measurePath, false);// 参数forceClosed为true
            // 的在闭合曲线下获取的坐标点是首尾相连的
            // forceClosed为false的话，
            // 任何曲线首尾坐标点不会相连

            float length = measure.getLength();
            // Samples about one point per 2 px of path length; with zero length this gives one
            // division, the path's only point.
            int divisions = (int) (length * 0.5f) + 1;
            // i counts down from divisions to 1, so distances run from 0 up to the full length; a
            // length of 10 gives 6 divisions at 0, 2, 4, 6, 8 and 10.
            int i = divisions;
            // A path with no length has no contour to measure, so the touch point itself stands.
            float[] points = new float[]{
                    x, y
            };
            // The set is rebuilt from the whole path on every frame, not appended to.
            pointSet.clear();
            do {
                float distanceForPoint = (length * (divisions - i)) / Math.max(divisions - 1, 1);
                measure.getPosTan(distanceForPoint, points, null);
                // Coordinates are cut to whole pixels before they go into the set.
                PointF pt = new PointF((int) points[0], (int) points[1]);
                pointSet.add(pt);
            } while (--i != 0);

            //绘制画笔
            // The whole stroke is drawn again on a fresh copy of the picture, so its earlier
            // segments are not painted over each other.
            brushBitmap.eraseColor(Color.TRANSPARENT);
            brushCanvas.drawBitmap(((BitmapDrawable) getDrawable()).getBitmap(), 0, 0, null);
            brushCanvas.drawPath(measurePath, brushPaint);
            // The stroke has already been painted into brushBitmap, so only the loupe is skipped
            // here.
            if (!isBitmapSource) {
                Log.w("LoupeView",
                        "In order to get zoom in your images the src image should be a Bitmap");
                return;
            }

            canvas.save();

            clipPath.reset();
            clipPath.addCircle(circleX, circleY, loupeRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);

            zoomMatrix.reset();
            // Scaling comes first and the image matrix second, so magnification applies in bitmap
            // space before the view's own fit.
            zoomMatrix.preScale(magnification, magnification);
            zoomMatrix.postConcat(getImageMatrix());
            float transX = touchX;
            // Translation is relative to the image's top-left and the loupe's offset, so the
            // scaled view shows the touch point at the loupe's centre.
            float transY = touchY - imageBounds.top - offsetY;

            transX = transX - imageBounds.left - offsetX;
            if (isFlipped) {
                // When the loupe was flipped below the finger, the same 3 radii shift the zoomed
                // view with it.
                transY -= loupeRadius * 3;
            }

            // With magnification 2 and transX 150, the zoomed image shifts 150 px left, and it
            // moves up by transY the same way.
            zoomMatrix.postTranslate(-transX * (magnification - 1), -transY
                    * (magnification - 1));
            canvas.drawBitmap(brushBitmap, zoomMatrix, null);
            // The outer ring marks the loupe's edge, and the inner circle of brushRadius marks the
            // brush size at its centre.
            canvas.drawCircle(circleX, circleY, loupeRadius, ringPaint);

            canvas.drawCircle(circleX, circleY, brushRadius, ringPaint);

            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        // This is reset on every event and set again below only if the loupe must move.
        isFlipped = false;

        // Any action except UP or CANCEL, including DOWN and MOVE, keeps the gesture active.
        isTouching = !((action == MotionEvent.ACTION_CANCEL) || (action == MotionEvent.ACTION_UP));

        circleX = event.getX() + offsetX;
        circleY = event.getY() + offsetY;

        // If the loupe's upper half would rise above the view, it moves 3 radii down; for example,
        // radius 200 and circleY 50 give 50 - 100 < 0, so circleY becomes 650.
        if (circleY - loupeRadius / 2 < 0) {
            circleY += loupeRadius * 3;
            isFlipped = true;
        }

        touchX = event.getX();
        touchY = event.getY();

        isActionDown = (action == MotionEvent.ACTION_DOWN);

        if (isActionDown) {
            brushPath.moveTo(event.getX(), event.getY());

            // The ARGB_8888 copy has the source's size, so the stroke is painted over the copy and
            // the source stays untouched.
            Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
            brushBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);

            imageBounds.set(getDrawable().getBounds());

            brushCanvas = new Canvas(brushBitmap);
            brushCanvas.drawBitmap(bitmap, 0, 0, null);
        }
        if (isTouching && !isActionDown) {
            brushPath.lineTo(event.getX(), event.getY());

        }

        // Lifting or cancelling ends the stroke, so both paths and the started flag reset and the
        // next DOWN begins fresh.
        if (!isTouching) {
            brushPath.reset();
            measurePath.reset();// 手指松开后,重置为原点
            isPathStarted = false;

            // 当手指松开的时候,触发接口的方法
            drawFinishedListener.onDrawFinished(new HashSet<PointF>(pointSet));
            // The listener already got a copy, so clearing the set here does not empty what it
            // received.
            pointSet.clear();
        }
        invalidate();
        // invalidateSelf calls back into invalidateDrawable, which maps imageBounds through the
        // image matrix again after ACTION_DOWN set it to the raw bounds.
        getDrawable().invalidateSelf();
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    public void setDrawFinishedHadler(DrawFinishedListener drawFinishedListener) {
        this.drawFinishedListener = drawFinishedListener;
    }

    // Low nibble selects the vertical loupe position, high nibble the horizontal one
    public void setGravity(final int gravity) {
        // Low nibble 2 centres the loupe vertically, 4 puts it above and 1 below; any other value
        // keeps the current offsetY.
        switch (gravity & 0xf) {
            case 2:
                offsetY = 0;
                break;

            case 4:
                offsetY = -(loupeRadius / 4 + loupeRadius + verticalPadding);
                break;

            case 1:
                offsetY = loupeRadius / 2 + verticalPadding;
                break;
            default:
                break;
        }

        // High nibble 32 centres the loupe horizontally, 16 puts it right and 64 left; any other
        // value keeps the current offsetX.
        switch (gravity & 0xf0) {
            case 32:
                offsetX = 0;
                break;
            case 16:
                offsetX = loupeRadius / 2 + horizontalPadding;
                break;
            case 64:
                offsetX = -(loupeRadius / 2 + horizontalPadding);
                break;
            default:
                break;
        }

        this.gravity = gravity;
    }

    public void setMFactor(int magnification) {
        // onDraw uses this both as the scale and in the (magnification - 1) shift, so a value of 1
        // shows the image unzoomed.
        this.magnification = magnification;
    }

    public void setRadius(final int radius) {
        this.loupeRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                getResources().getDisplayMetrics());
        // The offsets depend on loupeRadius, so the stored gravity is applied again.
        setGravity(gravity);
    }

    public void setmBrushRadius(int radius) {
        this.brushRadius = radius;
        int value = radius;
        // densityDpi / 160 is the dp-to-pixel factor, so radius 10 at 320 dpi gives a stroke width
        // of 2 * (10 * 2) = 40 px.
        float strokeWidth = getContext().getResources().getDisplayMetrics().densityDpi / 160f * (value * 2);
        this.brushPaint.setStrokeWidth(strokeWidth);
        this.highlightPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Called on every lift or cancel; the set is empty if onDraw never sampled the stroke.
     */
    public interface DrawFinishedListener {
        void onDrawFinished(Set<PointF> points);
    }

}
