package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.VideoMotionClient;

/**
 * On tab selection, clears the backgrounds and reloads them for the chosen category.
 */
public class NeonTabSelectedListener implements TabLayout.d_2 {
    public final NeonEffectActivityLightBlue activity;
    public NeonTabSelectedListener(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        // tab.d indexes categoryNames, so the tabs must be added in list order.
        String id = String.valueOf(activity.categoryNames.get(tab.d).getId());

        activity.progressBar.setVisibility(View.VISIBLE);
        activity.backgroundDataList.clear();
        activity.backgroundCategoryAdapter.a.b();

        VideoMotionClient.getResponseData().b(EchoService.class).getNeonBackgroundList(id)
                .d0(new NeonBackgroundCallback2(activity));
    }

    @Override
    public void a(TabLayout.g_2 tab) {

    }

    @Override
    public void b(TabLayout.g_2 tab) {

    }
}
