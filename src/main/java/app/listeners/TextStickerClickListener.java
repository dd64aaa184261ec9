/*
 * Turns the text typed in the activity's editText into a left-aligned sticker with the current
 * text color and typeface, adds it to the sticker holder, and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;

import com.obrorix.torderex.dashboard.TextMainActivityLightBlue;
import com.obrorix.torderex.sticker.Sticker;

public class TextStickerClickListener implements View.OnClickListener {
    public final TextMainActivityLightBlue activity;
    public final Dialog dialog;
    public TextStickerClickListener(TextMainActivityLightBlue activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Sticker sticker = new Sticker(activity.editText.getText().toString(),
                Paint.Align.LEFT, activity.textColor, activity.typeface);
        // blank text adds no sticker
        if (sticker.text.trim().length() != 0) {
            activity.stickerHolderView.addSticker(sticker, true);
        }
        // The dialog closes whether or not a sticker was added.
        dialog.dismiss();
    }
}
