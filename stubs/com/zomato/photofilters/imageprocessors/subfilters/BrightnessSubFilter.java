// Stand-in for the photo-filter library's BrightnessSubFilter (com.zomato.photofilters), not served:
// adds the level to R, G and B (0 = no change, negative = darker).
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {

    private final int level;

    public BrightnessSubFilter(int level) {
        this.level = level;
    }

    @Override
    public void process(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            argb[i] = (c & 0xff000000) | (SubFilter.clamp(((c >> 16) & 0xff) + level) << 16)
                    | (SubFilter.clamp(((c >> 8) & 0xff) + level) << 8) | SubFilter.clamp((c & 0xff) + level);
        }
    }
}
