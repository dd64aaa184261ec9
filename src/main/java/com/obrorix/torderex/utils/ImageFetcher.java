/*
 * Builds the album list from the MediaStore images table with one query per call. Each row becomes
 * one AlbumFile that goes into both the "All images" folder and its bucket's folder, so the two
 * lists share the same objects. Rows come newest first, so every list is newest first and buckets
 * appear in the order of their newest image.
 */
package com.obrorix.torderex.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.obrorix.torderex.model.AlbumFile;
import com.obrorix.torderex.model.AlbumFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Lists the gallery's images grouped by folder, with an "All images" folder always first.
 */
public class ImageFetcher {

    public ArrayList<AlbumFolder> getAllImage(Context context) {
        AlbumFolder allFolder = new AlbumFolder("All images");
        LinkedHashMap<String, AlbumFolder> folders = new LinkedHashMap<>();
        // Rows are read below by index, with 0 as the path and 1 as the bucket name, so reordering
        // this array changes what they read.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // A device without a media provider gives a null cursor, which leaves only the empty
        // "All images" folder.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String bucket = cursor.getString(1);
                    AlbumFile file = new AlbumFile(path);
                    allFolder.getAlbumFiles().add(file);
                    // Keying by display name merges same-named folders from different places into
                    // one; a null name forms its own folder.
                    AlbumFolder folder = folders.get(bucket);
                    if (folder == null) {
                        folder = new AlbumFolder(bucket);
                        folders.put(bucket, folder);
                    }
                    folder.getAlbumFiles().add(file);
                }
            } finally {
                cursor.close();
            }
        }
        ArrayList<AlbumFolder> albums = new ArrayList<>();
        albums.add(allFolder);
        albums.addAll(folders.values());
        return albums;
    }
}
