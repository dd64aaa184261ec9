/*
 * Connects FilterAdapterLightBlue.MyViewHolder to its row. The constructor fills the effect image
 * and the selected layout, and unbind() sets both to null.
 */
package com.obrorix.torderex.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;

public class FilterAdapterLightBlue$MyViewHolder_ViewBinding implements Unbinder {
    public FilterAdapterLightBlue.MyViewHolder target;

    public FilterAdapterLightBlue$MyViewHolder_ViewBinding(FilterAdapterLightBlue.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // Throws IllegalStateException, quoting the field, if effect_image or rl_selected_layout
        // is missing or is not the requested type.
        myViewHolder.effectImage = Utils.findRequiredViewAsType(view, R.id.effect_image, "field 'effectImage'", RoundedImageView.class);
        myViewHolder.selectedLayout = Utils.findRequiredViewAsType(view, R.id.rl_selected_layout, "field 'selectedLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FilterAdapterLightBlue.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.effectImage = null;
            myViewHolder.selectedLayout = null;
            return;
        }
        // A repeated unbind() ends here, because target is null after the first call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
