/*
 * Lists neon background categories, one rounded thumbnail per NeonBackgroundDataModel in dataList.
 * onCreateViewHolder builds a static ViewHolder from the light-blue category layout.
 * onBindViewHolder loads the model's thumbnail URL into bgImage with Glide and attaches a click
 * listener carrying this adapter and that model. getItemCount follows the list size, so an empty
 * list gives no rows.
 */
package com.obrorix.torderex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.model.NeonBackgroundDataModel;

import com.common.ui.util.InflateUtil;
import app.torderex.click.NeonBackgroundClickListener;

import java.util.ArrayList;

public class NeonBackgroundCategoryAdapterLightBlue
        extends RecyclerView.Adapter
{
    /**
     * Public and filled from outside; positions passed to onBindViewHolder index straight into it,
     * from 0 up to size minus one.
     */
    public ArrayList<NeonBackgroundDataModel> dataList = new ArrayList<>();
    public Context context;
    public NeonBackgroundCategoryAdapterLightBlue(Context context)
    {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view= InflateUtil.inflate(parent,R.layout.adapter_background_category_light_blue,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ViewHolder viewHolder=(ViewHolder)holder;
        final NeonBackgroundDataModel dataModel=dataList.get(position);
        Glide.with(context).load(dataModel.getThumb_url()).into(viewHolder.bgImage);
        // The listener captures the model itself rather than the position, and only the image
        // view, not the whole row, reacts to taps.
        viewHolder.bgImage.setOnClickListener(new NeonBackgroundClickListener(this,dataModel));
    }

    @Override
    public int getItemCount()
    {
        return dataList.size();
    }

    /**
     * Declared static, unlike the other holders in this package, so it keeps no reference to an
     * adapter instance.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_bg_image)
        public RoundedImageView bgImage;
        public ViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
