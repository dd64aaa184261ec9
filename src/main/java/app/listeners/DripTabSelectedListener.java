package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;
import com.obrorix.torderex.model.DripBackgroundLayerModel;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * On tab selection, clears the layers and reloads them for the chosen background.
 */
public class DripTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final DripEffectActivityLightBlue activity;
    public Call<ResponseData<ArrayList<DripBackgroundLayerModel>>> pendingCall;
    public DripTabSelectedListener(DripEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tab.getPosition() is used as an index into backgroundDataList, so tab order must match that list.
        String id = String.valueOf(activity.backgroundDataList.get(tab.getPosition()).getId());
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.layerDataList.clear();
        activity.layerSelectedFlags.clear();
        // Notified after clearing so the list empties while the request runs.
        activity.backgroundAdapter.notifyDataSetChanged();

        // A request still running for the tab left behind is cancelled, so its items are not
        // appended too.
        if (pendingCall != null) {
            pendingCall.cancel();
        }
        pendingCall = VideoMotionClient.getApiClient().create(EchoService.class).getDripBackgroundLayerData(id);
        pendingCall.enqueue(new DripLayerDataCallback(activity));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
