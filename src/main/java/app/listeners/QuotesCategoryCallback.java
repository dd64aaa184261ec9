/*
 * Handles the reply to the quotes category request. It replaces the activity's category list, adds
 * one tab per category, then requests the first category's quotes, whose reply goes to
 * QuotesSubCategoryCallback. The progress bar is hidden here on each path that ends the chain: a
 * missing body, an empty category list or a failed call. On the path that requests quotes, it
 * stays visible for the next callback to hide.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.QuotesActivity;
import com.obrorix.torderex.model.QuotesCateGoryNameModel;
import com.obrorix.torderex.model.QuotesSubCategoryDataListModel;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class QuotesCategoryCallback implements Callback<ResponseData<ArrayList<QuotesCateGoryNameModel>>> {

    private final QuotesActivity activity;

    public QuotesCategoryCallback(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<QuotesCateGoryNameModel>>> call,
                  Response<ResponseData<ArrayList<QuotesCateGoryNameModel>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Clearing before addAll means categoryNames holds only this response's categories.
        activity.categoryNames.clear();
        activity.categoryNames.addAll(response.body().getData());
        activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < activity.categoryNames.size(); i++) {
            TabLayout.Tab tab = activity.tabLayout.newTab();
            tab.setText(activity.categoryNames.get(i).getName());
            // the first added tab becomes selected
            activity.tabLayout.addTab(tab, activity.tabLayout.getTabCount() == 0);
        }

        // With no category there are no quotes to fetch.
        if (activity.categoryNames.isEmpty()) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Quotes are requested only for the category at index 0, matching the tab that was
        // selected when it was added first.
        String categoryName = activity.categoryNames.get(0).getName();
        EchoService service = VideoMotionClient.getMainCategoryClient().create(EchoService.class);
        Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> subCategoryCall = service.getStatuesSubCategoryData(0, categoryName);
        subCategoryCall.enqueue(new QuotesSubCategoryCallback(activity));

        activity.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<QuotesCateGoryNameModel>>> call, Throwable t) {
        // A failed call only hides the progress bar and logs the throwable, leaving categoryNames
        // and the tabs unchanged.
        activity.progressBar.setVisibility(View.GONE);
        Log.e("ERROR+++", String.valueOf(t));
    }
}
