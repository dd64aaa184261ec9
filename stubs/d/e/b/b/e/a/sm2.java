// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.e.a.sm2: the ad-request builder's state; d = the test-device ids.
package d.e.b.b.e.a;

import java.util.HashSet;

public class sm2 {
    public final HashSet<String> d = new HashSet<>();
}
