package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.adapter.StickersCategoryDataAdapterLightBlue;
import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.model.StickersCategoryNameModel;
import com.obrorix.torderex.service.ResponseData;

import java.util.ArrayList;

import app.ui.pager.StickersPagerAdapter;

public class StickersDataCallback implements i.f_2<ResponseData<ArrayList<StickersCategoryNameModel>>> {
    
    public final StickersMainActivityLightBlue activity;
    
    public StickersDataCallback(StickersMainActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(i.d_2<ResponseData<ArrayList<StickersCategoryNameModel>>> call, 
                          i.e0<ResponseData<ArrayList<StickersCategoryNameModel>>> response) {
        // Marks stickers as loaded so the categories callback won't request them again.
        activity.hasImage = true;
        activity.categoryNameList.addAll(response.b.getData());
        
        activity.categoryAdapter = new StickersCategoryDataAdapterLightBlue(activity);
        activity.categoryAdapter.dataList = activity.categoryNameList;
        activity.categoryAdapter.a.b();
        
        // The pager is sized by the current tab count, so tabs must exist before this response
        // arrives.
        StickersPagerAdapter pagerAdapter = 
                new StickersPagerAdapter(activity, 
                        activity.r(), 
                        activity.stickerTabLayout.getTabCount(), 
                        activity.categoryAdapter);
        
        activity.stickerViewPager.setAdapter(pagerAdapter);
        // Moves the tab indicator to follow pager swipes.
        activity.stickerViewPager.b(new TabLayout.h_2(activity.stickerTabLayout));
        
        TabLayout tabLayout = activity.stickerTabLayout;
        StickersTabListener tabListener = new StickersTabListener(activity);
        
        // Adds the listener only when it is not already present; since a new instance is created
        // each time, this check only prevents duplicates if StickersTabListener defines equality.
        if (!tabLayout.H.contains(tabListener)) {
            tabLayout.H.add(tabListener);
        }
        
        activity.progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void b(i.d_2<ResponseData<ArrayList<StickersCategoryNameModel>>> call, 
                         Throwable throwable) {
        // On failure only the spinner is hidden, and hasImage stays false.
        activity.progressBar.setVisibility(View.GONE);
    }
}
