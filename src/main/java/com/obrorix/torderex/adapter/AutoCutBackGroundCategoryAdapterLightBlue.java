/*
 * Shows background images in a RecyclerView. Each row is inflated from
 * adapter_background_category_light_blue. On bind, the adapter loads the item's image URL with
 * Glide into the row's rounded image, then attaches an AutoCutBackgroundClickListener built from
 * the adapter and that item. The backgrounds list is public and starts empty, so no rows appear
 * until a caller adds items and tells the adapter.
 */
package com.obrorix.torderex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData;

import app.torderex.click.AutoCutBackgroundClickListener;

import java.util.ArrayList;

public class AutoCutBackGroundCategoryAdapterLightBlue extends RecyclerView.Adapter<AutoCutBackGroundCategoryAdapterLightBlue.ViewHolder> {

    /**
     * Every bind reads this list, and getItemCount returns its size, so an empty list shows no
     * rows.
     */
    public ArrayList<MainScreenSubTemplateBackgroundData> backgrounds;
    public Context context;

    public AutoCutBackGroundCategoryAdapterLightBlue(Context context) {
        this.backgrounds = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ViewHolder viewHolder = holder;
        MainScreenSubTemplateBackgroundData itemAtIndex = backgrounds.get(position);
        // The holder's own view is the target, so when the row is recycled Glide replaces any load
        // still pending for the row's previous item.
        RequestBuilder<Drawable> request = Glide.with(context).load(itemAtIndex.getImage_url());
        // This is called before into(), because into() is the call that starts the request.
        request.thumbnail(0.5f);
        request.into(viewHolder.bgImage);
        // Each bind replaces the listener, so taps on a recycled row go to its current item; the
        // listener sits on the image rather than the whole row.
        viewHolder.bgImage.setOnClickListener(new AutoCutBackgroundClickListener(this, itemAtIndex));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_background_category_light_blue, viewGroup, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg_image)
        public RoundedImageView bgImage;

        public ViewHolder(View view) {
            super(view);
            // Fills bgImage through the matching $ViewHolder_ViewBinding class, found by name.
            ButterKnife.bind(this, view);
        }
    }
}
