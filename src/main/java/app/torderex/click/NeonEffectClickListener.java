/*
 * Loads a neon effect made of two images. It shows the loader, fetches the top image as a bitmap
 * with Glide, and gives NeonBitmapLoader the activity and the back image URL.
 */
package app.torderex.click;

import android.graphics.Bitmap;
import android.view.View;

import com.obrorix.torderex.adapter.NeonSubCategoryAdapterLightBlue;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NeonEffectModel;

import app.listeners.NeonBitmapLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class NeonEffectClickListener implements View.OnClickListener {

    public final NeonSubCategoryAdapterLightBlue adapter;
    public final NeonEffectModel model;

    public NeonEffectClickListener(NeonSubCategoryAdapterLightBlue adapter, NeonEffectModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        NeonEffectActivityLightBlue activity = (NeonEffectActivityLightBlue) adapter.context;
        String topImageUrl = model.getTop_image_url();
        String backImageUrl = model.getBack_image_url();

        activity.showLoader();

        RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
        // set the top image url as the model to load
        requestBuilder.load(topImageUrl);
        // Only the top image is requested here; the back image URL goes to NeonBitmapLoader
        // unloaded, along with the activity.
        requestBuilder.into(new NeonBitmapLoader(activity, backImageUrl));
    }
}
