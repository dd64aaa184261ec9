/*
 * Pager adapter for a fixed number of neon sub-category pages. Each page is a new
 * NeonSubCategoryFragment built from the same context and sub-category adapter. The page count is
 * set once in the constructor.
 */
package app.ui.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrorix.torderex.adapter.NeonSubCategoryAdapterLightBlue;

import app.fragments.NeonSubCategoryFragment;

public class NeonSubCategoryPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public NeonSubCategoryAdapterLightBlue subCategoryAdapter;
    public int pageCount;

    public NeonSubCategoryPagerAdapter(Context context, FragmentManager fm, int pageCount, NeonSubCategoryAdapterLightBlue adapter) {
        super(fm);
        this.context = context;
        this.pageCount = pageCount;
        this.subCategoryAdapter = adapter;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored, so every page gets identical arguments, including one shared
        // adapter.
        return new NeonSubCategoryFragment(this.context, this.subCategoryAdapter);
    }

    @Override
    public int getCount() {
        // Fixed when the adapter is built; changing the field later does not notify the pager.
        return this.pageCount;
    }
}
