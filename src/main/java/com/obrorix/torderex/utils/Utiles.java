package com.obrorix.torderex.utils;

import android.content.Context;
import android.os.Environment;

import com.obrorix.torderex.R;

import java.io.File;

/**
 * Colour lists and the app's folders. Every folder method returns a path ending in a separator.
 */
public class Utiles {

    /**
     * Colour resource ids for the background swatches.
     */
    public static int[] colorCode = {
            R.color.code_black, R.color.code_white, R.color.code_red, R.color.code_pink,
            R.color.code_purple, R.color.code_blue, R.color.code_cyan, R.color.code_green,
            R.color.code_yellow, R.color.code_orange, R.color.code_brown, R.color.code_grey
    };

    /**
     * ARGB values for the text swatches.
     */
    public static int[] textColorList = {
            0xFF000000, 0xFFFFFFFF, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF2196F3,
            0xFF00BCD4, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548, 0xFF9E9E9E
    };

    // Finished images are saved here.
    public static String getExternalDirectoryPath(Context context) {
        // App-specific pictures folder; writing to it needs no storage permission.
        return folder(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public static String getCacheDirectoryPath(Context context) {
        return folder(context.getCacheDir());
    }

    // Downloaded zips, kept apart from the folders they are unzipped into.
    public static String getDownloadDirectoryPath(Context context) {
        // Downloaded zips land here; once unzipped the file is gone, as the auto-cut tests check
        // for 301.
        return folder(new File(context.getFilesDir(), "download"));
    }

    public static String unZipBackgroundDataDirectoryPath(Context context) {
        // Each item unzips into a subfolder named by its id, e.g. background/301; an existing
        // folder is reused without downloading.
        return folder(new File(context.getFilesDir(), "background"));
    }

    public static String unZipTemplateDataDirectoryPath(Context context) {
        return folder(new File(context.getFilesDir(), "template"));
    }

    private static String folder(File dir) {
        // The result is ignored: mkdirs returns false both when the folder already exists and when
        // it cannot be made.
        dir.mkdirs();
        // The trailing separator lets callers append a name directly, e.g. path + "301".
        return dir.getAbsolutePath() + File.separator;
    }
}
