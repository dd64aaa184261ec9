/*
 * Wires this activity's views in the ButterKnife style. It sets the activity's view fields and
 * attaches debounced click handlers for save and back. Save renders mainLayout into a PNG file,
 * then reports success, opens the save screen and scans the file. unbind clears those fields and
 * handlers, and may be called only once per binding.
 */
package com.obrorix.torderex.dashboard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.utils.Utiles;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FilterActivityLightBlue_ViewBinding implements Unbinder {
    public FilterActivityLightBlue target;
    public View saveView;
    public View backView;

    public FilterActivityLightBlue_ViewBinding(final FilterActivityLightBlue activity, View view) {
        this.target = activity;
        activity.mainLayout = Utils.findRequiredViewAsType(view, R.id.rl_background_recy, "field 'mainLayout'", RelativeLayout.class);
        activity.bgImage = Utils.findRequiredViewAsType(view, R.id.iv_bg_image, "field 'bgImage'", ImageView.class);
        activity.filterRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_filter, "field 'filterRecyclerView'", RecyclerView.class);
        // This lookup only requires that the banner exist in the layout; the activity's adView
        // field is filled from the back dialog in onCreate.
        Utils.findRequiredViewAsType(view, R.id.av_banner, "field 'adView'", AdView.class);
        View saveView = Utils.findRequiredView(view, R.id.rl_save, "method 'onClickSave'");
        this.saveView = saveView;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                FilterActivityLightBlue filterActivity = activity;
                // tryAcquireClick gates the whole save, so a refused click writes nothing.
                if (filterActivity.tryAcquireClick()) {
                    // The millisecond timestamp gives each save its own file name, and the path is
                    // kept on the activity for the steps after the write.
                    filterActivity.savedPath = Utiles.getExternalDirectoryPath(filterActivity) + System.currentTimeMillis() + "filter.png";
                    // Try-with-resources closes the stream whether the PNG write succeeds or
                    // throws.
                    try (FileOutputStream out = new FileOutputStream(filterActivity.savedPath)) {
                        View mainLayout = filterActivity.mainLayout;
                        // The snapshot takes mainLayout's current size; createBitmap rejects a
                        // zero width or height, so the layout must already be measured.
                        Bitmap bitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // Laying the view out at its own current bounds before drawing places its
                        // children for this draw.
                        mainLayout.layout(mainLayout.getLeft(), mainLayout.getTop(), mainLayout.getRight(), mainLayout.getBottom());
                        mainLayout.draw(canvas);
                        // PNG is lossless, so the quality value has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } catch (IOException e) {
                        String message = "File not found: " +
                                e.getMessage();
                        Log.d("MainActivityPink", message);
                        // Nothing was saved, so the message, save screen and media scan are left out.
                        return;
                    }
                    Toast.makeText(filterActivity, "Image Saved Successfully", Toast.LENGTH_SHORT).show();
                    // The success message, save screen and media scan run only after the stream
                    // has been closed.
                    filterActivity.openSaveScreen(filterActivity.savedPath);
                    filterActivity.scanMediaFile(new File(filterActivity.savedPath));
                }
            }
        });
        View backView = Utils.findRequiredView(view, R.id.rl_back, "method 'onClickBackIcon'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The back icon behaves exactly like the hardware back button.
                activity.showExitDialog();
            }
        });
    }

    @Override
    public void unbind() {
        FilterActivityLightBlue activity = this.target;
        // The target being null marks a binding that has already been cleared.
        if (activity != null) {
            this.target = null;
            activity.mainLayout = null;
            activity.bgImage = null;
            activity.filterRecyclerView = null;
            // Clearing the listeners releases the click handlers, which hold the activity.
            this.saveView.setOnClickListener((View.OnClickListener) null);
            this.saveView = null;
            this.backView.setOnClickListener((View.OnClickListener) null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
