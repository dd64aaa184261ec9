// Stand-in for the photo-filter library's ThumbnailItem (obfuscated d.j.a.d.a), not served:
// a = image, b = filter, which starts as an identity filter (no sub-filters).
package d.j.a.d;

import android.graphics.Bitmap;

public class a_2 {

    public Bitmap a;
    public d.j.a.c.a_2 b = new d.j.a.c.a_2();
}
