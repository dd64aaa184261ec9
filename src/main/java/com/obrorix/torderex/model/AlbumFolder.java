/*
 * Pairs a folder name with its images; getAlbumFiles returns the field itself, so callers fill the
 * folder by adding to that list.
 */
package com.obrorix.torderex.model;

import java.util.ArrayList;

/**
 * One gallery folder (bucket) and its images.
 */
public class AlbumFolder {

    public String name;
    public ArrayList<AlbumFile> albumFiles = new ArrayList<>();

    public AlbumFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<AlbumFile> getAlbumFiles() {
        return albumFiles;
    }
}
