// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.dk2: creates the ad-loader builder wk2 (inside AdLoader.Builder(context, adUnitId)).
package d.e.b.b.e.a;

import android.content.Context;

public class dk2 {
    public dk2(yj2 clientFactory, Context context, String adUnitId, ya adapterCreator) {
    }

    public Object b(Context context, boolean remote) {
        return new wk2();
    }
}
