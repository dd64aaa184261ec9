// Stand-in for the photo-filter library's ThumbnailsManager (com.zomato.photofilters), not served: the items to
// process and the processed items.
package com.zomato.photofilters.utils;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsManager {

    public static List<ThumbnailItem> filterThumbs = new ArrayList<>();
    public static List<ThumbnailItem> processedThumbs = new ArrayList<>();
}
