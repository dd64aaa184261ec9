/*
 * Applies the colour at one palette index to whichever editor owns the adapter, after marking that
 * index as the only selected item. The drip editor paints its background view and saves a snapshot
 * as a cache PNG. It then rescales the snapshot and reloads the current drip effect over it. The
 * neon editor paints its back view and resizes its main layout, and the text editor recolours its
 * text. The three type checks are independent, and the adapter is refreshed last so the selection
 * mark redraws.
 */
package app.torderex.click;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.obrorix.torderex.adapter.ColorEffectAdapterLightBlue;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.dashboard.TextMainActivityLightBlue;
import com.obrorix.torderex.utils.Utiles;

import app.listeners.EffectBitmapTarget;
import app.util.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ColorEffectClickListener implements View.OnClickListener {

    public final ColorEffectAdapterLightBlue adapter;
    public final int colorIndex;

    public ColorEffectClickListener(ColorEffectAdapterLightBlue adapter, int colorIndex) {
        this.adapter = adapter;
        this.colorIndex = colorIndex;
    }

    @Override
    public void onClick(View v) {
        int position = colorIndex;

        // Leaves exactly one true entry, at the tapped index; if colorIndex is past the end of the
        // list, every entry ends false.
        for (int x = 0; x < adapter.selections.size(); x++) {

            if (position == x)
                adapter.selections.set(x, true);
            else
                adapter.selections.set(x, false);
        }

        if ((adapter.context instanceof DripEffectActivityLightBlue)) {
            DripEffectActivityLightBlue dripActivity = (DripEffectActivityLightBlue) adapter.context;

            // Clearing the bitmap lets the new background colour show, so the view captured below
            // holds the colour rather than a previous image.
            dripActivity.bgImage.setImageBitmap(null);
            dripActivity.bgImage.setBackgroundColor(dripActivity.getResources().getColor(Utiles.colorCode[position]));
            // A timestamp in the name gives each snapshot its own file in the cache directory
            // instead of reusing one.
            dripActivity.selectedLayerName = Utiles.getCacheDirectoryPath(dripActivity) + System.currentTimeMillis() + ".png";
            // The snapshot must be on disk before decodeFile below reads it back. A write failure
            // is only logged, and the code goes on to decode the file.
            try (FileOutputStream out = new FileOutputStream(dripActivity.selectedLayerName)) {
                dripActivity.captureView(dripActivity.bgImage).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                LogUtil.logError(e, LogUtil.startMessage("File not found: "), "MainActivityLightBlue");
            }
            // Rescales the capture to 1042x1460 and writes it back over the same file, so
            // backgroundImagePath then points at an image of that fixed size.
            Bitmap scaledCapture = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(dripActivity.selectedLayerName), 1042, 1460, false);
            String overlayLayerPath = dripActivity.selectedLayerName;
            final File output = new File(overlayLayerPath);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(output);
                scaledCapture.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            dripActivity.backgroundImagePath = output.getAbsolutePath();

            // Loads the drip effect that DripEffectClickListener stored and hands it to
            // EffectBitmapTarget together with the scaled colour capture.
            RequestBuilder<Bitmap> builder = Glide.with(dripActivity).asBitmap();
            builder.load(dripActivity.selectedDripEffect);
            builder.into(new EffectBitmapTarget(dripActivity, scaledCapture));
        }

        if ((adapter.context instanceof NeonEffectActivityLightBlue)) {
            NeonEffectActivityLightBlue neonEffectActivityLightBlue = (NeonEffectActivityLightBlue) adapter.context;

            NeonEffectActivityLightBlue.imageOriginalBackView.setImageDrawable(null);
            NeonEffectActivityLightBlue.imageOriginalBackView.setBackgroundColor(neonEffectActivityLightBlue.getResources().getColor(Utiles.colorCode[position]));

            // Adjust the width of main layout based on the height
            int height = neonEffectActivityLightBlue.layoutHeight;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) neonEffectActivityLightBlue.mainLayout.getLayoutParams();
            // Keeps the 1042:1460 shape of the saved images, since width = 1042 / (1460 / height).
            // A height of 730 gives 1042 / 2 = 521, and a height of 1460 gives 1042.
            layoutParams.width = (int) (1042 / ((float) 1460 / height));
            layoutParams.height = height;
            neonEffectActivityLightBlue.mainLayout.setLayoutParams(layoutParams);
        }


        if ((adapter.context instanceof TextMainActivityLightBlue)) {
            TextMainActivityLightBlue textActivity = ((TextMainActivityLightBlue) adapter.context);
            // Here the position indexes textColorList, while the other two branches index
            // colorCode, so both arrays must cover every position the adapter shows.
            textActivity.editText.setTextColor(Utiles.textColorList[position]);
            textActivity.textColor = Utiles.textColorList[position];
        }

        // Runs after all branches so the new selection mark is drawn whichever editor handled the
        // colour.
        adapter.notifyDataSetChanged();
    }
}
