// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.wk2: the SDK's ad-loader builder and loader: b5 = forUnifiedNativeAd, A0 = withAdListener,
// b4 = build, b1 = loadAd.
package d.e.b.b.e.a;

import android.os.RemoteException;

public class wk2 {
    public void b5(p5 loadedListener) throws RemoteException {
    }

    public void A0(ej2 adListener) throws RemoteException {
    }

    public wk2 b4() throws RemoteException {
        return this;
    }

    public void b1(lj2 request) throws RemoteException {
    }
}
