/*
 * Forwards a tap on an auto-cut background item to the hosting activity's loadItem with the item's
 * zip URL, its id and the flag true; the template listener makes the same call with false.
 */
package app.torderex.click;

import android.view.View;

import com.obrorix.torderex.adapter.AutoCutBackGroundCategoryAdapterLightBlue;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;
import com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData;

public class AutoCutBackgroundClickListener implements View.OnClickListener {

    public final MainScreenSubTemplateBackgroundData data;
    public final AutoCutBackGroundCategoryAdapterLightBlue adapter;

    public AutoCutBackgroundClickListener(AutoCutBackGroundCategoryAdapterLightBlue adapter, MainScreenSubTemplateBackgroundData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the adapter was built with an ImageAutoCutActivityLightBlue as its
        // context, and any other context throws ClassCastException on tap.
        MainScreenSubTemplateBackgroundData templateBackgroundData = data;
        ((ImageAutoCutActivityLightBlue) adapter.context).loadItem(templateBackgroundData.getZip_url(), templateBackgroundData.getId(), true);
    }
}
