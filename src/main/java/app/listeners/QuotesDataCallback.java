package app.listeners;

import android.view.View;

import com.obrorix.torderex.adapter.QuotesAdapterLightBlue;
import com.obrorix.torderex.dashboard.QuotesActivity;
import com.obrorix.torderex.model.QuotesSubCategoryDataListModel;
import com.obrorix.torderex.service.ResponseData;

import java.util.ArrayList;

/**
 * Callback for loading quotes data
 */
public class QuotesDataCallback implements retrofit2.Callback<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> {
    
    public final QuotesActivity activity;
    
    public QuotesDataCallback(QuotesActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(retrofit2.Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call, 
                          retrofit2.Response<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> response) {
        // An error status comes without a body: only the progress bar is hidden.
        if (response.body() == null) {
            activity.progressBar.setVisibility(View.GONE);
            return;
        }
        // Appends the response to the list the tab listener cleared, then points the adapter at it
        // and refreshes.
        activity.subCategories.addAll(response.body().getData());
        QuotesAdapterLightBlue quotesAdapter = activity.quotesAdapter;
        quotesAdapter.dataList = activity.subCategories;
        quotesAdapter.notifyDataSetChanged();
        // The spinner is hidden on both success and failure so it never stays visible.
        activity.progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void onFailure(retrofit2.Call<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call, 
                         Throwable throwable) {
        // A call cancelled by a later tab switch leaves the spinner to that tab's request.
        if (call.isCanceled()) {
            return;
        }
        activity.progressBar.setVisibility(View.GONE);
    }
}
