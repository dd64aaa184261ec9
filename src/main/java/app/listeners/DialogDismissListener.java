/*
 * Click handler that dismisses the dialog passed in at construction; the activity argument is not
 * stored, so a click touches only that dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.obrorix.torderex.dashboard.TextMainActivityLightBlue;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(TextMainActivityLightBlue activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
