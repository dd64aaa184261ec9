/*
 * Receives the list of auto-cut background categories from a Retrofit request and builds the
 * activity's background picker from it. On success it appends the data to the activity's list and
 * makes a category adapter that shares that list. It then creates a pager adapter from the current
 * tab count and links the pager and the tab layout both ways. Each of the three paths ends by
 * hiding the progress bar. All state lives in public fields of the activity, which this callback
 * writes directly.
 */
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
        // This flag marks on the activity that background data has arrived, even though the list
        // it adds may be empty.
        activity.backgroundsLoaded = true;
        // addAll appends rather than replaces, so items from any earlier load stay in the list.
        activity.backgroundItems.addAll(response.body().getData());

        activity.categoryAdapter = new AutoCutBackGroundCategoryAdapterLightBlue(activity);
        // This assigns the activity's list object itself, not a copy, so later additions to
        // backgroundItems appear in the adapter after a notify.
        activity.categoryAdapter.backgrounds = activity.backgroundItems;
        // refresh the adapter with the new list
        activity.categoryAdapter.notifyDataSetChanged();
        // The page count is read from the tabs already on bgTabLayout at the moment the response
        // arrives.
        AutoCutPagerAdapter adapter = new AutoCutPagerAdapter(
            activity,
            activity.getSupportFragmentManager(),
            activity.bgTabLayout.getTabCount(),
            activity.categoryAdapter
        );
        activity.bgViewPager.setAdapter(adapter);
        // This makes swiping the pager select the matching tab. The tab-to-pager direction goes
        // through the BackgroundTabListener added below.
        activity.bgViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.bgTabLayout));

        TabLayout bgTabLayout = activity.bgTabLayout;
        BackgroundTabListener listener = new BackgroundTabListener(activity);
        // TabLayout adds a listener only once, so the same listener is not registered twice on repeated loads.
        bgTabLayout.addOnTabSelectedListener(listener);
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(
        Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call,
        Throwable t
    ) {
        // A network or conversion error changes nothing else on screen, and no retry is made.
        activity.progressBar.setVisibility(View.GONE);
    }
}
