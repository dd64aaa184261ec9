package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NeonEffectModel;
import com.obrorix.torderex.service.ResponseData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Handles the neon effect list response for the selected category and refreshes the sub-category
 * list.
 */
public class NeonEffectTabCallback implements Callback<ResponseData<ArrayList<NeonEffectModel>>> {
    /**
     * Holds the activity only to write its list, adapter and loader.
     */
    private final NeonEffectActivityLightBlue activity;

    public NeonEffectTabCallback(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<NeonEffectModel>>> call,
                  Response<ResponseData<ArrayList<NeonEffectModel>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Results are appended, not replaced; the tab listener clears the list before each
        // request.
        activity.neonEffects.addAll(response.body().getData());
        // The adapter is pointed at the activity's list itself, so it sees the same items the
        // activity holds.
        activity.neonSubCategoryAdapter.dataList = activity.neonEffects;
        // Needs the adapter built by NeonEffectSetupCallback; before that it is null.
        activity.neonSubCategoryAdapter.notifyDataSetChanged();
        // Hidden on success as well as on an empty body.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<NeonEffectModel>>> call, Throwable t) {
        // A call cancelled by a later tab switch leaves the progress bar to that tab's request.
        if (call.isCanceled()) {
            return;
        }
        // On failure the list stays empty from the earlier clear, and only the spinner is hidden.
        activity.progressBar.setVisibility(View.GONE);
    }
}
