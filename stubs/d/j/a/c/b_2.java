// Stand-in for the photo-filter library's SubFilter type (obfuscated), not served: works in place on ARGB pixels.
package d.j.a.c;

public interface b_2 {

    void a(int[] argb, int width, int height);

    static int clamp(double v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) Math.round(v);
    }
}
