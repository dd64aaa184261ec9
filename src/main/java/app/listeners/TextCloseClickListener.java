/*
 * Click handler that dismisses the activity's backDialog and then finishes the activity, leaving
 * the text screen.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.TextMainActivityLightBlue;

public class TextCloseClickListener implements View.OnClickListener {
    public final TextMainActivityLightBlue activity;

    public TextCloseClickListener(TextMainActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
        activity.finish();
    }
}
