/*
 * Shows filter previews from a list of ThumbnailItem. Unlike the other adapters, it uses bitmaps
 * already held by each item instead of loading URLs. Each bind scales the item's bitmap into the
 * row's rounded image and shows the selection layout from the parallel selections list. It
 * attaches a FilterClickListener with the adapter, the index and the item to that image.
 */
package com.obrorix.torderex.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;
import com.zomato.photofilters.utils.ThumbnailItem;

import app.torderex.click.FilterClickListener;

import java.util.ArrayList;
import java.util.List;

public class FilterAdapterLightBlue extends RecyclerView.Adapter<FilterAdapterLightBlue.MyViewHolder> {

    /**
     * Starts empty, so callers must add one entry per filter before the first bind.
     */
    public ArrayList<Boolean> selections;

    public Context context;

    /**
     * The caller's list is kept by reference, so later changes to it change the row count.
     */
    public List<ThumbnailItem> filters;

    public FilterAdapterLightBlue(Context context, List<ThumbnailItem> filters) {
        this.selections = new ArrayList<>();
        this.context = context;
        this.filters = filters;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int index) {

        // Checked first, so a selections list shorter than filters throws
        // IndexOutOfBoundsException before any bitmap work.
        if (selections.get(index)) {
            viewHolder.selectedLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectedLayout.setVisibility(View.GONE);
        }

        ThumbnailItem item = filters.get(index);

        // Each bind makes a new 80x100 bitmap. For example, a 400x500 item image is reduced by a
        // factor of 5. Passing false turns off bilinear filtering, which is faster but rougher.
        Bitmap bitmap = Bitmap.createScaledBitmap(item.image, 80, 100, false);
        viewHolder.effectImage.setImageBitmap(bitmap);

        // The listener is on the image, not the row, and keeps the index and item from this bind.
        viewHolder.effectImage.setOnClickListener(new FilterClickListener(this, index, item));

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder( LayoutInflater.from( viewGroup.getContext() ).inflate( R.layout.thumbnail_list_item_light_blue, viewGroup, false ) );
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.effect_image)
        public RoundedImageView effectImage;
        @BindView(R.id.rl_selected_layout)
        public RelativeLayout selectedLayout;

        public MyViewHolder(View view) {
            super( view );
            // Fills effectImage and selectedLayout through the MyViewHolder_ViewBinding class.
            ButterKnife.bind( this, view );
        }
    }
}
