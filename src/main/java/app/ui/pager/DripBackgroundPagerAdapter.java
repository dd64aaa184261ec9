/*
 * Pager adapter for a fixed number of drip-background pages. Each page is a new
 * DripBackgroundFragment that gets the same context, layer list and layer adapter. All pages
 * therefore share one list and one adapter.
 */
package app.ui.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrorix.torderex.adapter.DripBackgroundAdapterLightBlue;
import com.obrorix.torderex.model.DripBackgroundLayerModel;

import app.fragments.DripBackgroundFragment;

import java.util.ArrayList;

public class DripBackgroundPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so pages see the caller's
     * list itself and any changes made to it.
     */
    public ArrayList<DripBackgroundLayerModel> layers = new ArrayList<>();
    public DripBackgroundAdapterLightBlue layerAdapter;
    public int pageCount;

    public DripBackgroundPagerAdapter(Context context, FragmentManager fm, int pageCount, ArrayList<DripBackgroundLayerModel> layers, DripBackgroundAdapterLightBlue adapter) {
        super(fm);
        this.context = context;
        this.pageCount = pageCount;
        this.layers = layers;
        this.layerAdapter = adapter;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored; each call builds a fresh fragment over the shared layer list.
        return new DripBackgroundFragment(this.context, this.layers, this.layerAdapter);
    }

    @Override
    public int getCount() {
        // The page count comes from the constructor, not from the size of the layer list.
        return this.pageCount;
    }
}
