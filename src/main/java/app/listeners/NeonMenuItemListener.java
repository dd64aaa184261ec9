/*
 * Switches the neon editor's panels from the bottom navigation and loads each panel's data the
 * first time it is shown. A panel counts as unloaded while its list is empty. The neon panel
 * delegates loading to activity.loadCategories. The background panel shows the progress bar and
 * requests the category names itself, handing the reply to NeonCategoryCallback. The color panel
 * needs no data.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.service.EchoService;
import com.obrorix.torderex.service.VideoMotionClient;

public class NeonMenuItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final NeonEffectActivityLightBlue activity;

    public NeonMenuItemListener(NeonEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(
        final MenuItem menuItem
    ) {
        int itemId = menuItem.getItemId();
        // Returning true displays the tapped item as selected. The final false, reached for any
        // other id, leaves the selection unchanged.
        if (itemId == R.id.menu_neon) {
            activity.showLayout(activity.neonLayout);
            // An empty list means nothing has been loaded yet. Once it is filled, selecting the
            // item again only switches the layout.
            if (this.activity.neonCategories.size() == 0) {
                this.activity.loadCategories();
                return true;
            }

            return true;
        } else if (itemId == R.id.menu_background) {
            activity.showLayout(activity.backgroundLayout);
            if (this.activity.categoryNames.size() == 0) {
                // The progress bar is shown here, and hiding it is left to the callback.
                activity.progressBar.setVisibility(View.VISIBLE);
                // A fresh EchoService proxy is created from the shared client on each such tap.
                EchoService apiInterface = VideoMotionClient.getApiClient().create(EchoService.class);
                apiInterface.getNeonBackgroundNameList().enqueue(new NeonCategoryCallback(activity));
            }

            return true;
        } else if (itemId == R.id.menu_color) {
            activity.showLayout(activity.colorLayout);
            return true;
        }
        return false;
    }
}
