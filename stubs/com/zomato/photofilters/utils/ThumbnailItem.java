// Stand-in for the photo-filter library's ThumbnailItem (com.zomato.photofilters), not served: the filter starts as
// an identity filter (no sub-filters).
package com.zomato.photofilters.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {

    public Bitmap image;
    public Filter filter = new Filter();
}
