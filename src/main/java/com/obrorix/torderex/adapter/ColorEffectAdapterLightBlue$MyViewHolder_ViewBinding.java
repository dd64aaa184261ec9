/*
 * Connects ColorEffectAdapterLightBlue.MyViewHolder to its row. The constructor fills the inner
 * card and the selection overlay, and unbind() clears both.
 */
package com.obrorix.torderex.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorix.torderex.R;

public class ColorEffectAdapterLightBlue$MyViewHolder_ViewBinding implements Unbinder {
    public ColorEffectAdapterLightBlue.MyViewHolder target;

    public ColorEffectAdapterLightBlue$MyViewHolder_ViewBinding(ColorEffectAdapterLightBlue.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
        // type. The quoted field name goes into that message.
        myViewHolder.innerCardView = Utils.findRequiredViewAsType(view, R.id.cv_inner_card, "field 'innerCardView'", CardView.class);
        myViewHolder.selectionShape = Utils.findRequiredViewAsType(view, R.id.selection_shape, "field 'selectionShape'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ColorEffectAdapterLightBlue.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.innerCardView = null;
            myViewHolder.selectionShape = null;
            return;
        }
        // Thrown when unbind() runs again after target has already been set to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
