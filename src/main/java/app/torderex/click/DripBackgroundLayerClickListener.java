/*
 * Loads the tapped layer image into the drip editor as its background, taking the path from the
 * layer adapter's current imagePaths.
 */
package app.torderex.click;

import android.view.View;

import com.obrorix.torderex.adapter.DripBackgroundLayerAdapterLightBlue;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

public class DripBackgroundLayerClickListener implements View.OnClickListener {

    public final DripBackgroundLayerAdapterLightBlue adapter;
    public final int index;

    public DripBackgroundLayerClickListener(DripBackgroundLayerAdapterLightBlue adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        ((DripEffectActivityLightBlue) adapter.context).loadBackgroundImage(adapter.imagePaths.get(index));
    }
}
