/*
 * Keeps the gallery pager and the image grid in step with the selected album tab: selecting a tab
 * moves the pager to the same index and hands that album's files to the grid adapter.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.obrorix.torderex.adapter.GalleryImageListAdapterLightBlue;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;
import com.obrorix.torderex.model.AlbumFile;

import java.util.ArrayList;

public class GalleryTabListener implements TabLayout.OnTabSelectedListener {

    public final GalleryImageListAdapterLightBlue adapter;
    public final ImageAutoCutActivityLightBlue activity;

    public GalleryTabListener(ImageAutoCutActivityLightBlue imageActivity, GalleryImageListAdapterLightBlue galleryImageListAdapterLightBlue) {
        this.activity = imageActivity;
        this.adapter = galleryImageListAdapterLightBlue;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            activity.galleryViewPager.setCurrentItem(tab.getPosition());
            int selectedTabPosition = tab.getPosition();
            ArrayList<AlbumFile> dataList = new ArrayList<>();
            // The tab index doubles as the index into albumFolders, so tabs must be added in the
            // same order as the folders; an index out of range lands in the catch and leaves the
            // grid unchanged.
            dataList = activity.albumFolders.get(selectedTabPosition).getAlbumFiles();
            adapter.dataList = dataList;
            adapter.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
