/*
 * Builds the person mask for the neon screen off the main thread and then composes the effect
 * layers from it. doInBackground either reuses the MaskProcessor's cached mask for the same source
 * bitmap or downscales the source, segments it and scales the mask back up, and in both cases
 * stores the source and mask as the new cache. onPostExecute, on the main thread, cuts colorBitmap
 * with that mask, builds the other bitmaps and shows them in the activity's views before hiding
 * the loader.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.obrorix.torderex.R;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

import java.util.Set;

import app.editor.MaskProcessor;
import com.obrorix.torderex.utils.BitmapUtils;

public class NeonMaskTask extends AsyncTask{

    public final AssetManager assets;
    public final NeonEffectActivityLightBlue activity;
    public final Set pixelSet;
    public final Bitmap bitmap;

    public NeonMaskTask(NeonEffectActivityLightBlue neonActivity, AssetManager assets, Bitmap bitmap, Set set) {
        this.activity = neonActivity;
        this.assets = assets;
        this.bitmap = bitmap;
        this.pixelSet = set;
    }

    @Override
    public Object doInBackground(Object[] params) {

        // MaskProcessor.context is static and shared by every task, so it is set under the class
        // lock; the later work does not hold that lock.
        synchronized (MaskProcessor.class) {
            MaskProcessor.context = activity;
        }

        MaskProcessor processor = activity.effectHelper;
        Bitmap source = this.bitmap;
        Set selection = this.pixelSet;
        // Bitmap does not override equals, so this matches only the very bitmap object cached last
        // time, not an equal image.
        boolean sameSource = source.equals(processor.lastSourceBitmap);
        Bitmap mask = null;
        if (sameSource) {
            // Same input as last time: work on the cached mask instead of segmenting again
            Bitmap lastMask = processor.lastMaskBitmap;
            if (lastMask != null) {
                Bitmap lastSource = processor.lastSourceBitmap;
                if (lastSource != null) {
                    // The new selection is applied to the cached mask in place before it is copied
                    // out below.
                    processor.applySelection(lastMask, selection);
                    source = lastSource;
                    mask = lastMask;
                }
            }
        } else {
            // Downscale so that the longer side is 513 px
            float scale = 513.0F / Math.max(source.getWidth(), source.getHeight());
            // Example: a 1026 by 2052 source gives scale 513/2052 = 0.25, so the scaled bitmap is
            // Math.round(256.5) = 257 by 513.
            int scaledWidth = Math.round(source.getWidth() * scale);
            int scaledHeight = Math.round(source.getHeight() * scale);
            Bitmap scaled = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
            new Canvas(scaled)
                    .drawBitmap(source, new Rect(0, 0, source.getWidth(), source.getHeight()), new Rect(0, 0, scaledWidth, scaledHeight), null);
            int width = scaled.getWidth();
            int height = scaled.getHeight();
            if (width <= 513 && height <= 513) {
                int count = width * height;
                int[] pixels = new int[count];
                byte[] rgb = new byte[count * 3];
                int[] output = new int[count];
                scaled.getPixels(pixels, 0, width, 0, 0, width, height);
                // Each pixel's red, green and blue bytes are unpacked in that order into three
                // consecutive slots of rgb; alpha is dropped.
                for (int i = 0; i < count; i++) {
                    int color = pixels[i];
                    int offset = i * 3;
                    rgb[offset] = (byte) (color >> 16 & 0xff);
                    rgb[offset + 1] = (byte) (color >> 8 & 0xff);
                    rgb[offset + 2] = (byte) (color & 0xff);
                }
                mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // If segmenting with primaryLabels returns false, the same buffers are segmented
                // again with secondaryLabels.
                if (!processor.segment(width, height, output, mask, MaskProcessor.primaryLabels)) {
                    processor.segment(width, height, output, mask, MaskProcessor.secondaryLabels);
                }
            } else {
                mask = null;
            }
            Bitmap lastMask = processor.lastMaskBitmap;
            // The previous cache is recycled only when both bitmaps are set, and it is freed
            // before the new pair is stored below.
            if (lastMask != null && processor.lastSourceBitmap != null) {
                lastMask.recycle();
                processor.lastSourceBitmap.recycle();
                processor.lastMaskBitmap = null;
                processor.lastSourceBitmap = null;
            }
        }
        // The mask is copied at the source's full width and height and cached together with that
        // source.
        Bitmap result = BitmapUtils.scaledMutableCopy(mask, source.getWidth(), source.getHeight());
        processor.lastSourceBitmap = source;
        processor.lastMaskBitmap = result;
        return result;

    }

    @SuppressLint("ResourceType")
    @Override
    public void onPostExecute(Object objResult) {

        Bitmap bitmap = (Bitmap) objResult;

        Bitmap createdBitmap = BitmapUtils.applyMask(activity.colorBitmap,
                bitmap);


        // A fresh mask layer is built when there are no points or none exists yet; with an empty
        // points list it stays fully transparent, since a new ARGB_8888 bitmap starts transparent.
        if (activity.points.size() <= 0 || activity.maskBitmap == null) {
            activity.maskBitmap = Bitmap
                    .createBitmap(
                            activity.maskWidth,
                            activity.maskHeight,
                            Bitmap.Config.ARGB_8888);
            for (PointF p : activity.points) {
                activity.maskBitmap.setPixel((int) p.x,
                        (int) p.y,
                        activity.getResources().getColor(
                                android.R.color.transparent));
            }

            // It is then resized to the cut image so that drawing it at 0,0 below covers the same
            // area.
            activity.maskBitmap = BitmapUtils
                    .scaledMutableCopy(
                            activity.maskBitmap,
                            createdBitmap.getWidth(),
                            createdBitmap.getHeight());
        }

        activity.cutBitmap = Bitmap.createBitmap(createdBitmap);

        activity.blendBitmap = BitmapUtils.applyMask(activity.colorBitmap,
                activity.cutBitmap);


        // The two 180 degree turns bring the cut back to its first orientation before it masks
        // blendBitmap.
        Bitmap shadowBmp = BitmapUtils.rotate(activity.cutBitmap, 180.0f);

        Bitmap neonShadowBmp = BitmapUtils.rotate(shadowBmp, 180.0f);

        activity.cutBitmap = BitmapUtils.applyMask(activity.blendBitmap, neonShadowBmp);

        activity.effectBitmap = Bitmap.createBitmap(
                createdBitmap.getWidth(),
                createdBitmap.getHeight(),
                createdBitmap.getConfig());

        Canvas canvas = new Canvas(activity.effectBitmap);

        Matrix matrix = new Matrix();

        // colorBitmap is drawn first and maskBitmap over it, so the mask layer sits on top in
        // effectBitmap.
        canvas.drawBitmap(activity.colorBitmap, matrix, null);

        canvas.drawBitmap(activity.maskBitmap, 0, 0, null);

        activity.brushView.setImageBitmap(activity.effectBitmap);

        activity.backSpiralView.setImageResource(R.drawable.back_shape);

        activity.frontSpiralView.setImageResource(R.drawable.front_shape);

        activity.imageOriginalBackView.setImageBitmap(activity.originalBitmap);

        activity.hideLoader();
    }

}
