// Stand-in for the photo-filter library's ColorOverlaySubFilter (com.zomato.photofilters), not served:
// adds depth * red, depth * green and depth * blue to the channels.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {

    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void process(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            argb[i] = (c & 0xff000000) | (SubFilter.clamp(((c >> 16) & 0xff) + depth * red) << 16)
                    | (SubFilter.clamp(((c >> 8) & 0xff) + depth * green) << 8)
                    | SubFilter.clamp((c & 0xff) + depth * blue);
        }
    }
}
