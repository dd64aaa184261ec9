// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.a.v.k is UnifiedNativeAd (which extends it here): a() = getAdvertiser, b() = getStarRating,
// c() = getStore; k.a_2 is OnUnifiedNativeAdLoadedListener with f = onUnifiedNativeAdLoaded.
package d.e.b.b.a.v;

public abstract class k {
    public abstract String a();

    public abstract Double b();

    public abstract String c();

    public interface a_2 {
        void f(k unifiedNativeAd);
    }
}
