package app.listeners;

import android.graphics.Bitmap;

import com.obrorix.torderex.R;
import com.obrorix.torderex.dashboard.FilterActivityLightBlue;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the filter thumbnails from one bitmap, meant to run off the UI thread; only the adapter
 * refresh is posted back to the UI thread.
 */
public class FilterSetupTask implements Runnable {
    private final FilterActivityLightBlue activity;
    private final Bitmap bitmap;

    public FilterSetupTask(FilterActivityLightBlue activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // With no source bitmap nothing is built and the adapter is left untouched.
        if (bitmap == null) return;
        // Both static lists are replaced, not cleared, so each run starts empty and items from an
        // earlier run are dropped.
        d.j.a.d.b_2.a = new ArrayList<>();
        d.j.a.d.b_2.b = new ArrayList<>();
        activity.filterItems.clear();

        // The first item carries the source bitmap with no filter set; it stays first, ahead of
        // the 16 filters.
        d.j.a.d.a_2 origin = new d.j.a.d.a_2();
        origin.a = bitmap;
        activity.getString(R.string.filter_normal);
        d.j.a.d.b_2.a.add(origin);

        d.j.a.c.a_2 struck = new d.j.a.c.a_2();
        struck.b = activity.getString(R.string.struck);
        // Four curve arrays, each running from (0, 0) to (255, 255), so the darkest and brightest
        // values are kept and only the mid-tones move.
        d.j.a.c.c.e_2 struckCurve = new d.j.a.c.c.e_2(
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(80, 43), new d.j.a.b.a_2(149, 102), new d.j.a.b.a_2(201, 173), new d.j.a.b.a_2(255, 255)},
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(125, 147), new d.j.a.b.a_2(177, 199), new d.j.a.b.a_2(213, 228), new d.j.a.b.a_2(255, 255)},
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(57, 76), new d.j.a.b.a_2(103, 130), new d.j.a.b.a_2(167, 192), new d.j.a.b.a_2(211, 229), new d.j.a.b.a_2(255, 255)},
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(38, 62), new d.j.a.b.a_2(75, 112), new d.j.a.b.a_2(116, 158), new d.j.a.b.a_2(171, 204), new d.j.a.b.a_2(212, 233), new d.j.a.b.a_2(255, 255)}
        );
        struck.a.add(struckCurve);

        d.j.a.c.a_2 clarendon = new d.j.a.c.a_2(activity.getString(R.string.clarendon));
        clarendon.a.add(new d.j.a.c.c.c_2(1.5f));
        clarendon.a.add(new d.j.a.c.c.a_2(-10));
        // A null array leaves that slot without a curve; here only the first slot is left out.
        clarendon.a.add(new d.j.a.c.c.e_2(
                null,
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(56, 68), new d.j.a.b.a_2(196, 206), new d.j.a.b.a_2(255, 255)},
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(46, 77), new d.j.a.b.a_2(160, 200), new d.j.a.b.a_2(255, 255)},
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(33, 86), new d.j.a.b.a_2(126, 220), new d.j.a.b.a_2(255, 255)}
        ));

        d.j.a.c.a_2 oldman = new d.j.a.c.a_2(activity.getString(R.string.oldman));
        oldman.a.add(new d.j.a.c.c.a_2(30));
        oldman.a.add(new d.j.a.c.c.d_2(0.8f));
        oldman.a.add(new d.j.a.c.c.c_2(1.3f));
        oldman.a.add(new d.j.a.c.c.f_2(activity, 100));
        oldman.a.add(new d.j.a.c.c.b_2(100, 0.2f, 0.2f, 0.1f));

        d.j.a.c.a_2 mars = new d.j.a.c.a_2(activity.getString(R.string.mars));
        mars.a.add(new d.j.a.c.c.c_2(1.5f));
        mars.a.add(new d.j.a.c.c.a_2(10));

        d.j.a.c.a_2 rise = new d.j.a.c.a_2(activity.getString(R.string.rise));
        rise.a.add(new d.j.a.c.c.c_2(1.9f));
        rise.a.add(new d.j.a.c.c.a_2(60));
        rise.a.add(new d.j.a.c.c.f_2(activity, 200));
        rise.a.add(new d.j.a.c.c.e_2(null,
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(45, 64), new d.j.a.b.a_2(170, 190), new d.j.a.b.a_2(255, 255)},
                null,
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(39, 70), new d.j.a.b.a_2(150, 200), new d.j.a.b.a_2(255, 255)}
        ));

        d.j.a.c.a_2 april = new d.j.a.c.a_2(activity.getString(R.string.april));
        april.a.add(new d.j.a.c.c.c_2(1.5f));
        april.a.add(new d.j.a.c.c.a_2(5));
        april.a.add(new d.j.a.c.c.f_2(activity, 150));
        april.a.add(new d.j.a.c.c.e_2(null,
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(45, 64), new d.j.a.b.a_2(170, 190), new d.j.a.b.a_2(255, 255)},
                null,
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(39, 70), new d.j.a.b.a_2(150, 200), new d.j.a.b.a_2(255, 255)}
        ));

        d.j.a.c.a_2 amazon = new d.j.a.c.a_2(activity.getString(R.string.amazon));
        amazon.a.add(new d.j.a.c.c.c_2(1.2f));
        amazon.a.add(new d.j.a.c.c.e_2(null, null, null,
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(11, 40), new d.j.a.b.a_2(36, 99), new d.j.a.b.a_2(86, 151), new d.j.a.b.a_2(167, 209), new d.j.a.b.a_2(255, 255)}
        ));

        d.j.a.c.a_2 starlit = new d.j.a.c.a_2();
        starlit.b = activity.getString(R.string.starlit);
        starlit.a.add(new d.j.a.c.c.e_2(
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(34, 6), new d.j.a.b.a_2(69, 23), new d.j.a.b.a_2(100, 58), new d.j.a.b.a_2(150, 154), new d.j.a.b.a_2(176, 196), new d.j.a.b.a_2(207, 233), new d.j.a.b.a_2(255, 255)},
                null, null, null
        ));

        d.j.a.c.a_2 whisper = new d.j.a.c.a_2();
        whisper.b = activity.getString(R.string.whisper);
        whisper.a.add(new d.j.a.c.c.c_2(1.5f));
        whisper.a.add(new d.j.a.c.c.e_2(
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(174, 109), new d.j.a.b.a_2(255, 255)},
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(70, 114), new d.j.a.b.a_2(157, 145), new d.j.a.b.a_2(255, 255)},
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(109, 138), new d.j.a.b.a_2(255, 255)},
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(113, 152), new d.j.a.b.a_2(255, 255)}
        ));

        d.j.a.c.a_2 lime = new d.j.a.c.a_2();
        lime.b = activity.getString(R.string.lime);
        lime.a.add(new d.j.a.c.c.e_2(null, null, null,
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(165, 114), new d.j.a.b.a_2(255, 255)}
        ));

        d.j.a.c.a_2 haan = new d.j.a.c.a_2(activity.getString(R.string.haan));
        haan.a.add(new d.j.a.c.c.c_2(1.3f));
        haan.a.add(new d.j.a.c.c.a_2(60));
        haan.a.add(new d.j.a.c.c.f_2(activity, 200));
        haan.a.add(new d.j.a.c.c.e_2(null, null,
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(113, 142), new d.j.a.b.a_2(255, 255)},
                null
        ));

        d.j.a.c.a_2 blueMess = new d.j.a.c.a_2();
        blueMess.b = activity.getString(R.string.bluemess);
        blueMess.a.add(new d.j.a.c.c.e_2(
                null,
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(86, 34), new d.j.a.b.a_2(117, 41), new d.j.a.b.a_2(146, 80), new d.j.a.b.a_2(170, 151), new d.j.a.b.a_2(200, 214), new d.j.a.b.a_2(225, 242), new d.j.a.b.a_2(255, 255)},
                null, null
        ));
        blueMess.a.add(new d.j.a.c.c.a_2(30));
        blueMess.a.add(new d.j.a.c.c.c_2(1.0f));

        d.j.a.c.a_2 adele = new d.j.a.c.a_2(activity.getString(R.string.adele));
        adele.a.add(new d.j.a.c.c.d_2(-100));

        d.j.a.c.a_2 cruz = new d.j.a.c.a_2(activity.getString(R.string.cruz));
        cruz.a.add(new d.j.a.c.c.d_2(-100));
        cruz.a.add(new d.j.a.c.c.c_2(1.3f));
        cruz.a.add(new d.j.a.c.c.a_2(20));

        d.j.a.c.a_2 metropolis = new d.j.a.c.a_2(activity.getString(R.string.metropolis));
        metropolis.a.add(new d.j.a.c.c.d_2(-1));
        metropolis.a.add(new d.j.a.c.c.c_2(1.7f));
        metropolis.a.add(new d.j.a.c.c.a_2(70));

        d.j.a.c.a_2 audrey = new d.j.a.c.a_2(activity.getString(R.string.audrey));
        audrey.a.add(new d.j.a.c.c.d_2(-100));
        audrey.a.add(new d.j.a.c.c.c_2(1.3f));
        audrey.a.add(new d.j.a.c.c.a_2(20));
        audrey.a.add(new d.j.a.c.c.e_2(null,
                new d.j.a.b.a_2[]{new d.j.a.b.a_2(0, 0), new d.j.a.b.a_2(124, 138), new d.j.a.b.a_2(255, 255)},
                null, null
        ));

        // This order sets the thumbnail order after the unfiltered item, so 17 thumbnails in all.
        ArrayList<d.j.a.c.a_2> filters = new ArrayList<>();
        filters.add(struck); filters.add(clarendon); filters.add(oldman); filters.add(mars);
        filters.add(rise); filters.add(april); filters.add(amazon); filters.add(starlit);
        filters.add(whisper); filters.add(lime); filters.add(haan); filters.add(blueMess);
        filters.add(adele); filters.add(cruz); filters.add(metropolis); filters.add(audrey);

        // Each item holds the full-size bitmap at first; it is scaled in the loop below.
        for (d.j.a.c.a_2 f : filters) {
            d.j.a.d.a_2 item = new d.j.a.d.a_2();
            item.a = bitmap;
            item.b = f;
            d.j.a.d.b_2.a.add(item);
        }

        final List<d.j.a.d.a_2> finalFilterItems = activity.filterItems;

        // scale each item to thumbnail size and apply its filter
        for (d.j.a.d.a_2 item : d.j.a.d.b_2.a) {
            // The dimension is read once per item; the float is cut to int, so a size of 96.7 px
            // gives 96 px thumbnails.
            float thumbSize = activity.getResources().getDimension(R.dimen.thumbnail_size);
            // The width and height are the same, so a non-square source is stretched into a
            // square.
            item.a = Bitmap.createScaledBitmap(item.a, (int) thumbSize, (int) thumbSize, false);
            // Filters act on the scaled bitmap, which is much cheaper than filtering the full
            // image. This line throws when an item has no filter set.
            item.a = item.b.a(item.a);
            d.j.a.d.b_2.b.add(item);
        }
        // filterItems is added to and never cleared here, while selections only grows, so one flag
        // per item is kept whenever filterItems matches the item list.
        finalFilterItems.addAll(d.j.a.d.b_2.b);

        for (int i = 0; i < activity.filterItems.size(); i++) {
            activity.selections.add(false);
        }

        // The adapter shares the selections list, so flags changed later show without being set
        // again.
        activity.filterAdapter.selections = activity.selections;

        // The adapter is notified on the UI thread because this task may run on a background
        // thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.filterAdapter.notifyDataSetChanged();
            }
        });
    }
}
