// Stand-in for the photo-filter library's ThumbnailsManager (obfuscated d.j.a.d.b), not served:
// a = items to process, b = processed items.
package d.j.a.d;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    public static List<a_2> a = new ArrayList<>();
    public static List<a_2> b = new ArrayList<>();
}
