package app.listeners;

import android.view.View;

import com.obrorix.torderex.adapter.NeonBackgroundCategoryAdapterLightBlue;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NeonBackgroundDataModel;
import com.obrorix.torderex.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that appends neon backgrounds to the activity's list and refreshes its
 * adapter.
 */
public class NeonBackgroundTabCallback implements Callback<ResponseData<ArrayList<NeonBackgroundDataModel>>> {
    /**
     * Holds the activity only to write its list, adapter and loader.
     */
    public final NeonEffectActivityLightBlue activity;
    public NeonBackgroundTabCallback(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> call, Response<ResponseData<ArrayList<NeonBackgroundDataModel>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Appends, so repeated successes duplicate items.
        activity.backgroundDataList.addAll(response.body().getData());
        // Needs the adapter built by the setup callback; before that it is null.
        NeonBackgroundCategoryAdapterLightBlue adapter = activity.backgroundCategoryAdapter;
        // Adapter and activity share one list instance.
        adapter.dataList = activity.backgroundDataList;
        // Called after the append so the list shows the new category's items.
        adapter.notifyDataSetChanged();
        // Hidden on success as well as on an empty body.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<NeonBackgroundDataModel>>> call, Throwable t) {
        // A call cancelled by a later tab switch leaves the progress bar to that tab's request.
        if (call.isCanceled()) {
            return;
        }
        // On failure the list is unchanged and only the loader is hidden.
        activity.progressBar.setVisibility(View.GONE);
    }
}
