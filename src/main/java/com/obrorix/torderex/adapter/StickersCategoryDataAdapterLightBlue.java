/*
 * Lists sticker categories, one image per StickersCategoryNameModel in dataList. Each holder is
 * inflated from the light-blue stickers-category layout and bound by ButterKnife to a background
 * view and a placeholder view. On bind, Glide loads the model's image URL into the background
 * view. A load listener receives the adapter and holder, and a click listener on the whole row
 * receives the adapter and the model. An empty list shows no rows.
 */
package com.obrorix.torderex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obrorix.torderex.R;
import com.obrorix.torderex.model.StickersCategoryNameModel;

import com.common.ui.util.InflateUtil;
import app.torderex.click.StickersImageLoadListener;
import app.torderex.click.StickersCategoryClickListener;

import java.util.ArrayList;

public class StickersCategoryDataAdapterLightBlue
        extends RecyclerView.Adapter
{
    public Context context;

    /**
     * Public and mutable; getItemCount and bind both read it, so its size must cover every
     * position the view asks for.
     */
    public ArrayList<StickersCategoryNameModel> dataList = new ArrayList<>();
    public StickersCategoryDataAdapterLightBlue(Context context)
    {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view= InflateUtil.inflate(parent,R.layout.adapter_stickers_category_light_blue,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        MyViewHolder viewHolder=(MyViewHolder)holder;
        // Kept final so the click listener below holds the model for this row.
        final StickersCategoryNameModel categoryNameModel=dataList.get(position);
        RequestBuilder<Drawable> requestBuilder=Glide.with(context).load(categoryNameModel.getImage_url());
        // The listener holds the holder, which is the only route from a load result back to this
        // row's placeholderImage.
        requestBuilder.listener(new StickersImageLoadListener(this,viewHolder));
        requestBuilder.into(viewHolder.bgImage);
        // Attached to itemView, so the whole row is clickable; a rebind replaces the listener with
        // one for the new model.
        viewHolder.itemView.setOnClickListener(new StickersCategoryClickListener(this,categoryNameModel));
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_back_ground_image)
        public ImageView bgImage;

        /**
         * Matching its name, this field is bound to iv_placeholderImage and typed as a plain
         * ImageView.
         */
        @BindView(R.id.iv_placeholderImage)
        public ImageView placeholderImage;
        public MyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
