/*
 * Streams the zip once, entry by entry, writing each file under destDir through one 8 KB buffer.
 * Entries whose resolved path would fall outside destDir are skipped. An I/O error stops
 * extraction and leaves files already written in place.
 */
package com.obrorix.torderex.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Extracts a downloaded zip into a folder.
 */
public class ZipFileManager {

    // Creates destDir and writes each entry under its name; errors are only logged.
    public static void unZipDirectory(String zipFilePath, String destDir) {
        File dir = new File(destDir);
        dir.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFilePath))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // Example: destDir /d with entry ../x resolves to /x, which does not start with
                // /d/, so the entry is skipped.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    // read returns only the current entry's bytes and -1 at its end, so each file
                    // gets exactly its own data.
                    while ((n = zip.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        } catch (IOException e) {
            Log.e("ZipFileManager", "Unzip failed: " + e.getMessage());
        }
    }
}
