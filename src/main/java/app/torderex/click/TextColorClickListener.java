/*
 * Sets the text editor's colour from the tapped palette entry and records that entry as the
 * adapter's selected position.
 */
package app.torderex.click;

import android.view.View;

import com.obrorix.torderex.adapter.TextColorEffectAdapterLightBlue;
import com.obrorix.torderex.dashboard.TextMainActivityLightBlue;
import com.obrorix.torderex.utils.Utiles;

public class TextColorClickListener implements View.OnClickListener {

    public final TextColorEffectAdapterLightBlue adapter;
    public final int index;

    public TextColorClickListener(TextColorEffectAdapterLightBlue adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        int position = index;

        // For other contexts nothing happens, not even the selection update, so the highlight
        // moves only inside the text editor.
        if ((adapter.context instanceof TextMainActivityLightBlue)) {
            TextMainActivityLightBlue textActivity = ((TextMainActivityLightBlue) adapter.context);
            textActivity.editText.setTextColor(Utiles.textColorList[position]);
            textActivity.textColor = Utiles.textColorList[position];
            // A single selected index stands in for the per-item boolean list that the other
            // colour adapters use, and the refresh redraws the highlight.
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
        }
    }
}
