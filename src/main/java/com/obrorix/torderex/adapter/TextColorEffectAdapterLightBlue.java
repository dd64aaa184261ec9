/*
 * Shows one swatch per color in Utiles.textColorList, without a list of its own. Bind paints the
 * card with the color at that index, attaches a click listener with the adapter and the position,
 * and shows the selection shape only on the row equal to selectedPosition. The count is the length
 * of the color list.
 */
package com.obrorix.torderex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorix.torderex.R;
import com.obrorix.torderex.utils.Utiles;

import com.common.ui.util.InflateUtil;
import app.torderex.click.TextColorClickListener;

public class TextColorEffectAdapterLightBlue
        extends RecyclerView.Adapter
{
    public Context context;
    /**
     * Starts at -1, which matches no row, so nothing shows as selected until the field is changed;
     * it is public and read on every bind.
     */
    public int selectedPosition=-1;
    public TextColorEffectAdapterLightBlue(Context context)
    {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view= InflateUtil.inflate(parent,R.layout.adapter_color_effect_light_blue,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        MyViewHolder viewHolder=(MyViewHolder)holder;
        // The position indexes the color array directly; getItemCount returns its length, so
        // position stays in range.
        viewHolder.innerCardView.setCardBackgroundColor(Utiles.textColorList[position]);

        viewHolder.itemView.setOnClickListener(new TextColorClickListener(this,position));

        // Example: with selectedPosition 2, row 2 shows the shape and rows 0, 1, 3 and the rest
        // hide it.
        if(selectedPosition==position)
        {
            viewHolder.selectionShape.setVisibility(View.VISIBLE);
        }
        else
        {
            // The else branch is needed because recycled holders would otherwise keep a VISIBLE
            // shape from an earlier row.
            viewHolder.selectionShape.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount()
    {
        return Utiles.textColorList.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.cv_inner_card)
        public CardView innerCardView;

        @BindView(R.id.selection_shape)
        public RelativeLayout selectionShape;
        public MyViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
