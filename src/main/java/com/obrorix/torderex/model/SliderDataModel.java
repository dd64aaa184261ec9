/*
 * Holds two NameOfCategory lists, one for background categories and one for template categories,
 * readable only through getters.
 */
package com.obrorix.torderex.model;

import java.util.List;

public class SliderDataModel {

    private List<NameOfCategory> BackgroundCategory;

    private List<NameOfCategory> TemplateCategory;

    public List<NameOfCategory> getBackgroundCategory() {
        return BackgroundCategory;
    }

    public List<NameOfCategory> getTemplateCategory() {
        return TemplateCategory;
    }
}
