/*
 * Pager adapter for a fixed number of gallery pages. Every page is a new GalleryImageFragment that
 * wraps the same image list adapter.
 */
package app.ui.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrorix.torderex.adapter.GalleryImageListAdapterLightBlue;

import app.fragments.GalleryImageFragment;

public class GalleryPagerAdapter extends FragmentPagerAdapter {
    public GalleryImageListAdapterLightBlue imageAdapter;
    public int pageCount;

    public GalleryPagerAdapter(Context context, FragmentManager fm, int pageCount, GalleryImageListAdapterLightBlue adapter) {
        super(fm);
        this.pageCount = pageCount;
        this.imageAdapter = adapter;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored, so all pages show the same adapter.
        return new GalleryImageFragment(this.imageAdapter);
    }

    @Override
    public int getCount() {
        // The count is fixed at construction.
        return this.pageCount;
    }
}
