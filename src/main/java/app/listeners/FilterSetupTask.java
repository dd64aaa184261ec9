/*
 * Builds the filter thumbnail strip for FilterActivityLightBlue from one source bitmap. run resets
 * the shared static ThumbnailsManager lists and the activity's filterItems, then queues one
 * unfiltered item and sixteen named filters built from photofilters sub-filters. It scales every
 * item to the thumbnail dimension and applies that item's filter. The results land in
 * activity.filterItems, and one false selection flag is added per item. Only the adapter refresh
 * is posted to the UI thread, so the filtering itself runs on whichever thread calls run.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.obrorix.torderex.R;
import com.obrorix.torderex.dashboard.FilterActivityLightBlue;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.util.ArrayList;
import java.util.List;

public class FilterSetupTask implements Runnable {
    private final FilterActivityLightBlue activity;
    private final Bitmap bitmap;

    public FilterSetupTask(FilterActivityLightBlue activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // With no source bitmap nothing is reset, so the previous thumbnails and adapter contents
        // stay as they were.
        if (bitmap == null) return;
        // Both static lists are replaced rather than appended to, so a second run does not repeat
        // the previous run's thumbnails.
        ThumbnailsManager.filterThumbs = new ArrayList<>();
        ThumbnailsManager.processedThumbs = new ArrayList<>();
        activity.filterItems.clear();

        // The first item carries the source bitmap with no filter assigned here, so it sits ahead
        // of the sixteen named filters at index 0 of filterItems.
        ThumbnailItem origin = new ThumbnailItem();
        origin.image = bitmap;
        ThumbnailsManager.filterThumbs.add(origin);

        // A name can be set through the name field, as here, or through the Filter(String)
        // constructor, as clarendon does; both give a named filter.
        Filter struck = new Filter();
        struck.name = activity.getString(R.string.struck);
        // The four arrays are the knots for the combined, red, green and blue curves, given as
        // (input, output) pairs on 0 to 255. Each array starts at (0,0) and ends at (255,255), so
        // black and white stay fixed. For example, the first curve maps input 80 to 43, which
        // darkens the lower midtones.
        ToneCurveSubFilter struckCurve = new ToneCurveSubFilter(
                new Point[]{new Point(0, 0), new Point(80, 43), new Point(149, 102), new Point(201, 173), new Point(255, 255)},
                new Point[]{new Point(0, 0), new Point(125, 147), new Point(177, 199), new Point(213, 228), new Point(255, 255)},
                new Point[]{new Point(0, 0), new Point(57, 76), new Point(103, 130), new Point(167, 192), new Point(211, 229), new Point(255, 255)},
                new Point[]{new Point(0, 0), new Point(38, 62), new Point(75, 112), new Point(116, 158), new Point(171, 204), new Point(212, 233), new Point(255, 255)}
        );
        struck.addSubFilter(struckCurve);

        Filter clarendon = new Filter(activity.getString(R.string.clarendon));
        clarendon.addSubFilter(new ContrastSubFilter(1.5f));
        clarendon.addSubFilter(new BrightnessSubFilter(-10));
        // A null array leaves that curve untouched, so clarendon only reshapes the red, green and
        // blue channels and not the combined curve.
        clarendon.addSubFilter(new ToneCurveSubFilter(
                null,
                new Point[]{new Point(0, 0), new Point(56, 68), new Point(196, 206), new Point(255, 255)},
                new Point[]{new Point(0, 0), new Point(46, 77), new Point(160, 200), new Point(255, 255)},
                new Point[]{new Point(0, 0), new Point(33, 86), new Point(126, 220), new Point(255, 255)}
        ));

        Filter oldman = new Filter(activity.getString(R.string.oldman));
        oldman.addSubFilter(new BrightnessSubFilter(30));
        oldman.addSubFilter(new SaturationSubfilter(0.8f));
        oldman.addSubFilter(new ContrastSubFilter(1.3f));
        // The vignette takes the activity as its Context plus a strength value; oldman uses 100,
        // april 150, and rise and haan 200.
        oldman.addSubFilter(new VignetteSubfilter(activity, 100));
        oldman.addSubFilter(new ColorOverlaySubFilter(100, 0.2f, 0.2f, 0.1f));

        Filter mars = new Filter(activity.getString(R.string.mars));
        mars.addSubFilter(new ContrastSubFilter(1.5f));
        mars.addSubFilter(new BrightnessSubFilter(10));

        Filter rise = new Filter(activity.getString(R.string.rise));
        rise.addSubFilter(new ContrastSubFilter(1.9f));
        rise.addSubFilter(new BrightnessSubFilter(60));
        rise.addSubFilter(new VignetteSubfilter(activity, 200));
        rise.addSubFilter(new ToneCurveSubFilter(null,
                new Point[]{new Point(0, 0), new Point(45, 64), new Point(170, 190), new Point(255, 255)},
                null,
                new Point[]{new Point(0, 0), new Point(39, 70), new Point(150, 200), new Point(255, 255)}
        ));

        Filter april = new Filter(activity.getString(R.string.april));
        april.addSubFilter(new ContrastSubFilter(1.5f));
        april.addSubFilter(new BrightnessSubFilter(5));
        april.addSubFilter(new VignetteSubfilter(activity, 150));
        // april repeats rise's red and blue knots in separate arrays, so editing one filter's
        // curve leaves the other unchanged.
        april.addSubFilter(new ToneCurveSubFilter(null,
                new Point[]{new Point(0, 0), new Point(45, 64), new Point(170, 190), new Point(255, 255)},
                null,
                new Point[]{new Point(0, 0), new Point(39, 70), new Point(150, 200), new Point(255, 255)}
        ));

        Filter amazon = new Filter(activity.getString(R.string.amazon));
        amazon.addSubFilter(new ContrastSubFilter(1.2f));
        // Only the last array is set, so amazon bends just the blue channel, lifting input 36 to
        // 99.
        amazon.addSubFilter(new ToneCurveSubFilter(null, null, null,
                new Point[]{new Point(0, 0), new Point(11, 40), new Point(36, 99), new Point(86, 151), new Point(167, 209), new Point(255, 255)}
        ));

        Filter starlit = new Filter();
        starlit.name = activity.getString(R.string.starlit);
        starlit.addSubFilter(new ToneCurveSubFilter(
                new Point[]{new Point(0, 0), new Point(34, 6), new Point(69, 23), new Point(100, 58), new Point(150, 154), new Point(176, 196), new Point(207, 233), new Point(255, 255)},
                null, null, null
        ));

        Filter whisper = new Filter();
        whisper.name = activity.getString(R.string.whisper);
        whisper.addSubFilter(new ContrastSubFilter(1.5f));
        whisper.addSubFilter(new ToneCurveSubFilter(
                new Point[]{new Point(0, 0), new Point(174, 109), new Point(255, 255)},
                new Point[]{new Point(0, 0), new Point(70, 114), new Point(157, 145), new Point(255, 255)},
                new Point[]{new Point(0, 0), new Point(109, 138), new Point(255, 255)},
                new Point[]{new Point(0, 0), new Point(113, 152), new Point(255, 255)}
        ));

        Filter lime = new Filter();
        lime.name = activity.getString(R.string.lime);
        lime.addSubFilter(new ToneCurveSubFilter(null, null, null,
                new Point[]{new Point(0, 0), new Point(165, 114), new Point(255, 255)}
        ));

        Filter haan = new Filter(activity.getString(R.string.haan));
        haan.addSubFilter(new ContrastSubFilter(1.3f));
        haan.addSubFilter(new BrightnessSubFilter(60));
        haan.addSubFilter(new VignetteSubfilter(activity, 200));
        haan.addSubFilter(new ToneCurveSubFilter(null, null,
                new Point[]{new Point(0, 0), new Point(113, 142), new Point(255, 255)},
                null
        ));

        Filter blueMess = new Filter();
        blueMess.name = activity.getString(R.string.bluemess);
        blueMess.addSubFilter(new ToneCurveSubFilter(
                null,
                new Point[]{new Point(0, 0), new Point(86, 34), new Point(117, 41), new Point(146, 80), new Point(170, 151), new Point(200, 214), new Point(225, 242), new Point(255, 255)},
                null, null
        ));
        blueMess.addSubFilter(new BrightnessSubFilter(30));
        blueMess.addSubFilter(new ContrastSubFilter(1.0f));

        Filter adele = new Filter(activity.getString(R.string.adele));
        // adele, cruz and audrey use a saturation of -100, while metropolis uses -1.
        adele.addSubFilter(new SaturationSubfilter(-100));

        Filter cruz = new Filter(activity.getString(R.string.cruz));
        cruz.addSubFilter(new SaturationSubfilter(-100));
        cruz.addSubFilter(new ContrastSubFilter(1.3f));
        cruz.addSubFilter(new BrightnessSubFilter(20));

        Filter metropolis = new Filter(activity.getString(R.string.metropolis));
        metropolis.addSubFilter(new SaturationSubfilter(-1));
        metropolis.addSubFilter(new ContrastSubFilter(1.7f));
        metropolis.addSubFilter(new BrightnessSubFilter(70));

        Filter audrey = new Filter(activity.getString(R.string.audrey));
        audrey.addSubFilter(new SaturationSubfilter(-100));
        audrey.addSubFilter(new ContrastSubFilter(1.3f));
        audrey.addSubFilter(new BrightnessSubFilter(20));
        audrey.addSubFilter(new ToneCurveSubFilter(null,
                new Point[]{new Point(0, 0), new Point(124, 138), new Point(255, 255)},
                null, null
        ));

        // This order fixes the strip order after the unfiltered item: struck lands at index 1 and
        // audrey at index 16, for seventeen items in all.
        ArrayList<Filter> filters = new ArrayList<>();
        filters.add(struck); filters.add(clarendon); filters.add(oldman); filters.add(mars);
        filters.add(rise); filters.add(april); filters.add(amazon); filters.add(starlit);
        filters.add(whisper); filters.add(lime); filters.add(haan); filters.add(blueMess);
        filters.add(adele); filters.add(cruz); filters.add(metropolis); filters.add(audrey);

        // Every item shares the same source bitmap reference until the scaling loop below gives it
        // its own scaled image.
        for (Filter f : filters) {
            ThumbnailItem item = new ThumbnailItem();
            item.image = bitmap;
            item.filter = f;
            ThumbnailsManager.filterThumbs.add(item);
        }

        // This alias is the same list object as activity.filterItems, so the addAll below fills
        // the activity's list directly.
        final List<ThumbnailItem> finalFilterItems = activity.filterItems;

        // scale each item to thumbnail size and apply its filter
        for (ThumbnailItem item : ThumbnailsManager.filterThumbs) {
            // getDimension returns pixels as a float and the cast truncates, so 80.5 becomes 80.
            // Both sides get the same value, so the thumbnail is square whatever the source's
            // aspect ratio.
            float thumbSize = activity.getResources().getDimension(R.dimen.thumbnail_size);
            // Scaling happens before filtering so each filter runs on the small image rather than
            // the full bitmap. The false argument turns off bilinear filtering during the resize.
            item.image = Bitmap.createScaledBitmap(item.image, (int) thumbSize, (int) thumbSize, false);
            item.image = item.filter.processFilter(item.image);
            ThumbnailsManager.processedThumbs.add(item);
        }
        finalFilterItems.addAll(ThumbnailsManager.processedThumbs);

        // One false flag is added for each filter item, which is seventeen flags when a bitmap is
        // present.
        for (int i = 0; i < activity.filterItems.size(); i++) {
            activity.selections.add(false);
        }

        // The adapter is given the same selections list object, so later changes to
        // activity.selections show up in the adapter too.
        activity.filterAdapter.selections = activity.selections;

        // Only the change notification runs on the UI thread, because the adapter must be
        // signalled there while the thumbnails were built on the calling thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.filterAdapter.notifyDataSetChanged();
            }
        });
    }
}
