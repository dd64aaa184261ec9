/*
 * Connects the ViewHolder of AutoCutBackGroundCategoryAdapterLightBlue to its inflated row. The
 * constructor fills bgImage from that row, and unbind() clears the field again.
 */
package com.obrorix.torderex.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;

public class AutoCutBackGroundCategoryAdapterLightBlue$ViewHolder_ViewBinding implements Unbinder {
    public AutoCutBackGroundCategoryAdapterLightBlue.ViewHolder target;

    public AutoCutBackGroundCategoryAdapterLightBlue$ViewHolder_ViewBinding(AutoCutBackGroundCategoryAdapterLightBlue.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Throws IllegalStateException if the row has no iv_bg_image view or that view is not a
        // RoundedImageView; the quoted field description appears in the error message.
        viewHolder.bgImage = Utils.findRequiredViewAsType(view, R.id.iv_bg_image, "field 'bgImage'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        AutoCutBackGroundCategoryAdapterLightBlue.ViewHolder viewHolder = this.target;
        if (viewHolder != null) {
            this.target = null;
            viewHolder.bgImage = null;
            return;
        }
        // A second unbind() reaches this line, because the first call already set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
