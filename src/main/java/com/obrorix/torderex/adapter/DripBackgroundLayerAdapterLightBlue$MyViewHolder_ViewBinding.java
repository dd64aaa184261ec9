/*
 * Connects DripBackgroundLayerAdapterLightBlue.MyViewHolder to its row. The constructor fills
 * roundedImageView, and unbind() sets it back to null.
 */
package com.obrorix.torderex.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;

public class DripBackgroundLayerAdapterLightBlue$MyViewHolder_ViewBinding implements Unbinder {
    public DripBackgroundLayerAdapterLightBlue.MyViewHolder target;

    public DripBackgroundLayerAdapterLightBlue$MyViewHolder_ViewBinding(DripBackgroundLayerAdapterLightBlue.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // Throws IllegalStateException, with the quoted field in the message, if iv_bg_image is
        // missing or is not a RoundedImageView.
        myViewHolder.roundedImageView = Utils.findRequiredViewAsType(view, R.id.iv_bg_image, "field 'roundedImageView'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        DripBackgroundLayerAdapterLightBlue.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.roundedImageView = null;
            return;
        }
        // A second unbind() throws here, because target was cleared by the first call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
