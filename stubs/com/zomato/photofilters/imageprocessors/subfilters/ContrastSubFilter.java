// Stand-in for the photo-filter library's ContrastSubFilter (com.zomato.photofilters), not served:
// stretches each channel around 128 by the level (1 = no change).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {

    private final float level;

    public ContrastSubFilter(float level) {
        this.level = level;
    }

    @Override
    public void process(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            argb[i] = (c & 0xff000000) | (SubFilter.clamp((((c >> 16) & 0xff) - 128) * level + 128) << 16)
                    | (SubFilter.clamp((((c >> 8) & 0xff) - 128) * level + 128) << 8)
                    | SubFilter.clamp(((c & 0xff) - 128) * level + 128);
        }
    }
}
