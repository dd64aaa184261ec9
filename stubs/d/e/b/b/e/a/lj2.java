// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.lj2: the request parcel sent by the loader; a(context, request) makes one.
package d.e.b.b.e.a;

import android.content.Context;

public class lj2 {
    public static lj2 a(Context context, tm2 request) {
        return new lj2();
    }
}
