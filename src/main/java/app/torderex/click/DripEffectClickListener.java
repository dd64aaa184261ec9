/*
 * Selects a drip effect by marking it as the only chosen item and storing its path on the drip
 * editor as selectedDripEffect. It then reloads the current background image through Glide into a
 * DripBackgroundTarget.
 */
package app.torderex.click;

import android.graphics.Bitmap;
import android.view.View;

import com.obrorix.torderex.adapter.DripEffectAdapterLightBlue;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

import app.listeners.DripBackgroundTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class DripEffectClickListener implements View.OnClickListener {

    public final DripEffectAdapterLightBlue adapter;
    public final int index;

    public DripEffectClickListener(DripEffectAdapterLightBlue adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }


    @Override
    public void onClick(View v) {
        int position = index;

        // Only the tapped entry ends true, unless index lies outside the list, in which case none
        // do.
        for (int i = 0; i < adapter.selections.size(); i++) {
            if (position == i)
                adapter.selections.set(i, true);
            else
                adapter.selections.set(i, false);
        }
        adapter.notifyDataSetChanged();

        DripEffectActivityLightBlue dripActivity = (DripEffectActivityLightBlue) adapter.context;
        // Stored before the load starts; ColorEffectClickListener reads this same field when a
        // colour is picked later.
        dripActivity.selectedDripEffect = adapter.effectPaths.get(position);

        RequestBuilder<Bitmap> requestBuilder = Glide.with(dripActivity).asBitmap();
        // Reloads from backgroundImagePath, the path of the current background, layer or colour image.
        requestBuilder.load(dripActivity.backgroundImagePath);
        requestBuilder.into(new DripBackgroundTarget(dripActivity));
    }
}
