// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// Stands in for com.google.android.gms.ads.formats.UnifiedNativeAd, joined with its obfuscated name
// d.e.b.b.a.v.k (and the loaded listener with k.a_2).
package com.google.android.gms.ads.formats;

import d.e.b.b.a.v.k;

public abstract class UnifiedNativeAd extends k {

    public interface OnUnifiedNativeAdLoadedListener extends k.a_2 {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);

        @Override
        default void f(k unifiedNativeAd) {
            onUnifiedNativeAdLoaded((UnifiedNativeAd) unifiedNativeAd);
        }
    }
}
