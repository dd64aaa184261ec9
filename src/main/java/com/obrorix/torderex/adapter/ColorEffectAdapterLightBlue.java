/*
 * Shows a grid of color swatches. The row count comes from Utiles.colorCode, not from a data list.
 * Each bind tints the inner card with the color at that position. It shows the selection overlay
 * when the caller's parallel selections list marks that position. Taps go to a
 * ColorEffectClickListener given the adapter and the position.
 */
package com.obrorix.torderex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obrorix.torderex.R;
import com.obrorix.torderex.utils.Utiles;

import app.torderex.click.ColorEffectClickListener;

import java.util.ArrayList;

public class ColorEffectAdapterLightBlue extends RecyclerView.Adapter<ColorEffectAdapterLightBlue.MyViewHolder> {

    public ArrayList<Boolean> selections;
    public Context context;

    public ColorEffectAdapterLightBlue(Context context, ArrayList<Boolean> selections) {
        this.selections = new ArrayList<>();
        this.context = context;
        // Keeps the caller's own list object, so changes the caller makes later appear on the next
        // rebind.
        this.selections = selections;
    }

    @Override
    public int getItemCount() {
        // For example, if colorCode holds 12 ids, positions 0 to 11 are shown.
        return Utiles.colorCode.length;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // getColor takes a resource id, so each colorCode entry is resolved through the context's
        // resources for the current position.
        holder.innerCardView.setCardBackgroundColor(context.getResources().getColor(Utiles.colorCode[position]));
        // selections uses the same position, so it needs at least colorCode.length entries. A
        // shorter list throws IndexOutOfBoundsException, and a null entry fails when unboxed.
        if (selections.get(position)) {
            holder.selectionShape.setVisibility(View.VISIBLE);
        } else {
            holder.selectionShape.setVisibility(View.GONE);
        }

        // The position is fixed when the row is bound; the listener keeps it until the row is
        // bound again.
        holder.itemView.setOnClickListener(new ColorEffectClickListener(this, position));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_color_effect_light_blue, parent, false));
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_inner_card)
        public CardView innerCardView;
        @BindView(R.id.selection_shape)
        public RelativeLayout selectionShape;

        public MyViewHolder(View view) {
            super(view);
            // Fills innerCardView and selectionShape through the MyViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

}
