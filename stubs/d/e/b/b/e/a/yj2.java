// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.yj2: the SDK's ad-client factory.
package d.e.b.b.e.a;

public class yj2 {
}
