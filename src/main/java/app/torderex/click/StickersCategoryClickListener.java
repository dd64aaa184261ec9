/*
 * Starts loading a sticker category by passing the tapped model's image URL to a new ImageLoadTask
 * tied to the stickers activity.
 */
package app.torderex.click;

import android.view.View;

import com.obrorix.torderex.adapter.StickersCategoryDataAdapterLightBlue;
import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.model.StickersCategoryNameModel;

import com.obrorix.torderex.sticker.ImageLoadTask;

public class StickersCategoryClickListener implements View.OnClickListener {

    public final StickersCategoryDataAdapterLightBlue adapter;
    public final StickersCategoryNameModel model;

    public StickersCategoryClickListener(StickersCategoryDataAdapterLightBlue adapter, StickersCategoryNameModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        StickersMainActivityLightBlue activity = (StickersMainActivityLightBlue) adapter.context;
        String url = model.getImage_url();

        // Each tap creates its own task and starts it with the URL as its only argument.
        new ImageLoadTask(activity).execute(url);
    }
}
