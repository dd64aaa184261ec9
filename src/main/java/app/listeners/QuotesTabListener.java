package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.QuotesActivity;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.VideoMotionClient;

/**
 * Listener for quotes tab switching
 * Handles reloading quotes data when category changes
 */
public class QuotesTabListener implements TabLayout.d_2 {
    
    public final QuotesActivity activity;
    
    public QuotesTabListener(QuotesActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void c(TabLayout.g_2 tab) {
        // Runs when a tab becomes selected; tab.d is used as the index into both the pager and
        // categoryNames, so the two lists must stay in the same order.
        activity.statuesPager.setCurrentItem(tab.d);
        String categoryName = activity.categoryNames.get(tab.d).getName();
        
        // Clears the old category's items and refreshes the adapter before the request, so stale
        // quotes are not shown while loading.
        activity.subCategories.clear();
        activity.quotesAdapter.a.b();
        activity.progressBar.setVisibility(View.VISIBLE);
        
        // Requests page 0 of the chosen category; the result is appended by QuotesDataCallback.
        VideoMotionClient.getMainCategoryName()
                .b(EchoService.class)
                .getStatuesSubCategoryData(0, categoryName)
                .d0(new QuotesDataCallback(activity));
    }
    
    @Override
    public void a(TabLayout.g_2 tab) {
    }
    
    @Override
    public void b(TabLayout.g_2 tab) {
    }
}
