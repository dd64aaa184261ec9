/*
 * Click handler that only dismisses the activity's dialog and leaves the activity running.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;

public class StickersDismissListener implements View.OnClickListener {
    public final StickersMainActivityLightBlue activity;
    public StickersDismissListener(StickersMainActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
