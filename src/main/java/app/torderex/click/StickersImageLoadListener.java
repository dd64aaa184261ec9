package app.torderex.click;

import android.view.View;

import com.obrorix.torderex.adapter.StickersCategoryDataAdapterLightBlue;

import d.b.a.l.u.r;

/**
 * Hides the rounded placeholder once a sticker image has loaded.
 */
public class StickersImageLoadListener implements d.b.a.p.d_2 {

    public final StickersCategoryDataAdapterLightBlue.MyViewHolder holder;

    public StickersImageLoadListener(StickersCategoryDataAdapterLightBlue adapter, StickersCategoryDataAdapterLightBlue.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean a(Object o, Object o2, d.b.a.p.i.i_2 target, d.b.a.l.a_2 dataSource, boolean b) {
        holder.roundedImageView.setVisibility(View.GONE);
        // Returning false lets the target receive the image as well.
        return false;
    }

    @Override
    public boolean b(r e, Object o, d.b.a.p.i.i_2 target, boolean b) {
        // On failure nothing changes here, so the placeholder stays visible.
        return false;
    }
}
