/*
 * On each tab selection, takes the category id at the tab's position, shows the progress bar, and
 * empties the shared background list before refreshing the adapter. It then cancels any request
 * still pending and enqueues a new list request handled by NeonBackgroundTabCallback. Unselect and
 * reselect do nothing, so tapping the current tab does not reload.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NeonBackgroundDataModel;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;

public class NeonBackgroundTabListener implements TabLayout.OnTabSelectedListener {
    public final NeonEffectActivityLightBlue activity;
    /**
     * Holds the most recent request only; it is null until the first selection and replaced on
     * each one.
     */
    public Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> pendingCall;
    public NeonBackgroundTabListener(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() indexes categoryNames, so the tabs must be added in list order.
        String id = String.valueOf(activity.categoryNames.get(tab.getPosition()).getId());

        activity.progressBar.setVisibility(View.VISIBLE);
        activity.backgroundDataList.clear();
        // The refresh right after the clear keeps the old category's items from showing while the
        // new list loads.
        activity.backgroundCategoryAdapter.notifyDataSetChanged();

        // A request still running for the tab left behind is cancelled, so its items are not
        // appended too.
        if (pendingCall != null) {
            // Retrofit reports a cancelled call through its callback's onFailure.
            pendingCall.cancel();
        }
        pendingCall = VideoMotionClient.getApiClient().create(EchoService.class).getNeonBackgroundList(id);
        pendingCall.enqueue(new NeonBackgroundTabCallback(activity));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
