package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.adapter.QuotesAdapterLightBlue;
import com.obrorix.torderex.dashboard.QuotesActivity;
import com.obrorix.torderex.model.QuotesSubCategoryDataListModel;
import com.obrorix.torderex.service.ResponseData;

import app.torderex.click.QuotesPagerAdapter;

import i.d_2;
import i.e0;
import i.f_2;

import java.util.ArrayList;

/**
 * Handles the sub-category response: fills the shared list, then builds the pager adapter with one
 * page per tab.
 */
public class QuotesSubCategoryCallback implements f_2<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> {

    private final QuotesActivity activity;

    public QuotesSubCategoryCallback(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call,
                  e0<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> response) {
        // Appended without clearing, so a later response adds to the items already held.
        activity.subCategories.addAll(response.b.getData());
        activity.quotesAdapter = new QuotesAdapterLightBlue(activity);
        // The adapter shares the activity's list rather than a copy, so later changes to
        // subCategories show in it.
        activity.quotesAdapter.dataList = activity.subCategories;
        QuotesPagerAdapter pagerAdapter = new QuotesPagerAdapter(activity, activity.r(),
                activity.tabLayout.getTabCount(), activity.quotesAdapter);
        activity.statuesPager.setAdapter(pagerAdapter);
        // Lets swipes in the pager move the selected tab.
        activity.statuesPager.b(new TabLayout.h_2(activity.tabLayout));
        TabLayout tabLayout = activity.tabLayout;
        QuotesTabSelectedListener listener = new QuotesTabSelectedListener(activity);
        // Only prevents a repeat add if the listener class defines equality; otherwise each
        // response adds a new listener.
        if (!tabLayout.H.contains(listener)) {
            tabLayout.H.add(listener);
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(d_2<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
