// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.a.x.a_2: the SDK's internal logger.
package d.e.b.b.a.x;

import android.util.Log;

public class a_2 {
    public static void k2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void e2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
