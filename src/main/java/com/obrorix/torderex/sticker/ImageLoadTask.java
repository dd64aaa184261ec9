package com.obrorix.torderex.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a file path or URL into a bitmap off the main thread and hands it to the listener. A load
 * that fails delivers nothing.
 */
public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    public StickerActionListener listener;

    public ImageLoadTask(StickerActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Bitmap doInBackground(String... paths) {
        // Only the first path is loaded; any further ones are ignored.
        String path = paths[0];
        if (path == null) {
            return null;
        }
        // Anything without a scheme separator is read as a local file; decodeFile gives null when
        // it cannot decode.
        if (!path.contains("://")) {
            return BitmapFactory.decodeFile(path);
        }
        // Network read on the worker thread; any exception, a malformed URL included, becomes a
        // null result.
        try (InputStream in = new URL(path).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("ImageLoadTask", "Image not loaded: " + e.getMessage());
            return null;
        }
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
        // A null bitmap marks a failed load, and the listener is never called for it.
        if (bitmap != null) {
            listener.onBitmapLoaded(bitmap);
        }
    }

    public interface StickerActionListener {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
