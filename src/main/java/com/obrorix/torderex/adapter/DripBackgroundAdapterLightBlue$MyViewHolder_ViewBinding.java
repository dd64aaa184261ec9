/*
 * Connects DripBackgroundAdapterLightBlue.MyViewHolder to its row. The constructor looks up the
 * background image and the selection layout, and unbind() sets both to null.
 */
package com.obrorix.torderex.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;

public class DripBackgroundAdapterLightBlue$MyViewHolder_ViewBinding implements Unbinder {
    public DripBackgroundAdapterLightBlue.MyViewHolder target;

    public DripBackgroundAdapterLightBlue$MyViewHolder_ViewBinding(DripBackgroundAdapterLightBlue.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if
        // bg_effects or rl_selected_layout is missing or has another type.
        myViewHolder.backgroundImage = Utils.findRequiredViewAsType(view, R.id.bg_effects, "field 'backgroundImage'", RoundedImageView.class);
        myViewHolder.selectionLayout = Utils.findRequiredViewAsType(view, R.id.rl_selected_layout, "field 'selectionLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DripBackgroundAdapterLightBlue.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.backgroundImage = null;
            myViewHolder.selectionLayout = null;
            return;
        }
        // Raised on a repeated unbind(), because target is already null after the first call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
