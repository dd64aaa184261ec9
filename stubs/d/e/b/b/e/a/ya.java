// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.ya: the SDK's mediation adapter creator.
package d.e.b.b.e.a;

public class ya {
}
