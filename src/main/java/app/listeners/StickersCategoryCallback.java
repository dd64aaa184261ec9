package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.model.StickersCategoryNameModel;
import com.obrorix.torderex.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that appends fetched sticker categories to the activity's list and refreshes
 * the category adapter.
 */
public class StickersCategoryCallback implements Callback<ResponseData<ArrayList<StickersCategoryNameModel>>> {

    public final StickersMainActivityLightBlue activity;

    public StickersCategoryCallback(StickersMainActivityLightBlue imageActivity) {
        this.activity = imageActivity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<StickersCategoryNameModel>>> call,
                           Response<ResponseData<ArrayList<StickersCategoryNameModel>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Appends on every call, so a repeated request duplicates categories.
        activity.categoryNameList.addAll(response.body().getData());
        activity.categoryAdapter.dataList = activity.categoryNameList;
        activity.categoryAdapter.notifyDataSetChanged();
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<StickersCategoryNameModel>>> call,
                          Throwable throwable) {
        // A call cancelled by a later tab switch leaves the progress bar to that tab's request.
        if (call.isCanceled()) {
            return;
        }
        // Failures only hide the progress bar; the list stays as it was.
        activity.progressBar.setVisibility(View.GONE);
    }
}
