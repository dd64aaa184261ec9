/*
 * Banner ad callback for the quotes screen. The AdView passed in becomes visible once an ad loads;
 * a failed load is only logged with its error code.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.obrorix.torderex.dashboard.QuotesMainActivityLightBlue;

public class QuotesBannerAdListener extends AdListener {
    
    public final AdView adView;
    
    /**
     * Only the AdView is kept; the activity argument is not stored.
     */
    public QuotesBannerAdListener(QuotesMainActivityLightBlue activity, AdView adView) {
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
