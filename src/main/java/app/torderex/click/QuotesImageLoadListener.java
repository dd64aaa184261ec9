/*
 * Glide request listener for a quote thumbnail that hides the row's placeholder image once the
 * picture is ready.
 */
package app.torderex.click;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.obrorix.torderex.adapter.QuotesAdapterLightBlue;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class QuotesImageLoadListener implements RequestListener<Drawable> {

    public final QuotesAdapterLightBlue.MyViewHolder holder;

    public QuotesImageLoadListener(QuotesAdapterLightBlue adapter, QuotesAdapterLightBlue.MyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        holder.placeHolderImage.setVisibility(View.GONE);
        // Returning false lets Glide still put the resource on its target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // On failure the placeholder stays visible, and returning false leaves the error handling
        // to Glide.
        return false;
    }
}
