/*
 * Implements ButterKnife's Unbinder for the watermark holder. The constructor requires
 * iv_water_mark_image to be present as an ImageView in the given view. unbind reports the bindings
 * as already cleared on every call.
 */
package com.obrorix.torderex.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorix.torderex.R;

public class WaterMarkAdapterLightBlue$MyViewHolder_ViewBinding
        implements Unbinder
{
    public WaterMarkAdapterLightBlue$MyViewHolder_ViewBinding(WaterMarkAdapterLightBlue$MyViewHolder viewHolder, View view)
    {
        ImageView imageView = Utils.findRequiredViewAsType(view, R.id.iv_water_mark_image, "field 'watermarkImage'", ImageView.class);
        throw null;
    }

    @Override
    public void unbind()
    {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
