// Stand-in for the photo-filter library's SaturationSubFilter (obfuscated d.j.a.c.c.d), not served:
// scales the HSV saturation by the level, kept within 0..1 (1 = no change, 0 or less = grey), hue and value kept.
package d.j.a.c.c;

import d.j.a.c.b_2;

public class d_2 implements b_2 {

    private final float level;

    public d_2(float level) {
        this.level = level;
    }

    @Override
    public void a(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
            if (max == min) {
                continue;
            }
            float s = (max - min) / (float) max;
            // A channel's distance below the value is proportional to the saturation.
            float k = Math.max(0f, Math.min(level, 1f / s));
            argb[i] = (c & 0xff000000) | (b_2.clamp(max - (max - r) * k) << 16)
                    | (b_2.clamp(max - (max - g) * k) << 8) | b_2.clamp(max - (max - b) * k);
        }
    }
}
