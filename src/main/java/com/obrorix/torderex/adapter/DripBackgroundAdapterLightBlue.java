/*
 * Shows drip background layers from the layers list. Each row gets the layer's image through Glide
 * and a selection mark from the parallel selections list. A tap is routed to a
 * DripBackgroundClickListener given the adapter, the position and the layer. Both lists start
 * empty and are filled by callers. They must be kept the same length, index for index.
 */
package com.obrorix.torderex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.model.DripBackgroundLayerModel;

import app.torderex.click.DripBackgroundClickListener;

import java.util.ArrayList;

public class DripBackgroundAdapterLightBlue extends RecyclerView.Adapter<DripBackgroundAdapterLightBlue.MyViewHolder> {

    public ArrayList<Boolean> selections;
    public Context context;
    public ArrayList<DripBackgroundLayerModel> layers;

    public DripBackgroundAdapterLightBlue(Context context) {
        // Both lists start empty, so the adapter shows nothing until layers is filled.
        this.selections = new ArrayList<>();
        this.layers = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count comes from layers only. For example, 5 layers need at least 5 selections
        // entries, or binding throws IndexOutOfBoundsException.
        return this.layers.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Runs before the layer is read, so a too-short selections list fails before any image
        // load starts.
        if (selections.get(position)) {
            holder.selectionLayout.setVisibility(View.VISIBLE);
        } else {
            holder.selectionLayout.setVisibility(View.GONE);
        }

        DripBackgroundLayerModel layerObj = layers.get(position);

        // Loads into the recycled view, which lets Glide replace any earlier request for that row.
        Glide.with(context).load(layerObj.getImageUrl()).into(holder.backgroundImage);
        // The listener takes both the position and the layer, both fixed at bind time.
        holder.itemView.setOnClickListener(new DripBackgroundClickListener(this, position, layerObj));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_effcet_light_blue, parent, false));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bg_effects)
        public RoundedImageView backgroundImage;
        @BindView(R.id.rl_selected_layout)
        public RelativeLayout selectionLayout;

        public MyViewHolder(View view) {
            super(view);
            // Fills backgroundImage and selectionLayout through the MyViewHolder_ViewBinding
            // class.
            ButterKnife.bind(this, view);
        }
    }
}
