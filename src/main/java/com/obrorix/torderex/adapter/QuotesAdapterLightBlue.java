/*
 * Each bind loads one quote image per QuotesSubCategoryDataListModel into the row's background
 * view through Glide. A load listener is attached that holds both this adapter and the holder, so
 * the result of the load can act on that row's views, including its placeholder. A click listener
 * holding the model is attached to the background image. The row count tracks dataList, which
 * starts empty.
 */
package com.obrorix.torderex.adapter;

import android.annotation.SuppressLint;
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
import com.obrorix.torderex.model.QuotesSubCategoryDataListModel;

import com.common.ui.util.InflateUtil;
import app.torderex.click.QuotesImageLoadListener;
import app.torderex.click.QuotesClickListener;

import java.util.ArrayList;

/**
 * This is use for give option to select quotes image
 */
public class QuotesAdapterLightBlue
        extends RecyclerView.Adapter
{
    public Context context;

    /**
     * Public, so callers fill it directly; bind reads it by position, from 0 to size minus one.
     */
    public ArrayList<QuotesSubCategoryDataListModel> dataList = new ArrayList<>();

    public QuotesAdapterLightBlue(Context context)
    {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view= InflateUtil.inflate(parent,R.layout.adapter_quotes_light_blue,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        MyViewHolder viewHolder = (MyViewHolder) holder;
        // Declared final and passed to the click listener, so each listener keeps the model that
        // was bound with it.
        final QuotesSubCategoryDataListModel quotesSubCategoryDataListModel = dataList.get(position);
        RequestBuilder<Drawable> requestBuilder=Glide.with(context).load(quotesSubCategoryDataListModel.getImage());
        // Set before into(), because into() starts the request with whatever listener the builder
        // holds at that point.
        requestBuilder.listener(new QuotesImageLoadListener(this,viewHolder));
        requestBuilder.into(viewHolder.bgImage);
        // Only the background image takes taps, not the whole row.
        viewHolder.bgImage.setOnClickListener(new QuotesClickListener(this,quotesSubCategoryDataListModel));
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * This is use for getting the reference of image view background
         * */
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.iv_back_ground_image)
        public ImageView bgImage;

        /**
         * This is use for getting the reference of place holder image
         * */
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.iv_placeholderImage)
        public ImageView placeHolderImage;
        public MyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
