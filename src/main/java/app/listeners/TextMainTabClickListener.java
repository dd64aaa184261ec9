/*
 * Click handler that shows the activity's fontAdapter in categoryList as a horizontal row and
 * hides subcategoryList. It also tints firstTabIcon light blue and secondTabIcon white. It shares
 * categoryList with TextMainSecondTabClickListener, which puts colorEffectAdapter there, so the
 * list shows the content of whichever handler ran last.
 */
package app.listeners;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorix.torderex.R;
import com.obrorix.torderex.dashboard.TextMainActivityLightBlue;

public class TextMainTabClickListener implements View.OnClickListener {
    public final TextMainActivityLightBlue activity;
    public final RecyclerView categoryList;
    public final RecyclerView subcategoryList;
    public final ImageView firstTabIcon;
    public final ImageView secondTabIcon;
    /**
     * The lists and icons are passed in rather than looked up, so each click acts on the same view
     * objects.
     */
    public TextMainTabClickListener(TextMainActivityLightBlue activity, RecyclerView categoryList,
                                    RecyclerView subcategoryList, ImageView firstTabIcon,
                                    ImageView secondTabIcon) {
        this.activity = activity;
        this.categoryList = categoryList;
        this.subcategoryList = subcategoryList;
        this.firstTabIcon = firstTabIcon;
        this.secondTabIcon = secondTabIcon;
    }

    @Override
    public void onClick(View v) {
        // Horizontal orientation, not reversed.
        categoryList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Swapping the adapter replaces any color effect items left from the other handler.
        categoryList.setAdapter(activity.fontAdapter);
        categoryList.setVisibility(View.VISIBLE);
        subcategoryList.setVisibility(View.GONE);
        // The colors are resolved through the application context each time, so a change to the
        // color resources takes effect on the next click.
        firstTabIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity.getApplicationContext(), R.color.light_blue)));
        secondTabIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(activity.getApplicationContext(), R.color.white)));
    }
}
