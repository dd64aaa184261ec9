package com.obrorix.torderex.model;

/**
 * One gallery image, by its file path.
 */
public class AlbumFile {

    /**
     * Stored as given; neither null nor a missing file is checked here.
     */
    public String path;

    public AlbumFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
