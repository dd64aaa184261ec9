// Stand-in for the photo-filter library's geometry Point (obfuscated d.j.a.b.a), not served:
// x = input level, y = output level (0..255) of a tone-curve knot.
package d.j.a.b;

public class a_2 {

    public final float x;
    public final float y;

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
