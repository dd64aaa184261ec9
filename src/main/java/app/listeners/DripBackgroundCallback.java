/*
 * Handles the first reply to the request for drip background layers. When the body holds layers
 * with at least one image, it fills the activity's shared layer list and selection flags. It then
 * builds the layer adapter and the pager, links pager swipes to the tab strip, and registers a
 * DripTabSelectedListener. Last, it loads the default image as a bitmap through Glide into a
 * DripEffectImageTarget. A null body, empty data or a network failure only hides the progress bar
 * and the loader view.
 */
package app.listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.adapter.DripBackgroundAdapterLightBlue;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;
import com.obrorix.torderex.model.DripBackgroundLayerModel;
import com.obrorix.torderex.service.ResponseData;

import app.ui.pager.DripBackgroundPagerAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class DripBackgroundCallback implements Callback<ResponseData<ArrayList<DripBackgroundLayerModel>>> {
    /**
     * All state this callback reads and writes lives in public fields of this activity; the
     * callback keeps none of its own.
     */
    public final DripEffectActivityLightBlue activity;
    public DripBackgroundCallback(DripEffectActivityLightBlue activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Call<ResponseData<ArrayList<DripBackgroundLayerModel>>> call,
                  Response<ResponseData<ArrayList<DripBackgroundLayerModel>>> response) {
        // An error status comes without a body, and a category may have no layer image: then
        // only the loaders are hidden.
        if (response.body() == null || response.body().getData().isEmpty()
                || response.body().getData().get(0).getImages().isEmpty()) {
            activity.progressBar.setVisibility(View.GONE);
            activity.loaderView.setVisibility(View.GONE);
            return;
        }
        // Set once layers came, so later loads take the shorter DripLayerDataCallback path.
        activity.initialBackgroundLoaded = true;
        activity.layerDataList.addAll(response.body().getData());
        // The first layer's first image is the default.
        activity.backgroundImagePath = activity.layerDataList.get(0).getImages().get(0);
        // The flags stay parallel to layerDataList, one per layer, with only index 0 true to match
        // the default image; three layers give true, false, false.
        for (int i = 0; i < activity.layerDataList.size(); i++) {
            if (i == 0) {
                activity.layerSelectedFlags.add(true);
            } else {
                activity.layerSelectedFlags.add(false);
            }
        }
        // The adapter is stored on the activity before the pager is built, because the pager
        // adapter is handed activity.backgroundAdapter and DripLayerDataCallback later refills
        // this same adapter.
        DripBackgroundAdapterLightBlue adapter = new DripBackgroundAdapterLightBlue(activity);
        activity.backgroundAdapter = adapter;
        // The adapter holds the activity's own list objects, so later clear and addAll calls on
        // them show up after notifyDataSetChanged.
        adapter.layers = activity.layerDataList;
        adapter.selections = activity.layerSelectedFlags;
        adapter.notifyDataSetChanged();
        // The page count is the number of tabs already in bgTabLayout when this reply arrives.
        activity.bgViewPager.setAdapter(new DripBackgroundPagerAdapter(activity, activity.getSupportFragmentManager(),
                activity.bgTabLayout.getTabCount(),
                activity.layerDataList, activity.backgroundAdapter));
        // A swipe selects the matching tab, and that selection fires the DripTabSelectedListener
        // added below, which reloads the layer list.
        activity.bgViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(activity.bgTabLayout));
        TabLayout tabLayout = activity.bgTabLayout;
        DripTabSelectedListener tabListener = new DripTabSelectedListener(activity);
        tabLayout.addOnTabSelectedListener(tabListener);
        // The default image path goes to Glide as a bitmap; the target also receives the
        // activity's selectedDripEffect.
        Glide.with(activity).asBitmap().load(activity.backgroundImagePath)
                .into(new DripEffectImageTarget(activity, activity.selectedDripEffect));
    }

    /**
     * Called for network or conversion errors, where no reply object exists.
     */
    @Override
    public void onFailure(Call<ResponseData<ArrayList<DripBackgroundLayerModel>>> call, Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
        // Without layers there is nothing to cut out; the loader goes so the screen can be used.
        activity.loaderView.setVisibility(View.GONE);
    }
}
