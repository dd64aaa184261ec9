// Stand-in for the photo-filter library's SaturationSubfilter (com.zomato.photofilters), not served:
// scales the HSV saturation by the level, kept within 0..1 (1 = no change, 0 or less = grey), hue and value kept.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {

    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public void process(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
            if (max == min) {
                continue;
            }
            float s = (max - min) / (float) max;
            // A channel's distance below the value is proportional to the saturation.
            float k = Math.max(0f, Math.min(level, 1f / s));
            argb[i] = (c & 0xff000000) | (SubFilter.clamp(max - (max - r) * k) << 16)
                    | (SubFilter.clamp(max - (max - g) * k) << 8) | SubFilter.clamp(max - (max - b) * k);
        }
    }
}
