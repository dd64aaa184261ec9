/*
 * Listens to a banner ad's load events: a successful load makes the given ad view visible, while a
 * failure only logs the error code and leaves the view's visibility untouched.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.obrorix.torderex.dashboard.PortraitCheck;

public class BannerAdListener extends AdListener {
    public final AdView adView;

    public BannerAdListener(PortraitCheck activity, AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("TAG", "Banner Ad Failed - " + errorCode);
    }
}
