/*
 * Runnable that renders the quotes screen's mainLayout into a bitmap and writes it as a PNG to a
 * time-stamped file in the external directory from Utiles. It then shows a success toast and opens
 * the save screen with that path. The watermark view is hidden before drawing, so the saved image
 * leaves it out. On an IOException, the error is logged, the watermark is shown again, the loader
 * is hidden and no save screen opens.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.obrorix.torderex.dashboard.QuotesMainActivityLightBlue;
import com.obrorix.torderex.utils.Utiles;

import java.io.FileOutputStream;
import java.io.IOException;

import app.util.LogUtil;

public class SaveScreenshotTask implements Runnable {
    
    public final QuotesMainActivityLightBlue activity;
    
    public SaveScreenshotTask(QuotesMainActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // The file name is the directory path, then the current milliseconds, then helo.png, so
        // saves made at different moments get different names.
        String imagePath = Utiles.getExternalDirectoryPath(activity) + 
                System.currentTimeMillis() + "helo.png";
        
        activity.waterMarkImage.setVisibility(View.GONE);
        
        // try-with-resources closes the stream on both paths. The catch also covers the file
        // failing to open.
        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            
            View mainLayout = activity.mainLayout;
            Bitmap bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), 
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The view is laid out at its current bounds before it is drawn into the canvas.
            mainLayout.layout(mainLayout.getLeft(), mainLayout.getTop(), 
                    mainLayout.getRight(), mainLayout.getBottom());
            mainLayout.draw(canvas);
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            
        } catch (IOException e) {
            LogUtil.logError(e, LogUtil.startMessage("File not found: "), "MainActivityLightBlue");
            // Nothing was saved, so neither the message nor the save screen follows, and the
            // screen is left as it was before the save.
            activity.waterMarkImage.setVisibility(View.VISIBLE);
            activity.hideLoader();
            return;
        }
        
        Toast.makeText(activity, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
        activity.openSaveScreen(imagePath);
    }
}
