package app.torderex.click;

import android.view.View;

import com.obrorix.torderex.adapter.QuotesAdapterLightBlue;

import d.b.a.l.u.r;

/**
 * Hides the placeholder once a quote image has loaded.
 */
public class QuotesImageLoadListener implements d.b.a.p.d_2 {

    public final QuotesAdapterLightBlue.MyViewHolder holder;

    public QuotesImageLoadListener(QuotesAdapterLightBlue adapter, QuotesAdapterLightBlue.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(Object o, Object o2, d.b.a.p.i.i_2 target, d.b.a.l.a_2 dataSource, boolean b) {
        holder.placeHolderImage.setVisibility(View.GONE);
        // Returning false lets the target receive the image as well.
        return false;
    }

    @Override
    public boolean b(r e, Object o, d.b.a.p.i.i_2 target, boolean b) {
        // On failure nothing changes here, so the placeholder stays visible.
        return false;
    }
}
