/*
 * Holds one background layer entry (title, id, category id, a single image URL and a list of image
 * strings) and exposes each field through a plain getter.
 */
package com.obrorix.torderex.model;

import java.util.List;

public class DripBackgroundLayerModel {

    public String title;
    public int id;
    public int categoryId;
    public String image_url;
    public List<String> images;

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    /**
     * Returns the image_url field, which is the only field named in snake_case.
     */
    public String getImageUrl() {
        return image_url;
    }

    public String getTitle() {
        return title;
    }


}
