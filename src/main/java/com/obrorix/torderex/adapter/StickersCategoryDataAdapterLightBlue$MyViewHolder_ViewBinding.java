package com.obrorix.torderex.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorix.torderex.R;

/**
 * Binds bgImage and placeholderImage from the row view; unbind sets both back to null.
 */
public class StickersCategoryDataAdapterLightBlue$MyViewHolder_ViewBinding
        implements Unbinder
{
    public StickersCategoryDataAdapterLightBlue.MyViewHolder target;

    public StickersCategoryDataAdapterLightBlue$MyViewHolder_ViewBinding(StickersCategoryDataAdapterLightBlue.MyViewHolder target,
                                                                         View source)
    {
        this.target = target;
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_back_ground_image, "field 'bgImage'", ImageView.class);
        // The field placeholderImage is looked up by iv_placeholderImage; renaming either side
        // means updating this line.
        target.placeholderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholderImage, "field 'placeholderImage'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        // A second unbind throws because the first call sets target to null.
        StickersCategoryDataAdapterLightBlue.MyViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bgImage = null;
        target.placeholderImage = null;
    }
}
