/*
 * Retrofit callback for the sticker category list. It appends the categories to the activity's
 * list, reverses the list and builds one scrollable tab per category, with the first tab selected.
 * Then, unless stickers were already loaded, it requests the first category's stickers through
 * StickersDataCallback. An empty body or a failure only hides the progress bar, and a failure is
 * also logged.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.model.StickersCategoryNameModel;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;

import java.util.ArrayList;
import java.util.Collections;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StickersCategoriesCallback implements Callback<ResponseData<ArrayList<StickersCategoryNameModel>>> {
    
    public final StickersMainActivityLightBlue activity;
    
    public StickersCategoriesCallback(StickersMainActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(Call<ResponseData<ArrayList<StickersCategoryNameModel>>> call, 
                          Response<ResponseData<ArrayList<StickersCategoryNameModel>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        activity.categories.addAll(response.body().getData());
        // The whole list is reversed. For example, server order A, B, C becomes C, B, A, so C is
        // the first tab and the category loaded first.
        Collections.reverse(activity.categories);
        
        activity.stickerTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        
        for (int i = 0; i < activity.categories.size(); i++) {
            TabLayout tabLayout = activity.stickerTabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(activity.categories.get(i).getName());
            // Only the first tab added is selected, since getTabCount() is zero only for that one.
            tabLayout.addTab(tab, tabLayout.getTabCount() == 0);
        }
        
        // Loads stickers for the first category only when none have been loaded yet; with no
        // category there is nothing to load.
        if (activity.categories.isEmpty()) {
            activity.progressBar.setVisibility(View.GONE);
        } else if (!activity.stickersLoaded) {
            // The tabs are added before this request, so StickersDataCallback reads the full tab
            // count for its pager.
            String categoryId = String.valueOf(activity.categories.get(0).getId());
            VideoMotionClient.getApiClient()
                    .create(EchoService.class)
                    .getStickersSubCategoryData(categoryId)
                    .enqueue(new StickersDataCallback(activity));
        }
        
        // Tab gravity is set once every tab is in place.
        activity.stickerTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
    
    @Override
    public void onFailure(Call<ResponseData<ArrayList<StickersCategoryNameModel>>> call, 
                         Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
        // Logs the throwable's string form under the tag ERROR+++.
        Log.e("ERROR+++", String.valueOf(throwable));
    }
}
