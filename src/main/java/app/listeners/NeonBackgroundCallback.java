package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.adapter.NeonBackgroundCategoryAdapterLightBlue;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NeonBackgroundDataModel;
import com.obrorix.torderex.service.ResponseData;

import app.ui.pager.NeonBackgroundPagerAdapter;
import i.d_2;
import i.e0;
import i.f_2;

import java.util.ArrayList;

/**
 * First neon background load: creates the adapter and pager and registers the tab listener.
 */
public class NeonBackgroundCallback implements f_2<ResponseData<ArrayList<NeonBackgroundDataModel>>> {
    public final NeonEffectActivityLightBlue activity;
    public NeonBackgroundCallback(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<ResponseData<ArrayList<NeonBackgroundDataModel>>> call,
                  e0<ResponseData<ArrayList<NeonBackgroundDataModel>>> response) {
        // Set so NeonCategoryCallback won't start another first load.
        activity.neonLoaded = true;
        activity.backgroundDataList.addAll(response.b.getData());
        // A new adapter each time replaces any earlier one held by the activity.
        NeonBackgroundCategoryAdapterLightBlue adapter = new NeonBackgroundCategoryAdapterLightBlue(activity);
        activity.backgroundCategoryAdapter = adapter;
        adapter.dataList = activity.backgroundDataList;
        adapter.a.b();
        activity.backgroundViewPager.setAdapter(new NeonBackgroundPagerAdapter(activity,
                activity.r(),
                activity.backgroundTabLayout.getTabCount(), activity.backgroundCategoryAdapter));
        activity.backgroundViewPager.b(new TabLayout.h_2(activity.backgroundTabLayout));
        TabLayout tabLayout = activity.backgroundTabLayout;
        NeonTabSelectedListener tabListener = new NeonTabSelectedListener(activity);
        // Stops duplicate registrations if this callback runs again.
        if (!tabLayout.H.contains(tabListener)) {
            tabLayout.H.add(tabListener);
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(d_2<ResponseData<ArrayList<NeonBackgroundDataModel>>> call, Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
