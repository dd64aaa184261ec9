package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.dashboard.QuotesActivity;
import com.obrorix.torderex.model.QuotesCateGoryNameModel;
import com.obrorix.torderex.model.QuotesSubCategoryDataListModel;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.service.VideoMotionClient;

import i.d_2;
import i.e0;
import i.f_2;

import java.util.ArrayList;

/**
 * Handles the category list response for the quotes screen: rebuilds the category tabs, then
 * requests the sub-category data for the first category.
 */
public class QuotesCategoryCallback implements f_2<ResponseData<ArrayList<QuotesCateGoryNameModel>>> {

    private final QuotesActivity activity;

    public QuotesCategoryCallback(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d_2<ResponseData<ArrayList<QuotesCateGoryNameModel>>> call,
                  e0<ResponseData<ArrayList<QuotesCateGoryNameModel>>> response) {
        // Cleared before refilling so a repeated response does not leave duplicate categories
        // behind.
        activity.categoryNames.clear();
        activity.categoryNames.addAll(response.b.getData());
        activity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Tabs are only added here, never removed, so a second response appends a second set of
        // tabs.
        for (int i = 0; i < activity.categoryNames.size(); i++) {
            TabLayout.g_2 tab = activity.tabLayout.h();
            tab.a(activity.categoryNames.get(i).getName());
            // the first added tab becomes selected
            activity.tabLayout.a(tab, activity.tabLayout.a.isEmpty());
        }

        // Throws if the response held no categories, since index 0 is read without a size check.
        String categoryName = activity.categoryNames.get(0).getName();
        EchoService service = VideoMotionClient.getMainCategoryName().b(EchoService.class);
        // The first request always asks for page 0 of the first category, matching the tab
        // selected in the loop above.
        d_2<ResponseData<ArrayList<QuotesSubCategoryDataListModel>>> call1 = service.getStatuesSubCategoryData(0, categoryName);
        call1.d0(new QuotesSubCategoryCallback(activity));

        activity.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    @Override
    public void b(d_2<ResponseData<ArrayList<QuotesCateGoryNameModel>>> call, Throwable t) {
        // On failure no tabs are built and the spinner is hidden so the screen does not look
        // stuck.
        activity.progressBar.setVisibility(View.GONE);
        Log.e("ERROR+++", String.valueOf(t));
    }
}
