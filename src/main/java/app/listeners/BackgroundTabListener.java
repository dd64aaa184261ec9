package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;
import com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Listener for background category tab switching
 * Handles reloading background data when category changes
 */
public class BackgroundTabListener implements TabLayout.OnTabSelectedListener {
    
    public final ImageAutoCutActivityLightBlue activity;
    public Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> pendingCall;
    
    public BackgroundTabListener(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() indexes the pager and categories alike, so both must share one order.
        activity.bgViewPager.setCurrentItem(tab.getPosition());
        
        String categoryId = String.valueOf(activity.categories.get(tab.getPosition()).getId());
        
        // Clears the old background items before the request so stale items are not shown.
        activity.backgroundItems.clear();
        activity.categoryAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.VISIBLE);
        
        // A request still running for the tab left behind is cancelled, so its items are not
        // appended too.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = VideoMotionClient.getApiClient()
                .create(EchoService.class)
                .getBackgroundDataList(categoryId);
        pendingCall.enqueue(new AutoCutBackgroundTabCallback(activity));
    }
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
    
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
