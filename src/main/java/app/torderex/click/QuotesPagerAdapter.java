/*
 * Supplies pages of quotes to a ViewPager. It offers a fixed number of pages, and each is a new
 * QuotesFragment given the same context and the same QuotesAdapterLightBlue.
 */
package app.torderex.click;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obrorix.torderex.adapter.QuotesAdapterLightBlue;

import app.fragments.QuotesFragment;

public class QuotesPagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public int count;
    public QuotesAdapterLightBlue quotesAdapterLightBlue;

    public QuotesPagerAdapter(Context context, FragmentManager fm, int count, QuotesAdapterLightBlue quotesAdapterLightBlue) {
        super(fm);
        this.context = context;
        this.count = count;
        this.quotesAdapterLightBlue = quotesAdapterLightBlue;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Fragment getItem(int position) {
        // position is not used, so every page is built alike and all of them share one adapter
        // instance.
        return new QuotesFragment(context, quotesAdapterLightBlue);
    }
}
