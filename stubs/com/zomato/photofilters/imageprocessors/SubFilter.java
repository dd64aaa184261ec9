// Stand-in for the photo-filter library's SubFilter type (com.zomato.photofilters), not served: works in place on ARGB
// pixels.
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {

    void process(int[] argb, int width, int height);

    static int clamp(double v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) Math.round(v);
    }
}
