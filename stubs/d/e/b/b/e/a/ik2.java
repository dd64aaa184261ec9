// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.ik2: the SDK's client singleton (j), holding the ad-client factory b.
package d.e.b.b.e.a;

public class ik2 {
    public static final ik2 j = new ik2();
    public final yj2 b = new yj2();
}
