/*
 * Lists drip effect images from effectPaths. Each bind loads the path with Glide and shows the
 * selection layout when the parallel selections entry is true. A DripEffectClickListener gets the
 * adapter and the position. Both lists start empty and must stay the same length.
 */
package com.obrorix.torderex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obrorix.torderex.R;

import app.torderex.click.DripEffectClickListener;

import java.util.ArrayList;
import java.util.List;

public class DripEffectAdapterLightBlue extends RecyclerView.Adapter<DripEffectAdapterLightBlue.MyViewHolder> {

    public ArrayList<Boolean> selections;
    /**
     * Declared as a List, so a caller may replace it with any List, not only an ArrayList.
     */
    public List<String> effectPaths;
    public Context context;

    public DripEffectAdapterLightBlue(Context context) {
        this.selections = new ArrayList<>();
        this.effectPaths = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count comes from effectPaths; for example, 8 paths need at least 8 selections
        // entries.
        return this.effectPaths.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Loads before the selection check, so a short selections list throws only after the image
        // request has started.
        Glide.with(this.context).load(effectPaths.get(position)).into(holder.effectImage);

        // A missing index throws IndexOutOfBoundsException, and a null entry fails when unboxed.
        if (selections.get(position)) {
            holder.selectedLayout.setVisibility(View.VISIBLE);
        } else {
            holder.selectedLayout.setVisibility(View.GONE);
        }

        // The position is fixed at bind time and kept by the listener until the row is bound
        // again.
        holder.itemView.setOnClickListener(new DripEffectClickListener(this, position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dripeffect_light_blue, parent, false));
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_selected_layout)
        public RelativeLayout selectedLayout;
        @BindView(R.id.iv_effect)
        public ImageView effectImage;

        public MyViewHolder(View view) {
            super(view);
            // Fills selectedLayout and effectImage through the MyViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
