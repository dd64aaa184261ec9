// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.g3: the SDK's NativeAd.Image; b = its drawable.
package d.e.b.b.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;

public class g3 extends NativeAd.Image {
    public Drawable b;

    @Override
    public Drawable getDrawable() {
        return b;
    }
}
