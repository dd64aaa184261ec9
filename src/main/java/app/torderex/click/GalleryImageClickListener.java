/*
 * Passes the file path of the tapped gallery image to the auto-cut activity that hosts the
 * adapter.
 */
package app.torderex.click;

import android.view.View;

import com.obrorix.torderex.adapter.GalleryImageListAdapterLightBlue;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

public class GalleryImageClickListener implements View.OnClickListener {

    public final GalleryImageListAdapterLightBlue adapter;
    public final int position;

    public GalleryImageClickListener(GalleryImageListAdapterLightBlue adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position captured when the listener was made picks the entry from adapter.dataList.
        int position = this.position;
        ((ImageAutoCutActivityLightBlue) adapter.context).onGalleryImageSelected(adapter.dataList.get(position).getPath());
    }
}
