/*
 * Handles a tap on a drip background category. It marks the category as the only selection and
 * loads its main image into the drip editor. It then shows the layer strip in place of the single
 * layer image and fills the layer adapter with the category's images.
 */
package app.torderex.click;

import android.view.View;

import com.obrorix.torderex.adapter.DripBackgroundAdapterLightBlue;
import com.obrorix.torderex.adapter.DripBackgroundLayerAdapterLightBlue;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;
import com.obrorix.torderex.model.DripBackgroundLayerModel;

import java.util.ArrayList;

public class DripBackgroundClickListener implements View.OnClickListener {

    public final DripBackgroundAdapterLightBlue adapter;
    public final DripBackgroundLayerModel model;
    public final int index;

    public DripBackgroundClickListener(DripBackgroundAdapterLightBlue adapter, int index, DripBackgroundLayerModel model) {
        this.adapter = adapter;
        this.index = index;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        int position = index;

        for (int x = 0; x < adapter.selections.size(); x++) {
            if (position == x)
                adapter.selections.set(x, true);
            else
                adapter.selections.set(x, false);
        }

        DripEffectActivityLightBlue activityLightBlue = (DripEffectActivityLightBlue) adapter.context;
        DripBackgroundLayerModel layerModel = model;
        activityLightBlue.loadBackgroundImage(layerModel.getImageUrl());
        // A new list receives the category's images, so the layer adapter keeps its own list
        // rather than the model's.
        ArrayList<String> mData = new ArrayList<>();
        activityLightBlue.layerBgLayout.setVisibility(View.VISIBLE);
        activityLightBlue.layerImage.setVisibility(View.GONE);

        mData.addAll(layerModel.getImages());
        DripBackgroundLayerAdapterLightBlue layerAdapter = activityLightBlue.layerAdapter;
        // DripBackgroundLayerClickListener reads imagePaths when tapped, so taps on the refreshed
        // strip load images of this category.
        layerAdapter.imagePaths = mData;
        layerAdapter.notifyDataSetChanged();

        adapter.notifyDataSetChanged();
    }
}
