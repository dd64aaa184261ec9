/*
 * Pager adapter for a fixed number of neon-background pages. Each page is a new
 * NeonBackgroundFragment built from the same context and category adapter. The page count is set
 * once in the constructor.
 */
package app.ui.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrorix.torderex.adapter.NeonBackgroundCategoryAdapterLightBlue;

import app.fragments.NeonBackgroundFragment;

public class NeonBackgroundPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public NeonBackgroundCategoryAdapterLightBlue categoryAdapter;
    public int pageCount;

    public NeonBackgroundPagerAdapter(Context context, FragmentManager fm, int pageCount, NeonBackgroundCategoryAdapterLightBlue adapter) {
        super(fm);
        this.context = context;
        this.pageCount = pageCount;
        this.categoryAdapter = adapter;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored, so every page gets identical arguments, including one shared
        // adapter.
        return new NeonBackgroundFragment(this.context, this.categoryAdapter);
    }

    @Override
    public int getCount() {
        // Fixed when the adapter is built; changing the field later does not notify the pager.
        return this.pageCount;
    }
}
