// Stand-in for com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer (Huawei ML Kit, not served).
// The foreground is computed from the input: a same-size copy in which the pixels connected to the border whose colour
// is close to the per-channel median colour of the 1-px border are made transparent. Any exception gives a failed task.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {

    /** Largest squared RGB distance from the border's median colour that still counts as backdrop. */
    private static final int THRESHOLD = 60 * 60;

    /**
     * Segments on the calling thread before returning, unlike ML Kit, which works in the
     * background with a trained model; here only the border colour matters.
     */
    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        try {
            return new Task<>(new MLImageSegmentation(foreground(frame.readBitmap())), null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }

    private static Bitmap foreground(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);

        int[][] counts = new int[3][256];
        int n = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if (x == 0 || y == 0 || x == w - 1 || y == h - 1) {
                counts[0][(px[i] >> 16) & 0xff]++;
                counts[1][(px[i] >> 8) & 0xff]++;
                counts[2][px[i] & 0xff]++;
                n++;
            }
        }
        int mr = median(counts[0], n), mg = median(counts[1], n), mb = median(counts[2], n);

        boolean[] seen = new boolean[px.length];
        int[] queue = new int[px.length];
        int head = 0, tail = 0;
        for (int i = 0; i < px.length; i++) {
            int x = i % w, y = i / w;
            if ((x == 0 || y == 0 || x == w - 1 || y == h - 1) && close(px[i], mr, mg, mb)) {
                seen[i] = true;
                queue[tail++] = i;
            }
        }
        while (head < tail) {
            int i = queue[head++];
            int x = i % w, y = i / w;
            int[] next = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
            for (int j : next) {
                if (j >= 0 && !seen[j] && close(px[j], mr, mg, mb)) {
                    seen[j] = true;
                    queue[tail++] = j;
                }
            }
        }
        for (int k = 0; k < tail; k++) {
            px[queue[k]] = 0;
        }

        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** The value below which half of the n counted values lie. */
    private static int median(int[] counts, int n) {
        int v = 0, seen = counts[0];
        while (seen * 2 < n) {
            seen += counts[++v];
        }
        return v;
    }

    private static boolean close(int c, int mr, int mg, int mb) {
        int dr = ((c >> 16) & 0xff) - mr, dg = ((c >> 8) & 0xff) - mg, db = (c & 0xff) - mb;
        return dr * dr + dg * dg + db * db <= THRESHOLD;
    }
}
