package app.ui.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import b.m.a.j;
import b.m.a.q;

import com.obrorix.torderex.adapter.DripBackgroundAdapterLightBlue;
import com.obrorix.torderex.model.DripBackgroundLayerModel;

import app.fragments.DripBackgroundFragment;

import java.util.ArrayList;

/**
 * Every page is built from the same layer list and adapter. The count is fixed when the pager is
 * built.
 */
public class DripBackgroundPagerAdapter extends q {
    public Context context;
    public ArrayList<DripBackgroundLayerModel> layers = new ArrayList<>();
    public DripBackgroundAdapterLightBlue layerAdapter;
    public int pageCount;

    public DripBackgroundPagerAdapter(Context context2, j fm, int pageCount2, ArrayList<DripBackgroundLayerModel> layers2, DripBackgroundAdapterLightBlue adapter) {
        super(fm);
        this.context = context2;
        this.pageCount = pageCount2;
        // The field starts with its own empty list, but this replaces it with the caller's list,
        // so the fragments see the caller's later changes.
        this.layers = layers2;
        this.layerAdapter = adapter;
    }

    @Override
    public Fragment e(int i) {
        // The position is ignored, so each page gets the same layers and adapter.
        return new DripBackgroundFragment(this.context, this.layers, this.layerAdapter);
    }

    @Override
    public int c() {
        return this.pageCount;
    }
}
