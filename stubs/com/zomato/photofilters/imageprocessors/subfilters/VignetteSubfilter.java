// Stand-in for the photo-filter library's VignetteSubfilter (com.zomato.photofilters), not served:
// darkens toward the corners by alpha/255 at most; the centre region is left as it is. The context is only kept.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubfilter implements SubFilter {

    private final Context context;
    private final int alpha;

    public VignetteSubfilter(Context context, int alpha) {
        this.context = context;
        this.alpha = alpha;
    }

    @Override
    public void process(int[] argb, int width, int height) {
        double cx = (width - 1) / 2.0, cy = (height - 1) / 2.0, corner = Math.hypot(cx, cy);
        for (int i = 0; i < argb.length; i++) {
            double dist = corner == 0 ? 0 : Math.hypot(i % width - cx, i / width - cy) / corner;
            // smoothstep from 0.4 to 1 of the distance
            double t = Math.max(0, Math.min(1, (dist - 0.4) / 0.6));
            double k = 1 - alpha / 255.0 * t * t * (3 - 2 * t);
            int c = argb[i];
            argb[i] = (c & 0xff000000) | (SubFilter.clamp(((c >> 16) & 0xff) * k) << 16)
                    | (SubFilter.clamp(((c >> 8) & 0xff) * k) << 8) | SubFilter.clamp((c & 0xff) * k);
        }
    }
}
