/*
 * Switches the drip screen's bottom-navigation tabs between the drip-effect, background and color
 * panels through the activity's showLayout. While the progress bar is visible every known tab is
 * ignored, so no panel changes mid-load. The drip and background tabs fetch their lists only when
 * the list is still empty, so each is loaded on first visit.
 */
package app.listeners;

import android.view.MenuItem;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;

public class DripNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final DripEffectActivityLightBlue activity;
    public DripNavigationListener(DripEffectActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_drip:
                if (activity.progressBar.getVisibility() == View.VISIBLE) {
                    // Returning true still tells the navigation view to show this item as
                    // selected, even though the panel stays as it was.
                    return true;
                } else {
                    // The drip and color panels hide the layer image; the background panel leaves
                    // it as it is.
                    activity.layerImage.setVisibility(View.GONE);
                    activity.showLayout(activity.dripEffectLayout);
                    if (activity.dripEffectNames.size() == 0) {
                        activity.loadDripEffects();
                    }
                    return true;
                }
            case R.id.menu_background:
                if (activity.progressBar.getVisibility() == View.VISIBLE) {
                    return true;
                } else {
                    activity.showLayout(activity.backgroundLayout);
                    if (activity.backgroundDataList.size() == 0) {
                        activity.loadBackgroundData();
                    }
                    return true;
                }
            case R.id.menu_color:
                if (activity.progressBar.getVisibility() == View.VISIBLE) {
                    return true;
                } else {
                    activity.layerImage.setVisibility(View.GONE);
                    activity.showLayout(activity.colorEffectLayout);
                    return true;
                }
        }
        // Any other item id returns false, so the navigation view does not mark that item as
        // selected.
        return false;
    }
}
