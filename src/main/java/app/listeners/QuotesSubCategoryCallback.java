/*
 * Takes the quotes returned for the first category and wires them into a new
 * QuotesAdapterLightBlue and a QuotesPagerAdapter. It then links pager and tabs both ways: page
 * swipes move the tab selection, and tab selections are handled by QuotesTabListener. It runs
 * after QuotesCategoryCallback has built the tabs.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.adapter.QuotesAdapterLightBlue;
import com.obrorix.torderex.dashboard.QuotesActivity;
import com.obrorix.torderex.model.QuotesSubCategoryDataListModel;
import com.obrorix.torderex.service.ResponseData;

import app.torderex.click.QuotesPagerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class QuotesSubCategoryCallback implements Callback<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> {

    private final QuotesActivity activity;

    public QuotesSubCategoryCallback(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call,
                  Response<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Items are appended to subCategories, and the adapter then receives that same list as its
        // dataList, not a copy.
        activity.subCategories.addAll(response.body().getData());
        activity.quotesAdapter = new QuotesAdapterLightBlue(activity);
        activity.quotesAdapter.dataList = activity.subCategories;
        // The page count comes from tabLayout.getTabCount(), so the tabs must already exist when
        // this response arrives.
        QuotesPagerAdapter pagerAdapter = new QuotesPagerAdapter(activity, activity.getSupportFragmentManager(),
                activity.tabLayout.getTabCount(), activity.quotesAdapter);
        activity.statuesPager.setAdapter(pagerAdapter);
        activity.statuesPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.tabLayout));
        TabLayout tabLayout = activity.tabLayout;
        QuotesTabListener listener = new QuotesTabListener(activity);
        tabLayout.addOnTabSelectedListener(listener);
        // The progress bar shown for the category request is hidden only once pager and listeners
        // are in place.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
