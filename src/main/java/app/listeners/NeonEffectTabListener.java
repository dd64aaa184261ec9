package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NeonEffectModel;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Reloads the neon effect list whenever the user picks a category tab, keeping the pager in step
 * with the tab.
 */
public class NeonEffectTabListener implements TabLayout.OnTabSelectedListener {
    private final NeonEffectActivityLightBlue activity;
    /**
     * Only the latest request is kept, so only that one can be cancelled.
     */
    public Call<ResponseData<ArrayList<NeonEffectModel>>> pendingCall;

    public NeonEffectTabListener(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.neonEffects.clear();
        activity.neonSubCategoryAdapter.notifyDataSetChanged();
        // The tab position indexes both the pager and the category list, so the tabs must be in
        // the same order as neonCategories.
        activity.neonViewPager.setCurrentItem(tab.getPosition());
        // Throws if there are more tabs than entries in neonCategories.
        String categoryId = String.valueOf(activity.neonCategories.get(tab.getPosition()).getId());
        activity.neonEffects.clear();
        activity.neonSubCategoryAdapter.notifyDataSetChanged();
        // The spinner stays visible until NeonEffectTabCallback hides it on success or failure.
        activity.progressBar.setVisibility(View.VISIBLE);
        // Results are added into neonEffects by the callback, so the list must be empty before
        // this call.
        // A request still running for the tab left behind is cancelled, so its items are not
        // appended too.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        // A new service proxy is created on each selection.
        pendingCall = VideoMotionClient.getApiClient().create(EchoService.class).getNeonEffectList(categoryId);
        // A new callback per request; it holds no reference to this listener.
        pendingCall.enqueue(new NeonEffectTabCallback(activity));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    /**
     * Selecting the current tab again loads nothing.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {}
}
