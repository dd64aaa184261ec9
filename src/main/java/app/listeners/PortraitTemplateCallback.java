/*
 * Fills the portrait screen's template list from a network response: on success the returned
 * entries are added to the activity's templateDataList, the template adapter is pointed at that
 * list and refreshed, and the progress bar is hidden. An empty body or a failed call only hides
 * the progress bar, leaving the list and adapter as they were.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.adapter.AutoCutTemplateAdapterLightBlue;
import com.obrorix.torderex.dashboard.PortraitCheck;
import com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData;
import com.obrorix.torderex.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PortraitTemplateCallback implements Callback<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> {
    public final PortraitCheck activity;
    public PortraitTemplateCallback(PortraitCheck activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call, Response<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Appends rather than replaces, so a second successful call duplicates entries.
        activity.templateDataList.addAll(response.body().getData());
        AutoCutTemplateAdapterLightBlue adapter = activity.templateAdapter;
        // The adapter is given the activity's list itself, not a copy, so later changes to
        // templateDataList show in the adapter after its next refresh.
        adapter.backgrounds = activity.templateDataList;
        adapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call, Throwable t) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
