/*
 * Saves what the main layout shows as a PNG file: the watermark is hidden, the layout is drawn
 * into a new ARGB_8888 bitmap of the layout's size, and the bitmap is compressed into the file. On
 * success a toast appears and the activity opens its save screen with the file path; an I/O
 * failure restores the watermark instead.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrorix.torderex.dashboard.TextMainActivityLightBlue;
import com.obrorix.torderex.utils.Utiles;

import java.io.FileOutputStream;
import java.io.IOException;

public class SaveCanvasTask implements Runnable {
    public final TextMainActivityLightBlue activity;
    public SaveCanvasTask(TextMainActivityLightBlue activity) {
        this.activity = activity;
    }

    public void run() {
        // The name is the external directory path joined directly to the current time in
        // milliseconds and a fixed suffix, so saves in different milliseconds get different files.
        String imgSaved = Utiles.getExternalDirectoryPath(activity) + System.currentTimeMillis() + "helo.png";
        // Hidden before drawing so the watermark is left out of the saved image.
        activity.waterMarkImage.setVisibility(View.GONE);
        try (FileOutputStream fileOutputStream = new FileOutputStream(imgSaved)) {
            Bitmap bitmap = Bitmap.createBitmap(activity.mainLayout.getWidth(),
                    activity.mainLayout.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            activity.mainLayout.layout(activity.mainLayout.getLeft(), activity.mainLayout.getTop(),
                    activity.mainLayout.getRight(), activity.mainLayout.getBottom());
            activity.mainLayout.draw(canvas);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (IOException e) {
            Log.e("MainActivityLightBlue", "File not found: " + e.getMessage());
            // Nothing was saved, so neither the message nor the save screen follows, and the
            // screen is left as it was before the save.
            activity.waterMarkImage.setVisibility(View.VISIBLE);
            activity.hideLoader();
            return;
        }
        Toast.makeText(activity, "Image saved Successfully", Toast.LENGTH_SHORT).show();
        activity.openSaveScreen(imgSaved);
    }
}
