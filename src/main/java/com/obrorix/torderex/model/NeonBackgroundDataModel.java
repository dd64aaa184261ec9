package com.obrorix.torderex.model;

/**
 * One neon background: a thumbnail for the list and the full image.
 */
public class NeonBackgroundDataModel {

    public int id;
    public String thumb_url;
    public String image_url;

    /**
     * Shown in the list; getImage_url gives the full-size picture.
     */
    public String getThumb_url() {
        return thumb_url;
    }

    public String getImage_url() {
        return image_url;
    }
}
