package com.obrorix.torderex.model;

/**
 * One neon ring: a thumbnail and the two halves drawn in front of and behind the person.
 */
public class NeonEffectModel {

    public int id;
    public String thumb_url;
    /**
     * The half drawn over the person; back_image_url is drawn behind.
     */
    public String top_image_url;
    public String back_image_url;

    public String getThumb_url() {
        return thumb_url;
    }

    public String getTop_image_url() {
        return top_image_url;
    }

    public String getBack_image_url() {
        return back_image_url;
    }
}
