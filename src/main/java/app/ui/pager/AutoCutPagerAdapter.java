/*
 * Pager adapter that shows a fixed number of background-category pages. Every page is a new
 * BackgroundCategoryFragment built from the same context and category adapter. The page count is
 * set once in the constructor.
 */
package app.ui.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.fragments.BackgroundCategoryFragment;
import com.obrorix.torderex.adapter.AutoCutBackGroundCategoryAdapterLightBlue;

public class AutoCutPagerAdapter extends FragmentPagerAdapter {
    public Context context;
    public AutoCutBackGroundCategoryAdapterLightBlue categoryAdapter;
    public int pageCount;

    public AutoCutPagerAdapter(Context context, FragmentManager fm, int pageCount, AutoCutBackGroundCategoryAdapterLightBlue adapter) {
        super(fm);
        this.context = context;
        this.pageCount = pageCount;
        this.categoryAdapter = adapter;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored, so every page gets identical arguments, including one shared
        // adapter.
        return new BackgroundCategoryFragment(this.context, this.categoryAdapter);
    }

    @Override
    public int getCount() {
        // Fixed when the adapter is built; changing the field later does not notify the pager.
        return this.pageCount;
    }
}
