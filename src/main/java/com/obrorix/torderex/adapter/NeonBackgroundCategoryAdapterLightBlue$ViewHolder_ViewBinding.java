/*
 * Ties the neon background holder's bgImage field to iv_bg_image as a RoundedImageView when
 * ButterKnife.bind creates this binding. unbind nulls the field and throws if it is called a
 * second time, because target is cleared on the first call.
 */
package com.obrorix.torderex.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.obrorix.torderex.R;

public class NeonBackgroundCategoryAdapterLightBlue$ViewHolder_ViewBinding
        implements Unbinder
{
    public NeonBackgroundCategoryAdapterLightBlue.ViewHolder target;

    public NeonBackgroundCategoryAdapterLightBlue$ViewHolder_ViewBinding(NeonBackgroundCategoryAdapterLightBlue.ViewHolder target,
                                                                         View source)
    {
        this.target = target;
        // A missing iv_bg_image, or one of another type, fails here and names field 'bgImage'.
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_bg_image, "field 'bgImage'", RoundedImageView.class);
    }

    @Override
    public void unbind()
    {
        NeonBackgroundCategoryAdapterLightBlue.ViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bgImage = null;
    }
}
