package com.obrorix.torderex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.TypedValue;

/**
 * The app's own size and bitmap helpers.
 */
public class BitmapUtils {

    // dp to whole pixels.
    public static int dpToPx(Context context, float dp) {
        // The cast truncates, e.g. 1.5 dp at density 1.5 is 2.25 px, giving 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // A mutable copy of src scaled to width x height.
    public static Bitmap scaledMutableCopy(Bitmap src, int width, int height) {
        Bitmap scaled = Bitmap.createScaledBitmap(src, width, height, true);
        // createScaledBitmap can return src itself or an immutable bitmap; the copy makes sure a
        // Canvas can draw on the result.
        return scaled.isMutable() ? scaled : scaled.copy(Bitmap.Config.ARGB_8888, true);
    }

    // The image kept only where the mask is opaque, at the mask's size.
    public static Bitmap applyMask(Bitmap image, Bitmap mask) {
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Drawn unscaled at the origin; whatever lies beyond the mask's size is cut off.
        canvas.drawBitmap(image, 0, 0, null);
        // DST_IN keeps the image's pixels in proportion to the mask's alpha, so transparent mask
        // pixels clear them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(mask, 0, 0, paint);
        return result;
    }

    // A same-size copy of src turned by degrees about its centre.
    public static Bitmap rotate(Bitmap src, float degrees) {
        // Same size as src, so turned corners that leave the frame are cut off and the uncovered
        // corners stay transparent.
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees, src.getWidth() / 2f, src.getHeight() / 2f);
        canvas.drawBitmap(src, matrix, null);
        return result;
    }
}
