package app.torderex.click;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.obrorix.torderex.adapter.QuotesAdapterLightBlue;

import app.fragments.QuotesFragment;
import b.m.a.j;
import b.m.a.q;

/**
 * Page adapter for the quotes screen; every page is a QuotesFragment sharing the same
 * QuotesAdapterLightBlue.
 */
public class QuotesPagerAdapter extends q {

    public Context context;
    public int count;
    public QuotesAdapterLightBlue quotesAdapterLightBlue;

    public QuotesPagerAdapter(Context context, j fm, int count, QuotesAdapterLightBlue quotesAdapterLightBlue) {
        super(fm);
        this.context = context;
        this.count = count;
        this.quotesAdapterLightBlue = quotesAdapterLightBlue;
    }

    @Override
    public int c() {
        return count;
    }

    @Override
    public Fragment e(int position) {
        // The position is ignored, so every page gets an identical, newly created fragment.
        return new QuotesFragment(context, quotesAdapterLightBlue);
    }
}
