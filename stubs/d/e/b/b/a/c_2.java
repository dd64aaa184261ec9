// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.a.c_2 is the SDK's AdListener under its obfuscated name: C() = onAdLoaded, t(int) = onAdFailedToLoad.
package d.e.b.b.a;

import com.google.android.gms.ads.AdListener;

public abstract class c_2 extends AdListener {
    public void C() {
    }

    public void t(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
        C();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        t(errorCode);
    }
}
