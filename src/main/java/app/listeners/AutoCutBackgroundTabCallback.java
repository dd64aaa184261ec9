package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;
import com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData;
import com.obrorix.torderex.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that appends fetched backgrounds to the auto-cut screen's list and refreshes
 * its adapter; both outcomes hide the progress bar.
 */
public class AutoCutBackgroundTabCallback implements Callback<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> {

    public final ImageAutoCutActivityLightBlue activity;

    public AutoCutBackgroundTabCallback(ImageAutoCutActivityLightBlue imageActivity) {
        this.activity = imageActivity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call,
                           Response<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Appends rather than replaces, so a second successful call duplicates entries.
        activity.backgroundItems.addAll(response.body().getData());
        // The adapter shares the activity's list instance, so later changes to backgroundItems
        // show up in the adapter too.
        activity.categoryAdapter.backgrounds = activity.backgroundItems;
        // Run after the list is assigned so the refresh sees the appended items.
        activity.categoryAdapter.notifyDataSetChanged();
        // Hidden on success as well as on an empty body.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<MainScreenSubTemplateBackgroundData>>> call,
                          Throwable throwable) {
        // A call cancelled by a later tab switch leaves the progress bar to that tab's request.
        if (call.isCanceled()) {
            return;
        }
        // A real failure leaves the list as the tab listener cleared it.
        activity.progressBar.setVisibility(View.GONE);
    }
}
