/*
 * Ad-load listener for the exit native ad: a successful load shows the activity's
 * exitNativeAdContainer, while a failure only logs the error code and leaves the container's
 * visibility as it was.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.obrorix.torderex.dashboard.MainActivityLightBlue;

public class NativeAdListener extends AdListener {
    public final MainActivityLightBlue activity;

    public NativeAdListener(MainActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Log.e("NATIVE AD LOADED+++", "");
        activity.exitNativeAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("NATIVEADFAILE+++", String.valueOf(errorCode));
    }
}
