// Stand-in for the photo-filter library's geometry Point (com.zomato.photofilters), not served:
// x = input level, y = output level (0..255) of a tone-curve knot.
package com.zomato.photofilters.geometry;

public class Point {

    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
