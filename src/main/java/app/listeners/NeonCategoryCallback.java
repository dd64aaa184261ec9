package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NameOfCategory;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;

import i.d_2;
import i.e0;
import i.f_2;

import java.util.ArrayList;

/**
 * Builds one tab per category, then loads the first category's backgrounds if none are loaded yet.
 */
public class NeonCategoryCallback implements f_2<ResponseData<ArrayList<NameOfCategory>>> {
    public final NeonEffectActivityLightBlue activity;
    public NeonCategoryCallback(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<ResponseData<ArrayList<NameOfCategory>>> call,
                  e0<ResponseData<ArrayList<NameOfCategory>>> response) {
        activity.categoryNames.addAll(response.b.getData());
        for (int i = 0; i < activity.categoryNames.size(); i++) {
            TabLayout tabLayout = activity.backgroundTabLayout;
            TabLayout.g_2 tab = tabLayout.h();
            tab.a(activity.categoryNames.get(i).getName());
            // first tab added becomes the selected one
            tabLayout.a(tab, tabLayout.a.isEmpty());
        }

        // neonLoaded becomes true in NeonBackgroundCallback, so this only runs until the first
        // load succeeds.
        if (!activity.neonLoaded) {
            // Needs at least one category; an empty list throws here.
            String id = String.valueOf(activity.categoryNames.get(0).getId());

            activity.progressBar.setVisibility(View.VISIBLE);
            // Cleared before the request so the new response doesn't append to old entries.
            activity.backgroundDataList.clear();

            VideoMotionClient.getResponseData().b(EchoService.class).getNeonBackgroundList(id)
                    .d0(new NeonBackgroundCallback(activity));
        }

        activity.backgroundTabLayout.setTabMode(0);
        activity.backgroundTabLayout.setTabGravity(0);
    }

    @Override
    public void b(d_2<ResponseData<ArrayList<NameOfCategory>>> call, Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
