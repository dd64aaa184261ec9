// Stand-in for the photo-filter library's ColorOverlaySubFilter (obfuscated d.j.a.c.c.b), not served:
// adds depth * red, depth * green and depth * blue to the channels.
package d.j.a.c.c;

public class b_2 implements d.j.a.c.b_2 {

    private final int depth;
    private final float red;
    private final float green;
    private final float blue;

    public b_2(int depth, float red, float green, float blue) {
        this.depth = depth;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void a(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            argb[i] = (c & 0xff000000) | (d.j.a.c.b_2.clamp(((c >> 16) & 0xff) + depth * red) << 16)
                    | (d.j.a.c.b_2.clamp(((c >> 8) & 0xff) + depth * green) << 8)
                    | d.j.a.c.b_2.clamp((c & 0xff) + depth * blue);
        }
    }
}
