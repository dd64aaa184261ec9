// Stand-in for the photo-filter library's VignetteSubFilter (obfuscated d.j.a.c.c.f), not served:
// darkens toward the corners by alpha/255 at most; the centre region is left as it is. The context is only kept.
package d.j.a.c.c;

import android.content.Context;

import d.j.a.c.b_2;

public class f_2 implements b_2 {

    private final Context context;
    private final int alpha;

    public f_2(Context context, int alpha) {
        this.context = context;
        this.alpha = alpha;
    }

    @Override
    public void a(int[] argb, int width, int height) {
        double cx = (width - 1) / 2.0, cy = (height - 1) / 2.0, corner = Math.hypot(cx, cy);
        for (int i = 0; i < argb.length; i++) {
            double dist = corner == 0 ? 0 : Math.hypot(i % width - cx, i / width - cy) / corner;
            // smoothstep from 0.4 to 1 of the distance
            double t = Math.max(0, Math.min(1, (dist - 0.4) / 0.6));
            double k = 1 - alpha / 255.0 * t * t * (3 - 2 * t);
            int c = argb[i];
            argb[i] = (c & 0xff000000) | (b_2.clamp(((c >> 16) & 0xff) * k) << 16)
                    | (b_2.clamp(((c >> 8) & 0xff) * k) << 8) | b_2.clamp((c & 0xff) * k);
        }
    }
}
