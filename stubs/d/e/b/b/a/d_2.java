// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.a.d_2 is AdLoader (a = context, b = the internal loader).
package d.e.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

import d.e.b.b.e.a.wk2;

public class d_2 extends AdLoader {
    public d_2(Context context, wk2 loader) {
        super(context, loader);
    }
}
