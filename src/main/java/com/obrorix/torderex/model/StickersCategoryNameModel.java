package com.obrorix.torderex.model;

/**
 * A sticker category or a sticker: the same fields serve both lists.
 */
public class StickersCategoryNameModel {

    /**
     * For a category, sent as the {id} path segment of the items request.
     */
    public int id;
    public String name;
    public String image_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }
}
