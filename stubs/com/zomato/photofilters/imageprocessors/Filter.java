// Stand-in for the photo-filter library's Filter (com.zomato.photofilters), not served, in pure Java. The sub-filters
// run in list order on a copy of the pixels; the input bitmap is left as it is and a new ARGB_8888 bitmap is returned.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {

    private final List<SubFilter> subFilters = new ArrayList<>();
    public String name;

    public Filter() {
    }

    public Filter(String name) {
        this.name = name;
    }

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    public Bitmap processFilter(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (SubFilter subFilter : subFilters) {
            subFilter.process(px, w, h);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
