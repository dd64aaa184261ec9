/*
 * Retrofit callback for the first category's sticker data. It marks stickers as loaded, appends
 * the data to categoryNameList and builds a fresh StickersCategoryDataAdapterLightBlue over that
 * list. It then sets up stickerViewPager with a StickersPagerAdapter sized by the current tab
 * count. Pager and tabs are linked both ways: page changes move the tab, and tab selection goes to
 * StickersTabListener. Last, the progress bar is hidden.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.adapter.StickersCategoryDataAdapterLightBlue;
import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.model.StickersCategoryNameModel;
import com.obrorix.torderex.service.ResponseData;

import java.util.ArrayList;

import app.ui.pager.StickersPagerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StickersDataCallback implements Callback<ResponseData<ArrayList<StickersCategoryNameModel>>> {
    
    public final StickersMainActivityLightBlue activity;
    
    public StickersDataCallback(StickersMainActivityLightBlue activity) {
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
        // The flag is set before the UI is built, so a later run of StickersCategoriesCallback
        // does not request this data again.
        activity.stickersLoaded = true;
        activity.categoryNameList.addAll(response.body().getData());
        
        // A new adapter is made on each response, and this one is the adapter the pager receives.
        activity.categoryAdapter = new StickersCategoryDataAdapterLightBlue(activity);
        activity.categoryAdapter.dataList = activity.categoryNameList;
        activity.categoryAdapter.notifyDataSetChanged();
        
        // The page count comes from the tabs that StickersCategoriesCallback added before starting
        // this request. For example, 5 categories give 5 pages.
        StickersPagerAdapter pagerAdapter = 
                new StickersPagerAdapter(activity, 
                        activity.getSupportFragmentManager(), 
                        activity.stickerTabLayout.getTabCount(), 
                        activity.categoryAdapter);
        
        activity.stickerViewPager.setAdapter(pagerAdapter);
        // TabLayoutOnPageChangeListener moves the selected tab when the user swipes the pager.
        activity.stickerViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.stickerTabLayout));
        
        TabLayout tabLayout = activity.stickerTabLayout;
        StickersTabListener tabListener = new StickersTabListener(activity);
        
        tabLayout.addOnTabSelectedListener(tabListener);
        
        activity.progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void onFailure(Call<ResponseData<ArrayList<StickersCategoryNameModel>>> call, 
                         Throwable throwable) {
        // On failure only the spinner is hidden, and stickersLoaded stays false.
        activity.progressBar.setVisibility(View.GONE);
    }
}
