/*
 * When a unified native ad arrives, keeps it in the activity's pendingNativeAd, inflates a fresh
 * native_ad layout, lets the activity fill it in, and makes it the only child of
 * exitNativeAdContainer. Making the container visible is left to NativeAdListener.
 */
package app.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.obrorix.torderex.R;
import com.obrorix.torderex.dashboard.MainActivityLightBlue;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivityLightBlue activity;

    public NativeAdLoadedListener(MainActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        activity.pendingNativeAd = unifiedNativeAd;
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_ad, null);
        activity.populateNativeAdView(activity.pendingNativeAd, adView);
        activity.exitNativeAdContainer.removeAllViews();
        activity.exitNativeAdContainer.addView(adView);
    }
}
