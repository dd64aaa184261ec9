package app.torderex.click;

import android.graphics.Bitmap;
import android.view.View;

import com.obrorix.torderex.adapter.DripEffectAdapterLightBlue;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

import app.listeners.DripBackgroundTarget;
import d.b.a.b_2;
import d.b.a.g_2;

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
        holder.a.b();

        DripEffectAdapterLightBlue adapter = holder;
        DripEffectActivityLightBlue selectEffectMenuActivity = (DripEffectActivityLightBlue) adapter.context;
        // Stored on the activity so later colour changes reuse this effect.
        selectEffectMenuActivity.selectedDripEffect = holder.effectPaths.get(position);

        g_2<Bitmap> requestBuilder = b_2.e(selectEffectMenuActivity).i();
        // Reloads from selectedColor, so it must already hold a path written by the colour step.
        requestBuilder.z(selectEffectMenuActivity.selectedColor);
        requestBuilder.v(new DripBackgroundTarget(selectEffectMenuActivity));
    }
}
