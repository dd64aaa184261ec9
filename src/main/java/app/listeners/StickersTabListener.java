/*
 * Reacts to a sticker category tab being chosen. It empties the item list, moves the pager to the
 * same position and requests that category's items, which StickersCategoryCallback handles. The
 * latest request is kept in pendingCall so a newer selection can cancel it. Unselect and reselect
 * do nothing, so tapping the current tab does not reload.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.model.StickersCategoryNameModel;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;

public class StickersTabListener implements TabLayout.OnTabSelectedListener {

    public final StickersMainActivityLightBlue activity;
    /**
     * This holds only the most recent request and is null until the first tab selection.
     */
    public Call<ResponseData<ArrayList<StickersCategoryNameModel>>> pendingCall;

    public StickersTabListener(StickersMainActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.activity.categoryNameList.clear();
        this.activity.categoryAdapter.notifyDataSetChanged();
        // The tab position is used both as the pager page and as the index into categories, so
        // tabs must be in the same order as that list.
        this.activity.stickerViewPager.setCurrentItem(tab.getPosition());

        // For example, selecting tab 2 reads categories.get(2); if its id is 14, the string "14"
        // is sent as the category id.
        String categoryId = String.valueOf(this.activity.categories.get(tab.getPosition()).getId());
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.categoryNameList.clear();
        activity.categoryAdapter.notifyDataSetChanged();
        EchoService apiInterface = VideoMotionClient.getApiClient().create(EchoService.class);
        // A request still running for the tab left behind is cancelled, so its items are not
        // appended too.
        if (pendingCall != null) {
            // Retrofit reports a cancelled call to its callback's onFailure, not onResponse.
            pendingCall.cancel();
        }
        pendingCall = apiInterface.getStickersSubCategoryData(categoryId);
        pendingCall.enqueue(new StickersCategoryCallback(activity));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
