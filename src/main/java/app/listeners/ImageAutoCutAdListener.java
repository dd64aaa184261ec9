/*
 * Makes the banner ad view visible once an ad has loaded, and logs the error code under the tag
 * "TAG" when loading fails, leaving the view's visibility as it was.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

public class ImageAutoCutAdListener extends AdListener {
    public final AdView adView;
    public ImageAutoCutAdListener(ImageAutoCutActivityLightBlue activity, AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        String error = "Banner Ad Failed - " + errorCode;
        Log.e("TAG", error);
    }
}
