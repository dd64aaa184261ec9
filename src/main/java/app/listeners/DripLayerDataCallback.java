/*
 * Handles layer data loaded after a tab switch. DripTabSelectedListener clears the activity's
 * layer list and flags before it enqueues this call, so the layers appended here fill empty lists.
 * Each layer gets an unselected flag, and the adapter made by DripBackgroundCallback is pointed at
 * the lists and refreshed. A failure hides the progress bar unless the call was cancelled.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.adapter.DripBackgroundAdapterLightBlue;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;
import com.obrorix.torderex.model.DripBackgroundLayerModel;
import com.obrorix.torderex.service.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class DripLayerDataCallback implements Callback<ResponseData<ArrayList<DripBackgroundLayerModel>>> {
    public final DripEffectActivityLightBlue activity;
    public DripLayerDataCallback(DripEffectActivityLightBlue activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<ResponseData<ArrayList<DripBackgroundLayerModel>>> call,
                  Response<ResponseData<ArrayList<DripBackgroundLayerModel>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        activity.initialBackgroundLoaded = true;
        activity.layerDataList.addAll(response.body().getData());
        // Every flag is false here, unlike the first load, so no layer shows as selected after a
        // tab switch; four layers give four false flags.
        for (int i = 0; i < activity.layerDataList.size(); i++) activity.layerSelectedFlags.add(false);
        // Depends on DripBackgroundCallback having stored the adapter on the activity first.
        DripBackgroundAdapterLightBlue adapter = activity.backgroundAdapter;
        adapter.layers = activity.layerDataList;
        adapter.selections = activity.layerSelectedFlags;
        adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<DripBackgroundLayerModel>>> call, Throwable throwable) {
        // A call cancelled by a later tab switch leaves the progress bar to that tab's request.
        if (call.isCanceled()) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
