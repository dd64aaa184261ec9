/*
 * Click handler that dismisses the activity's backDialog and then finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

public class ImageAutoCutCloseListener implements View.OnClickListener {
    public final ImageAutoCutActivityLightBlue activity;
    public ImageAutoCutCloseListener(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish() so it is not left attached to a window that is
        // going away.
        activity.backDialog.dismiss();
        activity.finish();
    }
}
