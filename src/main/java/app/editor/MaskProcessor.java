/*
 * Builds a mask from a per-pixel label array, then grows a point selection and paints it into a
 * bitmap. segment writes black for pixels whose label is in the given list and transparent for the
 * rest. It also records each match and the mask size in static fields of the activity.
 * applySelection splits the points into about twelve chunks and sends them to MaskWorker tasks on
 * a shared pool. It merges the returned points into the caller's set, drops points on or past the
 * border and paints the rest in the colour for the static mode.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

import app.editor.worker.MaskWorker;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MaskProcessor {
    /**
     * Both lists come from Arrays.asList, so they are fixed size and add or remove throws;
     * primaryLabels holds only label 15.
     */
    public static final List<Integer> secondaryLabels;
    public static final List<Integer> primaryLabels;

    static {
        // Initialize the 'secondaryLabels' list using the Arrays.asList method, which creates a fixed-size list.
        secondaryLabels = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);
        primaryLabels = Arrays.asList(15);
    }

    public static Context context;

    public MaskProcessor() {
    }

    /**
     * The pool is shared by every applySelection call on this instance.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(12);

    public Bitmap lastSourceBitmap = null;
    public Bitmap lastMaskBitmap = null;
    /**
     * Increased for each matched pixel and never reset here, so it sums over every segment call.
     */
    public int pixelCount = 0;

    /**
     * Static, so the mode is shared by all instances: BLUR paints transparent pixels, ERASER
     * opaque white.
     */
    public static MaskMode mode = MaskMode.BLUR;



    public Future lastTask;

    public static enum MaskMode { ERASER, BLUR }



    // Paints matching pixels opaque black and the rest transparent; returns whether any pixel matched.
    public final boolean segment(int w, int h, int[] pixels, Bitmap resultBitmap, List<Integer> colors) {
        NeonEffectActivityLightBlue.maskWidth = w;
        NeonEffectActivityLightBlue.maskHeight = h;


        int color;
        boolean inColor = false;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // contains is a linear search that compares boxed Integers by value, so each pixel
                // costs up to the list's length.
                if (colors.contains(pixels[y * w + x])) {
                    inColor = true;
                    color = 0xFF000000;
                    NeonEffectActivityLightBlue.points.add(new PointF(x, y));
                    pixelCount++;
                } else {
                    color = 0;
                }

                resultBitmap.setPixel(x, y, color);
            }
        }



        return inColor;
    }

    // Expands the points in parallel chunks, drops those on or outside the border and paints the rest.
    public final void applySelection(Bitmap inputBitmap, Set<PointF> points) {



        // With 100 points the granularity is 8, so a task is sent once a chunk reaches 9 points.
        // With fewer than 12 points it is 0, and each point becomes its own task.
        int granularity = points.size() / 12;

        Set chunk = new HashSet();
        Set results = new HashSet(13);

        for (PointF point : points) {
            chunk.add(point);

            if (chunk.size() > granularity) {
                // The chunk is copied because it is cleared right after the submit.
                Future future = executor.submit(new MaskWorker(new HashSet(chunk), 14));

                results.add(future);
                chunk.clear();
            }
        }

        // Add remaining points.
        if (chunk.size() > 0) {
            Future future = executor.submit(new MaskWorker(new HashSet(chunk), 14));
            results.add(future);
        }

        // Process results now.
        for (Object aResults : results) {
            // Futures are joined in HashSet order; if a get throws, that chunk's expansion is
            // skipped and the loop goes on.
            Future<Set> future = (Future<Set>) aResults;
            try {
                lastTask = future;
                // Blocking.
                Set expandedPoints = future.get();
                // The expansion is added to the caller's set, so the argument grows in place.
                points.addAll(expandedPoints);
            } catch (Exception e) {
            }
        }

        for (Iterator<PointF> iterator = points.iterator(); iterator.hasNext(); ) {
            PointF currentPoint = iterator.next();

            // Both bounds also drop column 0 and row 0; the upper bound keeps the later setPixel
            // inside the bitmap, e.g. width 100 keeps 0 < x < 100.
            if (currentPoint.x >= inputBitmap.getWidth() || currentPoint.x <= 0) {
                iterator.remove();
                continue;
            }

            if (currentPoint.y >= inputBitmap.getHeight() || currentPoint.y <= 0) {
                iterator.remove();
            }

        }


        int pix = (mode == MaskMode.BLUR) ? 0 : 0xFFFFFFFF;


        if (points.size() > 0) {
            Iterator<PointF> it = points.iterator();
            while (it.hasNext()) {
                PointF next = it.next();
                // The cast truncates, so x = 99.7 paints column 99.
                inputBitmap.setPixel((int) next.x, (int) next.y, pix);
            }
        }


    }
}
