// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// d.e.b.b.a.n: the SDK's precondition check, k = checkNotNull.
package d.e.b.b.a;

public class n {
    public static <T> T k(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
