/*
 * Lists neon effects as thumbnails, one per NeonEffectModel in dataList. Holders reuse the
 * background-category layout and are bound by ButterKnife. Each bind loads the model's thumbnail
 * URL with Glide and sets a click listener holding the adapter and that model. The row count is
 * the list size.
 */
package com.obrorix.torderex.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.model.NeonEffectModel;

import com.common.ui.util.InflateUtil;
import app.torderex.click.NeonEffectClickListener;

import java.util.ArrayList;

public class NeonSubCategoryAdapterLightBlue
        extends RecyclerView.Adapter
{
    public Context context;
    public ArrayList<NeonEffectModel> dataList = new ArrayList<>();
    public NeonSubCategoryAdapterLightBlue(Context context)
    {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // This is the same layout the neon background adapter inflates, so both lists share one
        // row design and one iv_bg_image view.
        View view= InflateUtil.inflate(parent,R.layout.adapter_background_category_light_blue,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        MyViewHolder viewHolder=(MyViewHolder)holder;
        final NeonEffectModel effectModel=dataList.get(position);
        RequestBuilder<Drawable> requestBuilder=Glide.with(context).load(effectModel.getThumb_url());
        // The thumbnail multiplier here is 0.8, so the preview is requested at 0.8 times the
        // target view's size.
        requestBuilder.thumbnail(0.8f);
        requestBuilder.into(viewHolder.bgImage);
        // Unlike the background adapter, the listener is on itemView, so a tap anywhere in the row
        // counts.
        viewHolder.itemView.setOnClickListener(new NeonEffectClickListener(this,effectModel));
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    public class MyViewHolder
        extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_bg_image)
        public RoundedImageView bgImage;
        public MyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
