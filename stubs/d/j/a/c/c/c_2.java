// Stand-in for the photo-filter library's ContrastSubFilter (obfuscated d.j.a.c.c.c), not served:
// stretches each channel around 128 by the level (1 = no change).
package d.j.a.c.c;

import d.j.a.c.b_2;

public class c_2 implements b_2 {

    private final float level;

    public c_2(float level) {
        this.level = level;
    }

    @Override
    public void a(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            argb[i] = (c & 0xff000000) | (b_2.clamp((((c >> 16) & 0xff) - 128) * level + 128) << 16)
                    | (b_2.clamp((((c >> 8) & 0xff) - 128) * level + 128) << 8)
                    | b_2.clamp(((c & 0xff) - 128) * level + 128);
        }
    }
}
