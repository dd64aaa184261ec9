/*
 * Handles the first neon background list, which NeonCategoryCallback requests for the first
 * category. It marks the list as loaded and appends the items to the activity's shared list. It
 * then creates the category adapter over that list, builds the pager, links swipes to the tab
 * strip, and registers NeonBackgroundTabListener so that later tab picks reload the list. The
 * progress bar is hidden on success, on a null body and on failure.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.adapter.NeonBackgroundCategoryAdapterLightBlue;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NeonBackgroundDataModel;
import com.obrorix.torderex.service.ResponseData;

import app.ui.pager.NeonBackgroundPagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class NeonBackgroundSetupCallback implements Callback<ResponseData<ArrayList<NeonBackgroundDataModel>>> {
    public final NeonEffectActivityLightBlue activity;
    public NeonBackgroundSetupCallback(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> call,
                  Response<ResponseData<ArrayList<NeonBackgroundDataModel>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // NeonCategoryCallback checks this flag, so once it is set the first category is not
        // requested again through this callback.
        activity.backgroundListLoaded = true;
        activity.backgroundDataList.addAll(response.body().getData());
        NeonBackgroundCategoryAdapterLightBlue adapter = new NeonBackgroundCategoryAdapterLightBlue(activity);
        activity.backgroundCategoryAdapter = adapter;
        // The adapter holds the activity's own list, which the tab listener later clears in place
        // before each new request.
        adapter.dataList = activity.backgroundDataList;
        adapter.notifyDataSetChanged();
        // NeonCategoryCallback adds all category tabs before it enqueues this call, so the page
        // count equals the number of categories.
        activity.backgroundViewPager.setAdapter(new NeonBackgroundPagerAdapter(activity,
                activity.getSupportFragmentManager(),
                activity.backgroundTabLayout.getTabCount(), activity.backgroundCategoryAdapter));
        activity.backgroundViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.backgroundTabLayout));
        TabLayout tabLayout = activity.backgroundTabLayout;
        NeonBackgroundTabListener tabListener = new NeonBackgroundTabListener(activity);
        // The first tab was selected during addTab, before this listener existed, so only later
        // selections trigger a reload.
        tabLayout.addOnTabSelectedListener(tabListener);
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> call, Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
