package com.obrorix.torderex.model;

/**
 * One quote, served as an image URL.
 */
public class QuotesSubCategoryDataListModel {

    public int id;
    /**
     * An image URL, not quote text; each quote is shown as a picture.
     */
    public String image;

    public String getImage() {
        return image;
    }
}
