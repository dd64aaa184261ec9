package app.ui.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import b.m.a.j;
import b.m.a.q;

import com.obrorix.torderex.adapter.GalleryImageListAdapterLightBlue;

import app.fragments.GalleryImageFragment;

/**
 * The context argument is not kept; each page gets only the shared image adapter.
 */
public class GalleryPagerAdapter extends q {
    public GalleryImageListAdapterLightBlue imageAdapter;
    public int pageCount;

    public GalleryPagerAdapter(Context context, j fm, int pageCount2, GalleryImageListAdapterLightBlue adapter) {
        super(fm);
        this.pageCount = pageCount2;
        this.imageAdapter = adapter;
    }

    @Override
    public Fragment e(int position) {
        // The position is ignored, so every page shows the same adapter.
        return new GalleryImageFragment(this.imageAdapter);
    }

    @Override
    public int c() {
        // This is fixed at construction and does not follow the adapter's data.
        return this.pageCount;
    }
}
