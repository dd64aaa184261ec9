package app.listeners;

import android.graphics.Bitmap;

import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;

public class NeonBitmapLoader extends d.b.a.p.i.g_2 {
    
    public final NeonEffectActivityLightBlue activity;
    public final String imageUrl;
    
    public NeonBitmapLoader(NeonEffectActivityLightBlue activity, String imageUrl) {
        this.activity = activity;
        this.imageUrl = imageUrl;
    }
    
    @Override
    public void b(Object resource, d.b.a.p.j.b_2 transition) {
        Bitmap bitmap = (Bitmap) resource;
        
        // Starts a second bitmap load from imageUrl, passing on the first bitmap so both can be
        // shown together.
        d.b.a.g_2<Bitmap> requestBuilder = 
                d.b.a.b_2.e(activity).i();
        requestBuilder.z(imageUrl);
        requestBuilder.v(new NeonPreviewTarget(this, bitmap));
    }
}
