// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.tm2: a built ad request.
package d.e.b.b.e.a;

public class tm2 {
    public tm2(sm2 builder) {
    }
}
