/*
 * Returns the tapped quote's image to the screen that started QuotesActivity. It puts the image
 * under StringUtils.IMAGE_PATH in a result Intent, sets result code 200 and finishes the activity.
 */
package app.torderex.click;

import android.content.Intent;
import android.view.View;

import com.obrorix.torderex.adapter.QuotesAdapterLightBlue;
import com.obrorix.torderex.dashboard.QuotesActivity;
import com.obrorix.torderex.model.QuotesSubCategoryDataListModel;
import com.obrorix.torderex.utils.StringUtils;

public class QuotesClickListener implements View.OnClickListener {

    public final QuotesAdapterLightBlue adapter;
    public final QuotesSubCategoryDataListModel model;

    public QuotesClickListener(QuotesAdapterLightBlue adapter, QuotesSubCategoryDataListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        QuotesActivity activity = (QuotesActivity) adapter.context;

        Intent returnIntent = new Intent();
        returnIntent.putExtra(StringUtils.IMAGE_PATH, model.getImage());
        // A caller must test for 200 rather than Activity.RESULT_OK to read this result, and
        // setResult has to come before finish.
        activity.setResult(200, returnIntent);
        activity.finish();
    }
}
