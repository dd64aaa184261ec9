package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.QuotesActivity;
import com.obrorix.torderex.model.QuotesSubCategoryDataListModel;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Listener for quotes tab switching
 * Handles reloading quotes data when category changes
 */
public class QuotesTabListener implements TabLayout.OnTabSelectedListener {
    
    public final QuotesActivity activity;
    public Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> pendingCall;
    
    public QuotesTabListener(QuotesActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Runs when a tab becomes selected; tab.getPosition() is used as the index into both the pager and
        // categoryNames, so the two lists must stay in the same order.
        activity.statuesPager.setCurrentItem(tab.getPosition());
        String categoryName = activity.categoryNames.get(tab.getPosition()).getName();
        
        // Clears the old category's items and refreshes the adapter before the request, so stale
        // quotes are not shown while loading.
        activity.subCategories.clear();
        activity.quotesAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.VISIBLE);
        
        // Requests page 0 of the chosen category; the result is appended by QuotesDataCallback.
        // A request still running for the tab left behind is cancelled, so its quotes are not
        // appended too.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = VideoMotionClient.getMainCategoryClient()
                .create(EchoService.class)
                .getStatuesSubCategoryData(0, categoryName);
        pendingCall.enqueue(new QuotesDataCallback(activity));
    }
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
    
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
