/*
 * Connects DripEffectAdapterLightBlue.MyViewHolder to its row. The constructor fills the selection
 * layout and the effect image, and unbind() clears both.
 */
package com.obrorix.torderex.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorix.torderex.R;

public class DripEffectAdapterLightBlue$MyViewHolder_ViewBinding implements Unbinder {
    public DripEffectAdapterLightBlue.MyViewHolder target;

    public DripEffectAdapterLightBlue$MyViewHolder_ViewBinding(DripEffectAdapterLightBlue.MyViewHolder myViewHolder, View view) {
        this.target = myViewHolder;
        // Both lookups throw IllegalStateException if rl_selected_layout or iv_effect is missing
        // or is not the requested type. The quoted field names appear in the message.
        myViewHolder.selectedLayout = Utils.findRequiredViewAsType(view, R.id.rl_selected_layout, "field 'selectedLayout'", RelativeLayout.class);
        myViewHolder.effectImage = Utils.findRequiredViewAsType(view, R.id.iv_effect, "field 'effectImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        DripEffectAdapterLightBlue.MyViewHolder myViewHolder = this.target;
        if (myViewHolder != null) {
            this.target = null;
            myViewHolder.selectedLayout = null;
            myViewHolder.effectImage = null;
            return;
        }
        // Reached on a second unbind(), because the first call already cleared target.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
