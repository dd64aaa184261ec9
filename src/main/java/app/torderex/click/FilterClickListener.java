/*
 * Applies the tapped photo filter to the filter screen's image. It marks the item as the only
 * selection, runs the filter on a copy of the source bitmap and shows the result in bgImage.
 */
package app.torderex.click;

import android.graphics.Bitmap;
import android.view.View;

import com.obrorix.torderex.adapter.FilterAdapterLightBlue;
import com.obrorix.torderex.dashboard.FilterActivityLightBlue;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;

public class FilterClickListener implements View.OnClickListener {

    public final FilterAdapterLightBlue adapter;
    public final int index;
    public final ThumbnailItem filterHolder;

    public FilterClickListener(FilterAdapterLightBlue adapter, int index, ThumbnailItem filterHolder) {
        this.adapter = adapter;
        this.index = index;
        this.filterHolder = filterHolder;
    }

    @Override
    public void onClick(View v) {
        int position = index;
        for (int x = 0; x < adapter.selections.size(); x++) {
            if (position == x)
                adapter.selections.set(x, true);
            else
                adapter.selections.set(x, false);
        }

        Filter imageFilter = filterHolder.filter;
        FilterActivityLightBlue activity = (FilterActivityLightBlue) adapter.context;
        // Each tap makes a fresh mutable ARGB_8888 copy and leaves activity.bitmap unfiltered.
        // Choosing another filter therefore starts from the source image instead of stacking on
        // the last result.
        final Bitmap res_bitmap = activity.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        activity.bgImage.setImageBitmap(imageFilter.processFilter(res_bitmap));
        adapter.notifyDataSetChanged();
    }
}
