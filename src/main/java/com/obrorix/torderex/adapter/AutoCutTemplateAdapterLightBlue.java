/*
 * Lists template images in a RecyclerView, using the same row layout and image id as the
 * background category adapter. Each bind loads the item's image URL into the rounded image with
 * Glide. It then gives the whole row an AutoCutTemplateClickListener holding the adapter and the
 * item. The backgrounds list starts empty and is filled from outside the adapter.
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

import app.torderex.click.AutoCutTemplateClickListener;

import java.util.ArrayList;

public class AutoCutTemplateAdapterLightBlue extends RecyclerView.Adapter<AutoCutTemplateAdapterLightBlue.MyViewHolder> {
    /**
     * Created with the field, so getItemCount returns 0 until a caller adds items, rather than
     * failing on null.
     */
    public ArrayList<MainScreenSubTemplateBackgroundData> backgrounds = new ArrayList<>();
    public Context context;

    public AutoCutTemplateAdapterLightBlue(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return backgrounds.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        final MyViewHolder holder = myViewHolder;
        MainScreenSubTemplateBackgroundData itemAtIndex = backgrounds.get(position);
        // into() on the holder's recycled view lets Glide drop a request still pending for the
        // row's previous item.
        RequestBuilder<Drawable> request = Glide.with(context).load(itemAtIndex.getImage_url());
        // This must come before into(), which starts the load.
        request.thumbnail(0.5f);
        request.into(holder.roundedImageView);
        // Unlike the background adapter, the listener is on itemView, so a tap anywhere on the row
        // counts. Rebinding replaces it with one for the current item.
        holder.itemView.setOnClickListener(new AutoCutTemplateClickListener(this, itemAtIndex));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_background_category_light_blue, viewGroup, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg_image)
        public RoundedImageView roundedImageView;

        public MyViewHolder(View view) {
            super(view);
            // Fills roundedImageView through the MyViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
