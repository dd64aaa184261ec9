package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.adapter.AutoCutBackGroundCategoryAdapterLightBlue;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;
import com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData;
import com.obrorix.torderex.service.ResponseData;

import app.ui.pager.AutoCutPagerAdapter;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Success and failure callback for the background list request; it fills the activity's background
 * state and builds its tab pager.
 */
public class AutoCutBackgroundSetupCallback implements Callback<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> {

    public final ImageAutoCutActivityLightBlue activity;

    public AutoCutBackgroundSetupCallback(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(
        Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call,
        Response<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> response
    ) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        ImageAutoCutActivityLightBlue imageAutoCutActivity = this.activity;
        imageAutoCutActivity.backgroundsLoaded = true;
        // Appends rather than replaces, so a second successful response would duplicate the
        // entries.
        imageAutoCutActivity.backgroundItems.addAll(response.body().getData());

        ImageAutoCutActivityLightBlue imageAutoCutActivity2 = this.activity;
        imageAutoCutActivity2.categoryAdapter = new AutoCutBackGroundCategoryAdapterLightBlue(imageAutoCutActivity2);
        // The adapter shares the activity's list object, so later changes to backgroundItems show
        // up in the adapter.
        imageAutoCutActivity2.categoryAdapter.backgrounds = imageAutoCutActivity2.backgroundItems;
        // refresh the adapter with the new list
        imageAutoCutActivity2.categoryAdapter.notifyDataSetChanged();
        // Page count follows the tabs already in bgTabLayout, so the tabs must exist before this
        // response arrives.
        AutoCutPagerAdapter adapter = new AutoCutPagerAdapter(
            imageAutoCutActivity2,
            imageAutoCutActivity2.getSupportFragmentManager(),
            imageAutoCutActivity2.bgTabLayout.getTabCount(),
            imageAutoCutActivity2.categoryAdapter
        );
        imageAutoCutActivity2.bgViewPager.setAdapter(adapter);
        imageAutoCutActivity2.bgViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(imageAutoCutActivity2.bgTabLayout));

        TabLayout bgTabLayout = imageAutoCutActivity2.bgTabLayout;
        BackgroundTabListener listener = new BackgroundTabListener(imageAutoCutActivity2);
        // Checked before adding so the same listener is not registered twice on repeated loads.
        bgTabLayout.addOnTabSelectedListener(listener);
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(
        Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call,
        Throwable t
    ) {
        // On failure only the spinner is hidden; no data is loaded and no pager is built.
        activity.progressBar.setVisibility(View.GONE);
    }
}
