// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.e5: the SDK's concrete UnifiedNativeAd; a.e() = headline, a.g() = body,
// a.h() = call to action, c = icon.
package d.e.b.b.e.a;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class e5 extends UnifiedNativeAd {
    public final e5 a = this;
    public g3 c;

    public abstract String e() throws RemoteException;

    public abstract String g() throws RemoteException;

    public abstract String h() throws RemoteException;
}
