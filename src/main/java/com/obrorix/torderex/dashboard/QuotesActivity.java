/*
 * Displays quote categories as tabs over a ViewPager. onCreate binds the views, shows the progress
 * bar and asynchronously requests category data from the main-category API client. The response is
 * handled by QuotesCategoryCallback, which receives this activity and so can reach its public
 * pager, tabs, progress bar, adapter and lists.
 */
package com.obrorix.torderex.dashboard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.QuotesAdapterLightBlue;
import com.obrorix.torderex.model.QuotesCateGoryNameModel;
import com.obrorix.torderex.model.QuotesSubCategoryDataListModel;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.VideoMotionClient;

import app.listeners.QuotesCategoryCallback;

import java.util.ArrayList;

public class QuotesActivity extends AppCompatActivity {

    @BindView(R.id.vp_status_image)
    @SuppressLint("NonConstantResourceId")
    public ViewPager statuesPager;

    @BindView(R.id.tabLayout)
    @SuppressLint("NonConstantResourceId")
    public TabLayout tabLayout;

    @BindView(R.id.progress_bars)
    @SuppressLint("NonConstantResourceId")
    public ProgressBar progressBar;

    /**
     * Not set in this class. It is left for code that holds the activity, such as the category
     * callback.
     */
    public QuotesAdapterLightBlue quotesAdapter;

    /**
     * Both lists start empty when the activity is created.
     */
    public ArrayList<QuotesCateGoryNameModel> categoryNames = new ArrayList<>();

    public ArrayList<QuotesSubCategoryDataListModel> subCategories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes_light_blue);
        ButterKnife.bind(this);
        // The progress bar is shown before the request is sent, so it is visible while the call is
        // pending.
        progressBar.setVisibility(View.VISIBLE);
        // This uses the main-category client, which differs from the getApiClient client used
        // for templates.
        EchoService apiService = VideoMotionClient.getMainCategoryClient().create(EchoService.class);
        // enqueue returns at once, and QuotesCategoryCallback handles the result later.
        apiService.getStatuesCategoryData().enqueue(new QuotesCategoryCallback(this));
    }
}
