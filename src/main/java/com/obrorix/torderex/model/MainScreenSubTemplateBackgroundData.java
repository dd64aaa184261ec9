package com.obrorix.torderex.model;

/**
 * One background or template: a thumbnail and the zip holding its images; the id names the
 * downloaded file and its folder.
 */
public class MainScreenSubTemplateBackgroundData {

    /**
     * Also names the unzipped folder, e.g. 301 under the background folder.
     */
    public int id;
    public String image_url;
    public String zip_url;

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getZip_url() {
        return zip_url;
    }
}
