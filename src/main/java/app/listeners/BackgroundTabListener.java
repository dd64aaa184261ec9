package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.VideoMotionClient;

/**
 * Listener for background category tab switching
 * Handles reloading background data when category changes
 */
public class BackgroundTabListener implements TabLayout.d_2 {
    
    public final ImageAutoCutActivityLightBlue activity;
    
    public BackgroundTabListener(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void c(TabLayout.g_2 tab) {
        // tab.d indexes the pager and categories alike, so both must share one order.
        activity.bgViewPager.setCurrentItem(tab.d);
        
        String categoryId = String.valueOf(activity.categories.get(tab.d).getId());
        
        // Clears the old background items before the request so stale items are not shown.
        activity.backgroundItems.clear();
        activity.categoryAdapter.a.b();
        activity.progressBar.setVisibility(View.VISIBLE);
        
        VideoMotionClient.getResponseData()
                .b(EchoService.class)
                .getBackgroundDataList(categoryId)
                .d0(new AutoCutBackgroundCallback(activity));
    }
    
    @Override
    public void a(TabLayout.g_2 tab) {
    }
    
    @Override
    public void b(TabLayout.g_2 tab) {
    }
}
