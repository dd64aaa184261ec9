/*
 * Holds a category name and its list of MainScreenSubTemplateBackgroundData entries; getTemplate
 * hands back the media list itself, not a copy.
 */
package com.obrorix.torderex.model;

import java.util.ArrayList;

public class MainScreenTemplateBackgroundData {

    public String category;
    public ArrayList<MainScreenSubTemplateBackgroundData> media;

    public String getCategory() {
        return category;
    }
    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<MainScreenSubTemplateBackgroundData> getTemplate() {
        return media;
    }

}
