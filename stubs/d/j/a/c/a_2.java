// Stand-in for the photo-filter library's Filter (obfuscated d.j.a.c.a), not served, in pure Java:
// a = sub-filter list, b = name, a(Bitmap) = processFilter. The sub-filters run in list order on a copy of the
// pixels; the input bitmap is left as it is and a new ARGB_8888 bitmap is returned.
package d.j.a.c;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    public List<b_2> a = new ArrayList<>();
    public String b;

    public a_2() {
    }

    public a_2(String name) {
        this.b = name;
    }

    public Bitmap a(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        for (b_2 subFilter : a) {
            subFilter.a(px, w, h);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }
}
