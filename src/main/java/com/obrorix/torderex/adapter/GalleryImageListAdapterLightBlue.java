/*
 * Shows one rounded image per AlbumFile in dataList, loading each file's path through Glide. Each
 * holder is built from the light-blue gallery layout and bound by ButterKnife. Every bind starts a
 * fresh image load and attaches a click listener that carries the adapter and the row position.
 * The list is public and starts empty, so the view shows zero rows until a caller fills it.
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
import com.obrorix.torderex.model.AlbumFile;

import com.common.ui.util.InflateUtil;
import app.torderex.click.GalleryImageClickListener;

import java.util.ArrayList;

public class GalleryImageListAdapterLightBlue
        extends RecyclerView.Adapter
{
    public Context context;
    public ArrayList<AlbumFile> dataList = new ArrayList<>();
    public GalleryImageListAdapterLightBlue(Context context)
    {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view= InflateUtil.inflate(parent,R.layout.adapter_gallery_light_blue,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
    {
        MyViewHolder viewHolder=(MyViewHolder)holder;
        RequestBuilder<Drawable>requestBuilder=Glide.with(context).load(dataList.get(position).getPath());
        // Requests a thumbnail at 0.5 times the target view's size, to show while the full image
        // loads.
        requestBuilder.thumbnail(0.5f);
        // Glide clears any earlier request on this view, so a recycled holder does not receive the
        // image of its previous row.
        requestBuilder.into(viewHolder.bgImage);
        // A new listener replaces the old one on each bind, so the position it holds is the one
        // from this bind.
        viewHolder.bgImage.setOnClickListener(new GalleryImageClickListener(this,position));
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
