package app.listeners;

import android.view.View;

import com.obrorix.torderex.adapter.DripBackgroundAdapterLightBlue;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;
import com.obrorix.torderex.model.DripBackgroundLayerModel;
import com.obrorix.torderex.service.ResponseData;

import i.d_2;
import i.e0;
import i.f_2;

import java.util.ArrayList;

/**
 * Handles later layer loads after a tab change: it reuses the existing adapter and selects no
 * layer.
 */
public class DripLayerDataCallback implements f_2<ResponseData<ArrayList<DripBackgroundLayerModel>>> {
    public final DripEffectActivityLightBlue activity;
    public DripLayerDataCallback(DripEffectActivityLightBlue activity) {
        this.activity = activity;
    }
    @Override
    public void a(d_2<ResponseData<ArrayList<DripBackgroundLayerModel>>> call,
                  e0<ResponseData<ArrayList<DripBackgroundLayerModel>>> response) {
        activity.initialBackgroundLoaded = true;
        activity.layerDataList.addAll(response.b.getData());
        // Every flag is false here, unlike the first load, so no layer is preselected after
        // switching tabs.
        for (int i = 0; i < activity.layerDataList.size(); i++) activity.layerSelectedFlags.add(false);
        // Relies on backgroundAdapter having been created by DripBackgroundCallback; before that
        // it is null.
        DripBackgroundAdapterLightBlue adapter = activity.backgroundAdapter;
        adapter.layerList = activity.layerDataList;
        adapter.selectedList = activity.layerSelectedFlags;
        adapter.a.b();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(d_2<ResponseData<ArrayList<DripBackgroundLayerModel>>> call, Throwable throwable) {
        // Failure leaves the lists cleared by the tab listener, so the adapter shows nothing.
        activity.progressBar.setVisibility(View.GONE);
    }
}
