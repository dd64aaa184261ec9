package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.VideoMotionClient;

/**
 * Reloads sticker subcategories for whichever category tab is selected.
 */
public class StickersTabListener implements TabLayout.d_2 {

    public final StickersMainActivityLightBlue activity;

    public StickersTabListener(StickersMainActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void c(TabLayout.g_2 triesIlmTab) {
        this.activity.categoryNameList.clear();
        this.activity.categoryAdapter.a.b();
        // The tab position is used both as the pager page and as the index into categories, so the
        // two must stay in the same order.
        this.activity.stickerViewPager.setCurrentItem(triesIlmTab.d);

        String triesIlmCategoryId = String.valueOf(this.activity.categories.get(triesIlmTab.d).getId());
        StickersMainActivityLightBlue activity = this.activity;
        activity.progressBar.setVisibility(View.VISIBLE);
        // The list is cleared and refreshed a second time here, right before the request is sent.
        activity.categoryNameList.clear();
        activity.categoryAdapter.a.b();
        EchoService apiInterface = VideoMotionClient.getResponseData().b(EchoService.class);
        apiInterface.getStickersSubCategoryData(triesIlmCategoryId).d0(new StickersCategoryCallback(activity));
    }

    @Override
    public void a(TabLayout.g_2 triesIlmTab) {
    }

    @Override
    public void b(TabLayout.g_2 triesIlmTab) {
    }
}
