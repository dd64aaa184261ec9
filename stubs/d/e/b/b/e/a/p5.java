// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.p5: wraps the native-ad loaded listener.
package d.e.b.b.e.a;

import d.e.b.b.a.v.k;

public class p5 {
    public final k.a_2 listener;

    public p5(k.a_2 listener) {
        this.listener = listener;
    }
}
