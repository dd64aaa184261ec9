package app.torderex.click;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.obrorix.torderex.adapter.NeonBackgroundCategoryAdapterLightBlue;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.model.NeonBackgroundDataModel;

import app.drip.editor.listeners.NeonBackgroundTarget;
import d.b.a.b_2;
import d.b.a.g_2;

/**
 * Loads the chosen neon background from its URL and hands the bitmap to NeonBackgroundTarget.
 */
public class NeonBackgroundClickListener implements View.OnClickListener {

    public final NeonBackgroundCategoryAdapterLightBlue adapter;
    public final NeonBackgroundDataModel model;

    public NeonBackgroundClickListener(NeonBackgroundCategoryAdapterLightBlue adapter, NeonBackgroundDataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        NeonEffectActivityLightBlue holder = (NeonEffectActivityLightBlue) adapter.context;
        NeonBackgroundDataModel backgroundDataModel = model;
        String url = backgroundDataModel.getImage_url();

        // Alpha 00 makes the view's background fully transparent while the new image loads.
        NeonEffectActivityLightBlue.imageOriginalBackView.setBackgroundColor(Color.parseColor("#009F9F9F"));
        // The loader is shown before the request starts; NeonBackgroundTarget receives the result.
        holder.showLoader();

        g_2<Bitmap> requestBuilder = b_2.e(holder).i();
        // set the url as the model to load
        requestBuilder.G = url;
        // K is set together with the model in G, as NeonEffectClickListener does for its request.
        requestBuilder.K = true;
        requestBuilder.v(new NeonBackgroundTarget(holder));
    }
}
