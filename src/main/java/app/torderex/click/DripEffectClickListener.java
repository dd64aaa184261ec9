package app.torderex.click;

import android.graphics.Bitmap;
import android.view.View;

import com.obrorix.torderex.adapter.DripEffectAdapterLightBlue;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

import app.listeners.DripBackgroundTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Selects a drip effect and reloads the current colour image so the new effect is composited on
 * top of it.
 */
public class DripEffectClickListener implements View.OnClickListener {

    public final DripEffectAdapterLightBlue adapter;
    public final int index;

    public DripEffectClickListener(DripEffectAdapterLightBlue adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }


    @Override
    public void onClick(View v) {
        DripEffectAdapterLightBlue holder = adapter;
        int position = index;

        for (int i = 0; i < holder.selections.size(); i++) {
            if (position == i)
                holder.selections.set(i, true);
            else
                holder.selections.set(i, false);
        }
        holder.notifyDataSetChanged();

        DripEffectAdapterLightBlue adapter = holder;
        DripEffectActivityLightBlue selectEffectMenuActivity = (DripEffectActivityLightBlue) adapter.context;
        // Stored on the activity so later colour changes reuse this effect.
        selectEffectMenuActivity.selectedDripEffect = holder.effectPaths.get(position);

        RequestBuilder<Bitmap> requestBuilder = Glide.with(selectEffectMenuActivity).asBitmap();
        // Reloads from backgroundImagePath, the path of the current background, layer or colour image.
        requestBuilder.load(selectEffectMenuActivity.backgroundImagePath);
        requestBuilder.into(new DripBackgroundTarget(selectEffectMenuActivity));
    }
}
