// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.a.e_2 is AdRequest and e_2.a_2 its Builder: a(id) = addTestDevice, c() = build.
package d.e.b.b.a;

import com.google.android.gms.ads.AdRequest;

public class e_2 extends AdRequest {
    public e_2(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends AdRequest.Builder {
        public a_2 a(String deviceId) {
            addTestDevice(deviceId);
            return this;
        }

        public e_2 c() {
            return new e_2(this);
        }
    }
}
