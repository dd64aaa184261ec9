/*
 * Click handler that only dismisses the activity's backDialog, keeping the text screen open for
 * further editing.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.TextMainActivityLightBlue;

public class TextDismissListener implements View.OnClickListener {
    public final TextMainActivityLightBlue activity;

    public TextDismissListener(TextMainActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
    }
}
