/*
 * Glide request listener for a sticker category thumbnail. It hides the row's placeholder once the
 * image is ready and leaves it showing if loading fails.
 */
package app.torderex.click;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.obrorix.torderex.adapter.StickersCategoryDataAdapterLightBlue;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class StickersImageLoadListener implements RequestListener<Drawable> {

    public final StickersCategoryDataAdapterLightBlue.MyViewHolder holder;

    public StickersImageLoadListener(StickersCategoryDataAdapterLightBlue adapter, StickersCategoryDataAdapterLightBlue.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.placeholderImage.setVisibility(View.GONE);
        // Returning false keeps Glide's default step of putting the drawable on its target after
        // this callback.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false here also lets Glide apply any error drawable the request was given.
        return false;
    }
}
