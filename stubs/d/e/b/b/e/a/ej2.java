// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.ej2: wraps an AdListener.
package d.e.b.b.e.a;

import com.google.android.gms.ads.AdListener;

public class ej2 {
    public final AdListener listener;

    public ej2(AdListener listener) {
        this.listener = listener;
    }
}
