/*
 * Handles the response listing neon effects and, on success, builds the effect screen's paging:
 * the effects are appended to the activity's list, a new sub-category adapter is made over that
 * list, and a pager adapter is set on the view pager and linked both ways to the tab layout. Every
 * outcome, whether success, an empty body or a failed call, ends by hiding the progress bar.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.adapter.NeonSubCategoryAdapterLightBlue;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NeonEffectModel;
import com.obrorix.torderex.service.ResponseData;

import java.util.ArrayList;

import app.ui.pager.NeonSubCategoryPagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NeonEffectSetupCallback implements Callback<ResponseData<ArrayList<NeonEffectModel>>> {
    public final NeonEffectActivityLightBlue activity;
    public NeonEffectSetupCallback(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<NeonEffectModel>>> call, Response<ResponseData<ArrayList<NeonEffectModel>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // The flag is set only once a body has arrived, so an error status leaves effectListLoaded
        // unchanged.
        activity.effectListLoaded = true;
        activity.neonEffects.addAll(response.body().getData());
        activity.neonSubCategoryAdapter = new NeonSubCategoryAdapterLightBlue(activity);
        activity.neonSubCategoryAdapter.dataList = activity.neonEffects;
        // The tab count is read when the response arrives, so the tabs must already be in
        // neonTabLayout by then.
        final NeonSubCategoryPagerAdapter adapter = new NeonSubCategoryPagerAdapter(activity, activity.getSupportFragmentManager(),
                activity.neonTabLayout.getTabCount(), activity.neonSubCategoryAdapter);
        activity.neonViewPager.setAdapter(adapter);
        // The page listener moves the tab indicator when the user swipes, and the tab listener
        // reacts to taps on tabs, keeping pager and tabs in step from both sides.
        activity.neonViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.neonTabLayout));
        activity.neonTabLayout.addOnTabSelectedListener(new NeonEffectTabListener(activity));
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<NeonEffectModel>>> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
