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
public class QuotesDataCallback implements i.f_2<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> {
    
    public final QuotesActivity activity;
    
    public QuotesDataCallback(QuotesActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(i.d_2<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call, 
                          i.e0<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> response) {
        // Appends the response to the list the tab listener cleared, then points the adapter at it
        // and refreshes.
        activity.subCategories.addAll(response.b.getData());
        QuotesAdapterLightBlue quotesAdapter = activity.quotesAdapter;
        quotesAdapter.dataList = activity.subCategories;
        quotesAdapter.a.b();
        // The spinner is hidden on both success and failure so it never stays visible.
        activity.progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void b(i.d_2<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call, 
                         Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
    }
}
