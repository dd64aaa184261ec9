/*
 * Handles the category list for the neon screen. It appends the categories and adds one tab for
 * each, in list order. If the first background list has not loaded yet, it requests the first
 * category's backgrounds through NeonBackgroundSetupCallback. It then sets the tab strip to
 * scrollable with fill gravity. A null body or a failure only hides the progress bar.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NameOfCategory;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class NeonCategoryCallback implements Callback<ResponseData<ArrayList<NameOfCategory>>> {
    public final NeonEffectActivityLightBlue activity;
    public NeonCategoryCallback(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<NameOfCategory>>> call,
                  Response<ResponseData<ArrayList<NameOfCategory>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        activity.categoryNames.addAll(response.body().getData());
        // The tabs follow list order, so tab position i maps to categoryNames.get(i), the mapping
        // NeonBackgroundTabListener relies on.
        for (int i = 0; i < activity.categoryNames.size(); i++) {
            TabLayout tabLayout = activity.backgroundTabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(activity.categoryNames.get(i).getName());
            // first tab added becomes the selected one
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }

        // backgroundListLoaded becomes true in NeonBackgroundSetupCallback, so this only runs until the first
        // load succeeds; with no category there is nothing to load.
        if (activity.categoryNames.isEmpty()) {
            // With no category no tab was added, so there is nothing to request.
            activity.progressBar.setVisibility(View.GONE);
        } else if (!activity.backgroundListLoaded) {
            // The first category matches the tab that was selected when it was added.
            String id = String.valueOf(activity.categoryNames.get(0).getId());

            activity.progressBar.setVisibility(View.VISIBLE);
            // The list is emptied first so NeonBackgroundSetupCallback's addAll starts from
            // nothing.
            activity.backgroundDataList.clear();

            VideoMotionClient.getApiClient().create(EchoService.class).getNeonBackgroundList(id)
                    .enqueue(new NeonBackgroundSetupCallback(activity));
        }

        // Scrollable mode lets many category tabs fit in one strip; it is set after the tabs
        // exist.
        activity.backgroundTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        activity.backgroundTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<NameOfCategory>>> call, Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
