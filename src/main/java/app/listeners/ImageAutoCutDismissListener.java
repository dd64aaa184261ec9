/*
 * Click handler that only dismisses the activity's backDialog and leaves the activity running.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

public class ImageAutoCutDismissListener implements View.OnClickListener {
    public final ImageAutoCutActivityLightBlue activity;
    public ImageAutoCutDismissListener(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
    }
}
