package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.VideoMotionClient;

/**
 * Reloads the neon effect list whenever the user picks a category tab, keeping the pager in step
 * with the tab.
 */
public class NeonTabSelectedListener2 implements TabLayout.d_2 {
    private final NeonEffectActivityLightBlue activity;

    public NeonTabSelectedListener2(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        activity.neonEffects.clear();
        activity.neonSubCategoryAdapter.a.b();
        // The tab position indexes both the pager and the category list, so the tabs must be in
        // the same order as neonCategories.
        activity.neonViewPager.setCurrentItem(tab.d);
        String categoryId = String.valueOf(activity.neonCategories.get(tab.d).getId());
        activity.neonEffects.clear();
        activity.neonSubCategoryAdapter.a.b();
        // The spinner stays visible until NeonEffectCallback2 hides it on success or failure.
        activity.progressBar.setVisibility(View.VISIBLE);
        // Results are added into neonEffects by the callback, so the list must be empty before
        // this call.
        VideoMotionClient.getResponseData().b(EchoService.class).getNeonEffectList(categoryId).d0(new NeonEffectCallback2(activity));
    }

    @Override
    public void a(TabLayout.g_2 tab) {}

    @Override
    public void b(TabLayout.g_2 tab) {}
}
