/*
 * Shows a row per image path. It reuses the background category row layout and loads each path
 * with Glide. Each row gets a DripBackgroundLayerClickListener holding the adapter and the
 * position. It keeps no selection state, and imagePaths starts empty until filled from outside.
 */
package com.obrorix.torderex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;

import app.torderex.click.DripBackgroundLayerClickListener;

import java.util.ArrayList;

public class DripBackgroundLayerAdapterLightBlue extends RecyclerView.Adapter<DripBackgroundLayerAdapterLightBlue.MyViewHolder> {

    public ArrayList<String> imagePaths;
    public Context context;

    public DripBackgroundLayerAdapterLightBlue(Context context) {
        this.imagePaths = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An empty imagePaths list gives zero rows.
        return imagePaths.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Each string is passed to Glide as the load model. Binding into the recycled view lets
        // Glide replace the row's earlier request.
        Glide.with(context).load(imagePaths.get(position)).into(holder.roundedImageView);
        // Only the position is passed, so the listener's meaning depends on imagePaths keeping its
        // order until the row is bound again.
        holder.itemView.setOnClickListener(new DripBackgroundLayerClickListener(this, position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_background_category_light_blue, parent, false));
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
