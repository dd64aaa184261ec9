/*
 * Ties the gallery row holder's bgImage field to the iv_bg_image view as a RoundedImageView when
 * the holder's ButterKnife.bind call creates this binding. unbind clears it again and may run only
 * once, because it drops target before nulling the field.
 */
package com.obrorix.torderex.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;

public class GalleryImageListAdapterLightBlue$MyViewHolder_ViewBinding
        implements Unbinder
{
    public GalleryImageListAdapterLightBlue.MyViewHolder target;

    public GalleryImageListAdapterLightBlue$MyViewHolder_ViewBinding(GalleryImageListAdapterLightBlue.MyViewHolder target,
                                                                     View source)
    {
        this.target = target;
        // If the row has no iv_bg_image, or it is not a RoundedImageView, the lookup fails here
        // with the quoted field name in the error.
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", RoundedImageView.class);
    }

    @Override
    public void unbind()
    {
        GalleryImageListAdapterLightBlue.MyViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bgImage = null;
    }
}
