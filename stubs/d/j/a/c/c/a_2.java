// Stand-in for the photo-filter library's BrightnessSubFilter (obfuscated d.j.a.c.c.a), not served:
// adds the level to R, G and B (0 = no change, negative = darker).
package d.j.a.c.c;

import d.j.a.c.b_2;

public class a_2 implements b_2 {

    private final int level;

    public a_2(int level) {
        this.level = level;
    }

    @Override
    public void a(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            argb[i] = (c & 0xff000000) | (b_2.clamp(((c >> 16) & 0xff) + level) << 16)
                    | (b_2.clamp(((c >> 8) & 0xff) + level) << 8) | b_2.clamp((c & 0xff) + level);
        }
    }
}
