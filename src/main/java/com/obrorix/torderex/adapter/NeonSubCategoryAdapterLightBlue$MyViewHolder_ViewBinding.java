/*
 * Ties the neon effect holder's bgImage field to iv_bg_image as a RoundedImageView when
 * ButterKnife.bind creates this binding. unbind nulls the field; a second call throws
 * IllegalStateException, since target is already null.
 */
package com.obrorix.torderex.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;

public class NeonSubCategoryAdapterLightBlue$MyViewHolder_ViewBinding
        implements Unbinder
{
    public NeonSubCategoryAdapterLightBlue.MyViewHolder target;

    public NeonSubCategoryAdapterLightBlue$MyViewHolder_ViewBinding(NeonSubCategoryAdapterLightBlue.MyViewHolder target,
                                                                    View source)
    {
        this.target = target;
        // Fails at bind time with the quoted field name if iv_bg_image is absent or not a
        // RoundedImageView.
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", RoundedImageView.class);
    }

    @Override
    public void unbind()
    {
        NeonSubCategoryAdapterLightBlue.MyViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bgImage = null;
    }
}
