/*
 * Ties the color row holder's innerCardView to cv_inner_card as a CardView and selectionShape to
 * selection_shape as a RelativeLayout when ButterKnife.bind creates this binding. unbind nulls
 * both fields, and a second call throws IllegalStateException.
 */
package com.obrorix.torderex.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obrorix.torderex.R;

public class TextColorEffectAdapterLightBlue$MyViewHolder_ViewBinding
        implements Unbinder
{
    public TextColorEffectAdapterLightBlue.MyViewHolder target;

    public TextColorEffectAdapterLightBlue$MyViewHolder_ViewBinding(TextColorEffectAdapterLightBlue.MyViewHolder target,
                                                                    View source)
    {
        this.target = target;
        target.innerCardView = Utils.findRequiredViewAsType(source, R.id.cv_inner_card, "field 'innerCardView'", CardView.class);
        // Required like the card above; a row without a selection_shape RelativeLayout fails
        // binding here.
        target.selectionShape = Utils.findRequiredViewAsType(source, R.id.selection_shape, "field 'selectionShape'", RelativeLayout.class);
    }

    @Override
    public void unbind()
    {
        TextColorEffectAdapterLightBlue.MyViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind call fail at the check above instead of
        // nulling the fields again.
        this.target = null;

        target.innerCardView = null;
        target.selectionShape = null;
    }
}
