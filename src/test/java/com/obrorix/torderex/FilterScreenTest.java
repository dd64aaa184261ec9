/*
 * Tests the filter screen under Robolectric. open writes a photo of the given size, starts
 * FilterActivityLightBlue on its path and waits for the filter list, the closed wait dialog and
 * the 17 selection flags. The tests then check the thumbnails and how tapping a row re-filters the
 * original bitmap and moves the selection mark. They also check frame sizing for landscape,
 * portrait and square photos, the save flow into SaveScreenLightBlue, and the exit dialog. mars
 * repeats the Mars filter's per-channel arithmetic so the expected pixels are computed apart from
 * the screen.
 */
package com.obrorix.torderex;

import static com.obrorix.torderex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.obrorix.torderex.adapter.FilterAdapterLightBlue;
import com.obrorix.torderex.dashboard.FilterActivityLightBlue;
import com.obrorix.torderex.dashboard.SaveScreenLightBlue;
import com.obrorix.torderex.utils.StringUtils;
import com.zomato.photofilters.utils.ThumbnailItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Filter screen jobs F1-F4, through FilterActivityLightBlue started with the picked photo's path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterScreenTest {
    /**
     * Replaced on every open, so a second open in a test switches checks to the new screen.
     */
    private FilterActivityLightBlue activity;

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.newGlide();
        TestSupport.grantStorage();
        TestSupport.enableClicks();
    }

    /**
     * Opens the screen on a w x h photo, waits for the loaded image, then for the thumbnail thread without idling
     * (the strip must not lay out half-filled lists; a later screen's thread would share the thumbnail lists).
     */
    private void open(int w, int h) throws Exception {
        File photo = TestSupport.writePhoto(RuntimeEnvironment.getApplication().getCacheDir(), w, h);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterActivityLightBlue.class);
        intent.putExtra(StringUtils.IMAGE_PATH, photo.getPath());
        activity = Robolectric.buildActivity(FilterActivityLightBlue.class, intent).setup().get();
        // filterItems must exist and the wait dialog must be closed before the thumbnail wait
        // begins.
        waitFor(() -> activity.filterItems != null && !activity.progressDialog.isShowing());
        // Polls every 20 ms up to a 20 s deadline; if the deadline passes it falls through, and
        // the later assertions fail instead.
        long end = System.currentTimeMillis() + 20000;
        while (activity.selections.size() < 17 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    private void openWithList(int w, int h) throws Exception {
        open(w, h);
        // Also waits until the strip shows at least one row.
        waitFor(() -> strip().getChildCount() > 0);
    }

    private RecyclerView strip() {
        return activity.filterRecyclerView;
    }

    private FilterAdapterLightBlue.MyViewHolder row(int position) {
        // Rows off screen have no holder, so the strip scrolls first and then waits for the row to
        // be bound.
        strip().scrollToPosition(position);
        waitFor(() -> strip().findViewHolderForAdapterPosition(position) != null);
        return (FilterAdapterLightBlue.MyViewHolder) strip().findViewHolderForAdapterPosition(position);
    }

    private Bitmap shown() {
        // Throws if the shown drawable is not a BitmapDrawable.
        return ((BitmapDrawable) activity.bgImage.getDrawable()).getBitmap();
    }

    /** Mars: contrast 1.5 around 128, then brightness +10, per channel. */
    private static int mars(int c) {
        // The lower clamp comes before the +10 and the upper clamp after it: 0 gives max(0, -64) +
        // 10 = 10, 128 gives 138, and 255 gives 319 + 10, capped to 255.
        return Math.min(255, Math.max(0, Math.round((c - 128) * 1.5f + 128)) + 10);
    }

    @Test
    public void f1_listsTheOriginalAndSixteenFiltersWithThumbnails() throws Exception {
        openWithList(300, 200);
        // The original plus 16 filters.
        assertEquals(17, activity.filterItems.size());
        assertEquals(17, strip().getAdapter().getItemCount());
        int thumb = (int) activity.getResources().getDimension(R.dimen.thumbnail_size);
        List<String> names = new ArrayList<>();
        for (ThumbnailItem item : activity.filterItems) {
            assertEquals(thumb, item.image.getWidth());
            assertEquals(thumb, item.image.getHeight());
            names.add(item.filter.name);
        }
        // The original item carries no filter name.
        assertEquals(null, names.get(0));
        assertEquals(List.of("Struck", "Clarendon", "OldMan", "Mars", "Rise", "April", "Amazon", "Starlit", "Whisper",
                "Lime", "Haan", "BlueMess", "Adele", "Cruz", "Metropolis", "Audrey"), names.subList(1, 17));
        // The original keeps its colours; Adele is black and white.
        Bitmap original = activity.filterItems.get(0).image;
        assertEquals(Color.RED, original.getPixel(thumb / 2, thumb / 2));
        // Index 13 is Adele; equal red, green and blue channels mean grey.
        int grey = activity.filterItems.get(13).image.getPixel(thumb / 2, thumb / 2);
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        // Each row shows its thumbnail at 80 x 100 px, none marked.
        FilterAdapterLightBlue.MyViewHolder first = row(0);
        Bitmap rowImage = ((RoundedDrawable) first.effectImage.getDrawable()).getSourceBitmap();
        assertEquals(80, rowImage.getWidth());
        assertEquals(100, rowImage.getHeight());
        assertEquals(View.GONE, first.selectedLayout.getVisibility());
        // The photo has room between the top bar and the strip, which keeps to the bottom while the banner is gone.
        int[] photo = new int[2];
        int[] list = new int[2];
        activity.bgImage.getLocationInWindow(photo);
        strip().getLocationInWindow(list);
        assertTrue(activity.bgImage.getHeight() > 0);
        // The photo sits below the top bar and ends above the strip.
        assertTrue(photo[1] >= activity.findViewById(R.id.rl_top_bar).getHeight());
        assertTrue(photo[1] + activity.bgImage.getHeight() <= list[1]);
        // The strip's bottom is flush with its parent's bottom.
        assertEquals(((View) strip().getParent()).getHeight(), strip().getBottom());
    }

    @Test
    public void f2_tappedFilterChangesTheShownImageAsItsSubFiltersSay() throws Exception {
        openWithList(300, 200);
        Bitmap source = activity.bitmap;
        int centre = source.getPixel(source.getWidth() / 2, source.getHeight() / 2);
        int corner = source.getPixel(2, 2);
        // Row 4 is Mars; the shown bitmap's centre and corner must equal mars applied to each
        // channel of the source pixels.
        row(4).effectImage.performClick();
        Bitmap filtered = shown();
        int[] before = {centre, corner};
        int[] after = {filtered.getPixel(source.getWidth() / 2, source.getHeight() / 2), filtered.getPixel(2, 2)};
        for (int i = 0; i < 2; i++) {
            assertEquals(Color.rgb(mars(Color.red(before[i])), mars(Color.green(before[i])), mars(Color.blue(before[i]))),
                    after[i]);
        }
        // The corner must really change, so the test cannot pass on an unfiltered image.
        assertNotEquals(corner, after[1]);
        // The source stays unfiltered.
        assertEquals(corner, activity.bitmap.getPixel(2, 2));
    }

    @Test
    public void f2_selectionMarkFollowsTheTappedFilterAndEachTapStartsFromTheOriginal() throws Exception {
        openWithList(300, 200);
        int corner = activity.bitmap.getPixel(2, 2);
        row(4).effectImage.performClick();
        waitFor(() -> row(4).selectedLayout.getVisibility() == View.VISIBLE);
        assertTrue(activity.selections.get(4));
        row(0).effectImage.performClick();
        waitFor(() -> row(0).selectedLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(4).selectedLayout.getVisibility());
        assertFalse(activity.selections.get(4));
        // Because each tap filters from the unfiltered bitmap, tapping the original restores the
        // source corner.
        assertEquals(corner, shown().getPixel(2, 2));
    }

    @Test
    public void f3_savesTheImageAsPngAndOpensTheSaveScreen() throws Exception {
        openWithList(300, 200);
        row(4).effectImage.performClick();
        // Sizes are compared only after the frame has finished laying out.
        waitFor(() -> activity.mainLayout.getWidth() > 0 && !activity.mainLayout.isLayoutRequested());
        assertEquals(activity.bitmap.getWidth(), activity.mainLayout.getWidth());
        assertEquals(activity.bitmap.getHeight(), activity.mainLayout.getHeight());
        activity.findViewById(R.id.rl_save).performClick();
        waitFor(() -> activity.savedPath != null);
        Bitmap saved = BitmapFactory.decodeFile(activity.savedPath);
        assertEquals(activity.bitmap.getWidth(), saved.getWidth());
        assertEquals(activity.bitmap.getHeight(), saved.getHeight());
        // The saved corner matches the filtered image on screen.
        assertEquals(shown().getPixel(2, 2), saved.getPixel(2, 2));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveScreenLightBlue.class.getName(), next.getComponent().getClassName());
        // The saved path reaches the save screen under the WITHOUT_WATER_MARK extra.
        assertEquals(activity.savedPath, next.getStringExtra(StringUtils.WITHOUT_WATER_MARK));
    }

    @Test
    public void f3_aSaveThatCannotBeWrittenIsNotReported() throws Exception {
        open(300, 200);
        TestSupport.blockPictures(activity);
        activity.findViewById(R.id.rl_save).performClick();
        // savedPath is set even here, yet no next activity starts and no toast is shown.
        waitFor(() -> activity.savedPath != null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void f4_exitDialogStaysOnNoAndClosesOnYes() throws Exception {
        open(300, 200);
        activity.onBackPressed();
        assertTrue(activity.backDialog.isShowing());
        activity.backDialog.findViewById(R.id.tv_no).performClick();
        assertFalse(activity.backDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.rl_back).performClick();
        waitFor(() -> activity.backDialog.isShowing());
        activity.backDialog.findViewById(R.id.tv_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void f1_landscapeAndPortraitPhotosAreFittedToTheirFrames() throws Exception {
        // 3:2 is taller than the 16:9 frame, so the frame's height binds.
        open(300, 200);
        assertEquals(activity.imageHeight, activity.bitmap.getHeight());
        // The width is scaled by the same ratio as the height; if imageHeight were 400, 300 / (200
        // / 400) = 600.
        assertEquals((int) (300 / (200f / activity.imageHeight)), activity.bitmap.getWidth());
        assertEquals(activity.bitmap.getWidth(), activity.mainLayout.getLayoutParams().width);

        open(200, 400);
        // A portrait photo is scaled to contentHeight instead.
        assertEquals(activity.contentHeight, activity.bitmap.getHeight());
        assertEquals((int) (200 / (400f / activity.contentHeight)), activity.bitmap.getWidth());
        assertEquals(activity.bitmap.getWidth(), activity.mainLayout.getLayoutParams().width);
        assertEquals(shown(), activity.bitmap);
    }

    @Test
    public void f1_squarePhotoIsKeptInACentredSquareFrameAndTheWaitDialogCloses() throws Exception {
        open(200, 200);
        // The square side is the screen width less 40, the frame is centred horizontally, and the
        // bitmap keeps its 200 px width.
        int side = activity.getResources().getDisplayMetrics().widthPixels - 40;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.mainLayout.getLayoutParams();
        assertEquals(side, params.width);
        assertEquals(side, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(200, activity.bitmap.getWidth());
        assertFalse(activity.progressDialog.isShowing());
    }
}
