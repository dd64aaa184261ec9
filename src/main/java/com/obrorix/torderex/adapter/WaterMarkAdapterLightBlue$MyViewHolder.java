/*
 * A ViewHolder subclass whose protected no-argument constructor passes null to the superclass as
 * its item view.
 */
package com.obrorix.torderex.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class WaterMarkAdapterLightBlue$MyViewHolder
        extends RecyclerView.ViewHolder
{
    protected WaterMarkAdapterLightBlue$MyViewHolder()
    {
        super(null);
    }
}
