package app.ui.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import b.m.a.j;
import b.m.a.q;

import com.obrorix.torderex.adapter.StickersCategoryDataAdapterLightBlue;

import app.fragments.StickersCategoryFragment;

/**
 * Every position gets a new fragment on the same shared category adapter, and the page count is
 * fixed when the pager is built.
 */
public class StickersPagerAdapter extends q {
    public Context context;
    public StickersCategoryDataAdapterLightBlue categoryAdapter;
    public int pageCount;

    public StickersPagerAdapter(Context context2, j fm, int pageCount2, StickersCategoryDataAdapterLightBlue adapter) {
        super(fm);
        this.context = context2;
        this.pageCount = pageCount2;
        this.categoryAdapter = adapter;
    }

    @Override
    public Fragment e(int position) {
        // Nothing depends on the position, so all pages show the same adapter's content.
        return new StickersCategoryFragment(this.context, this.categoryAdapter);
    }

    @Override
    public int c() {
        // This is the count passed to the constructor. It does not follow changes in the adapter's
        // data.
        return this.pageCount;
    }
}
