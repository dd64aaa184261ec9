/*
 * Loads a chosen neon background image. It makes the back view's colour transparent, shows the
 * activity's loader, and starts a Glide bitmap load of the model's image URL into a
 * NeonBackgroundTarget bound to the activity.
 */
package app.torderex.click;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.obrorix.torderex.adapter.NeonBackgroundCategoryAdapterLightBlue;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NeonBackgroundDataModel;

import app.listeners.NeonBackgroundTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class NeonBackgroundClickListener implements View.OnClickListener {

    public final NeonBackgroundCategoryAdapterLightBlue adapter;
    public final NeonBackgroundDataModel model;

    public NeonBackgroundClickListener(NeonBackgroundCategoryAdapterLightBlue adapter, NeonBackgroundDataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        NeonEffectActivityLightBlue activity = (NeonEffectActivityLightBlue) adapter.context;
        String url = model.getImage_url();

        // The alpha byte of "#009F9F9F" is 00, so this clears any solid colour that
        // ColorEffectClickListener set on the same view.
        NeonEffectActivityLightBlue.imageOriginalBackView.setBackgroundColor(Color.parseColor("#009F9F9F"));
        activity.showLoader();

        RequestBuilder<Bitmap> requestBuilder = Glide.with(activity).asBitmap();
        // set the url as the model to load
        requestBuilder.load(url);
        requestBuilder.into(new NeonBackgroundTarget(activity));
    }
}
