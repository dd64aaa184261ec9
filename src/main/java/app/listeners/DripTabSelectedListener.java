package app.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.VideoMotionClient;

/**
 * On tab selection, clears the layers and reloads them for the chosen background.
 */
public class DripTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final DripEffectActivityLightBlue activity;
    public DripTabSelectedListener(DripEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // tab.d is used as an index into backgroundDataList, so tab order must match that list.
        String id = String.valueOf(activity.backgroundDataList.get(tab.getPosition()).getId());
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.layerDataList.clear();
        activity.layerSelectedFlags.clear();
        // Notified after clearing so the list empties while the request runs.
        activity.backgroundAdapter.notifyDataSetChanged();

        VideoMotionClient.getResponseData().create(EchoService.class).getDripBackgroundLayerData(id)
                .enqueue(new DripLayerDataCallback(activity));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
