/*
 * Ties the quotes holder's bgImage to iv_back_ground_image and placeHolderImage to
 * iv_placeholderImage, both as ImageViews, when ButterKnife.bind creates this binding. unbind
 * nulls both fields and throws if repeated.
 */
package com.obrorix.torderex.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorix.torderex.R;

public class QuotesAdapterLightBlue$MyViewHolder_ViewBinding
        implements Unbinder
{
    public QuotesAdapterLightBlue.MyViewHolder target;

    public QuotesAdapterLightBlue$MyViewHolder_ViewBinding(QuotesAdapterLightBlue.MyViewHolder target,
                                                           View source)
    {
        this.target = target;
        // Both lookups are required; either id missing from the row makes binding fail with that
        // field's name.
        target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_back_ground_image, "field 'bgImage'", ImageView.class);
        target.placeHolderImage = Utils.findRequiredViewAsType(source, R.id.iv_placeholderImage, "field 'placeHolderImage'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        QuotesAdapterLightBlue.MyViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what makes any later unbind call hit the exception
        // above.
        this.target = null;

        target.bgImage = null;
        target.placeHolderImage = null;
    }
}
