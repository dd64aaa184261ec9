/*
 * Renders the sticker editor's main layout into a PNG file in the app's external directory, then
 * opens the save screen with that file's path. It changes views and shows a Toast, so it has to
 * run on the main thread.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.utils.Utiles;

import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageRunnable implements Runnable {

    public final StickersMainActivityLightBlue activity;

    public SaveImageRunnable(StickersMainActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The name is the directory path plus the current time in milliseconds, so two saves in
        // the same millisecond use one file.
        String filename = Utiles.getExternalDirectoryPath(activity) + System
                .currentTimeMillis() + "helo.png";
        // The watermark is hidden before drawing so it is left out of the captured image; the
        // failure path shows it again.
        activity.waterMarkImage.setVisibility(View.GONE);
        try (FileOutputStream out = new FileOutputStream(filename)) {
            View view = activity.mainLayout;

            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), activity.mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

        } catch (IOException e) {
            Log.e("MainActivityLightBlue", "File not found: " + e.getMessage());
            // Nothing was saved, so neither the message nor the save screen follows, and the
            // screen is left as it was before the save.
            activity.waterMarkImage.setVisibility(View.VISIBLE);
            activity.hideLoader();
            return;
        }
        Toast.makeText(activity, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
        activity.openSaveScreen(filename);
    }
}
