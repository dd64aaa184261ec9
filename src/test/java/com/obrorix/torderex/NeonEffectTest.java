/*
 * Exercises the neon editor with native graphics against the test server started in setUp, whose
 * files are read back from stubs/data/files for comparison. open() writes a 200x300 photo to the
 * cache folder, starts the activity with its path and waits until the effect bitmap exists, the
 * loader is hidden and the frame is laid out. Most tests begin there, then drive tabs, bottom
 * navigation, thumbnails and touch events, polling with waitFor because images and lists load
 * asynchronously. Helpers pull bitmaps out of image views and decode served files so shown images
 * can be compared by size and pixels. The last two tests call MaskProcessor directly to check how
 * selected points and label arrays become mask pixels.
 */
package com.obrorix.torderex;

import static com.obrorix.torderex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.neonview.utils.CustomBrush;
import com.obrorix.torderex.utils.StringUtils;
import com.obrorix.torderex.utils.Utiles;

import app.editor.MaskProcessor;
import app.fragments.NeonBackgroundFragment;
import app.fragments.NeonSubCategoryFragment;
import app.listeners.NeonBackgroundTabCallback;
import app.listeners.NeonBitmapLoader;
import app.listeners.NeonBackgroundTarget;
import app.listeners.NeonEffectSetupCallback;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Neon screen jobs N1-N10 through NeonEffectActivityLightBlue, then the mask rules they rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NeonEffectTest {
    private NeonEffectActivityLightBlue activity;
    private ActivityController<NeonEffectActivityLightBlue> controller;

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Before
    public void setUp() {
        // All three run before open() builds the activity, since the activity's first requests
        // need the server and storage access.
        TestSupport.newGlide();
        TestSupport.startServer();
        TestSupport.grantStorage();
    }

    /** Opens the screen on a 200x300 photo and waits for the cut-out and the first mask pass. */
    private void open() throws Exception {
        File photo = TestSupport.writePhoto(RuntimeEnvironment.getApplication().getCacheDir(), 200, 300);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeonEffectActivityLightBlue.class);
        intent.putExtra(StringUtils.IMAGE_PATH, photo.getPath());
        controller = Robolectric.buildActivity(NeonEffectActivityLightBlue.class, intent).setup();
        activity = controller.get();
        // All three conditions must hold together: the first mask pass has produced effectBitmap,
        // the loader is hidden, and no layout is pending, so size checks read the final frame.
        waitFor(() -> activity.effectBitmap != null && activity.loaderView.getVisibility() == View.GONE
                && !activity.mainLayout.isLayoutRequested());
    }

    private static Bitmap bitmapOf(ImageView view) {
        // Null when the view shows nothing or a non-bitmap drawable, which lets callers compare
        // the result by identity with the activity's bitmaps.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    private Bitmap drawable(int id) {
        return BitmapFactory.decodeResource(activity.getResources(), id);
    }

    private static RecyclerView rows(ViewPager pager, int id) {
        // Searches only the pager's first child; null until the pager has created a page.
        View page = pager.getChildCount() > 0 ? pager.getChildAt(0) : null;
        return page == null ? null : page.findViewById(id);
    }

    private void waitForRows(ViewPager pager, int id, int count) {
        // Requires exactly count rows as well as a hidden spinner, so the wait does not end on a
        // list that is still filling.
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE && rows(pager, id) != null
                && rows(pager, id).getChildCount() == count);
    }

    private static void assertSameImage(String served, Bitmap shown) {
        // Decodes the very file the server serves, relative to the working directory. Beyond equal
        // size it samples four pixels: a corner, the centre, and the middle column at one fifth
        // and four fifths of the height; for a 100x200 image those are (0,0), (50,100), (50,40)
        // and (50,160).
        Bitmap expected = BitmapFactory.decodeFile("stubs/data/files/" + served);
        assertEquals(expected.getWidth(), shown.getWidth());
        assertEquals(expected.getHeight(), shown.getHeight());
        for (int[] p : new int[][]{{0, 0}, {expected.getWidth() / 2, expected.getHeight() / 2},
                {expected.getWidth() / 2, expected.getHeight() / 5}, {expected.getWidth() / 2, expected.getHeight() * 4 / 5}}) {
            assertEquals(expected.getPixel(p[0], p[1]), shown.getPixel(p[0], p[1]));
        }
    }

    private void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and metaState is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Puts a finger down at the view's centre and moves it 20 px down, drawing the view after each step. */
    private Canvas drag(View brush) {
        // An offscreen canvas the size of the brush view; drawing after each event runs the view's
        // draw step as a real screen would between touches.
        Canvas canvas = new Canvas(Bitmap.createBitmap(brush.getWidth(), brush.getHeight(), Bitmap.Config.ARGB_8888));
        float cx = brush.getWidth() / 2f, cy = brush.getHeight() / 2f;
        touch(brush, MotionEvent.ACTION_DOWN, cx, cy);
        brush.draw(canvas);
        touch(brush, MotionEvent.ACTION_MOVE, cx, cy + 20);
        brush.draw(canvas);
        return canvas;
    }

    @Test
    public void n1_photoIsCutOutAndTheDefaultRingShows() throws Exception {
        open();
        Bitmap person = bitmapOf(NeonEffectActivityLightBlue.imageMaskView);
        // The cut-out comes back as 720x1080, keeping the photo's 2:3 ratio; its corner must be
        // fully transparent and its centre opaque red.
        assertEquals(1080, person.getHeight());
        assertEquals(720, person.getWidth());
        assertEquals(0, Color.alpha(person.getPixel(5, 5)));
        assertEquals(Color.RED, person.getPixel(360, 540));
        assertTrue(drawable(R.drawable.back_shape).sameAs(bitmapOf(NeonEffectActivityLightBlue.backSpiralView)));
        assertTrue(drawable(R.drawable.front_shape).sameAs(bitmapOf(NeonEffectActivityLightBlue.frontSpiralView)));
        assertEquals(activity.originalBitmap, bitmapOf(NeonEffectActivityLightBlue.imageOriginalBackView));
        // Portrait photo: the frame keeps its 2:3 aspect; wider than the 9:16 box, so its width binds.
        assertEquals(activity.aspectWidth, activity.mainLayout.getWidth());
        // The scale is photo width over frame width; with aspectWidth 360 that is 200/360, and 300
        // divided by it gives a height of 540.
        assertEquals((int) (300 / (200f / activity.aspectWidth)), activity.mainLayout.getHeight());
    }

    @Test
    public void n2_effectCategoriesAreTabsWithTheFirstCategorysEffects() throws Exception {
        open();
        // The first category's two effect rows must be on screen before the tabs and thumbnails
        // are read.
        waitForRows(activity.neonViewPager, R.id.rv_get_image_list, 2);
        assertEquals(2, activity.neonTabLayout.getTabCount());
        assertEquals("Ring", activity.neonTabLayout.getTabAt(0).getText().toString());
        assertEquals("Circle", activity.neonTabLayout.getTabAt(1).getText().toString());
        assertTrue(activity.neonEffects.get(0).getThumb_url().endsWith("neon-effects/701_thumb.png"));

        activity.neonTabLayout.getTabAt(1).select();
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE && activity.neonEffects.size() == 2);
        // Selecting tab 1 also moves the pager to page 1 and replaces neonEffects with that
        // category's two effects.
        assertEquals(1, activity.neonViewPager.getCurrentItem());
        assertTrue(activity.neonEffects.get(0).getThumb_url().endsWith("neon-effects/801_thumb.png"));
        assertTrue(activity.neonEffects.get(1).getThumb_url().endsWith("neon-effects/802_thumb.png"));
    }

    @Test
    public void n3_pickedEffectPutsTheServedRingHalvesInTheRingViews() throws Exception {
        open();
        waitForRows(activity.neonViewPager, R.id.rv_get_image_list, 2);
        rows(activity.neonViewPager, R.id.rv_get_image_list).getChildAt(1).performClick();
        // Checked right after the click: the loader shows at once, before the served ring halves
        // arrive.
        assertEquals(View.VISIBLE, activity.loaderView.getVisibility());
        waitFor(() -> activity.loaderView.getVisibility() == View.GONE);
        assertSameImage("neon-effects/702_top.png", bitmapOf(NeonEffectActivityLightBlue.frontSpiralView));
        assertSameImage("neon-effects/702_back.png", bitmapOf(NeonEffectActivityLightBlue.backSpiralView));
    }

    @Test
    public void n4_backgroundCategoriesAreTabsWithTheirBackgrounds() throws Exception {
        open();
        // Switching the bottom navigation to the background panel starts the background
        // categories' load.
        activity.bottomNavigationView.setSelectedItemId(R.id.menu_background);
        waitForRows(activity.backgroundViewPager, R.id.background_recycler, 2);
        assertEquals(2, activity.backgroundTabLayout.getTabCount());
        assertEquals("Night", activity.backgroundTabLayout.getTabAt(0).getText().toString());
        assertEquals("Glow", activity.backgroundTabLayout.getTabAt(1).getText().toString());
        assertTrue(activity.backgroundDataList.get(1).getImage_url().endsWith("neon-backgrounds/502.png"));

        activity.backgroundTabLayout.getTabAt(1).select();
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE && activity.backgroundDataList.size() == 2
                && activity.backgroundDataList.get(0).getImage_url().endsWith("neon-backgrounds/601.png"));
        assertTrue(activity.backgroundDataList.get(1).getImage_url().endsWith("neon-backgrounds/602.png"));
    }

    @Test
    public void n5_pickedBackgroundReplacesTheBackViewAndSizesTheFrame() throws Exception {
        open();
        activity.bottomNavigationView.setSelectedItemId(R.id.menu_background);
        waitForRows(activity.backgroundViewPager, R.id.background_recycler, 2);
        RecyclerView thumbs = rows(activity.backgroundViewPager, R.id.background_recycler);
        thumbs.getChildAt(0).findViewById(R.id.iv_bg_image).performClick();
        waitFor(() -> activity.loaderView.getVisibility() == View.GONE
                && bitmapOf(NeonEffectActivityLightBlue.imageOriginalBackView) != activity.originalBitmap);
        Bitmap shown = bitmapOf(NeonEffectActivityLightBlue.imageOriginalBackView);
        Bitmap served = BitmapFactory.decodeFile("stubs/data/files/neon-backgrounds/501.png");
        // 9:16 against a box whose width was rounded down: the width binds.
        int height = (int) (served.getHeight() / ((float) served.getWidth() / activity.aspectWidth));
        assertEquals(activity.aspectWidth, shown.getWidth());
        assertEquals(height, shown.getHeight());
        // The whole shown bitmap must equal a filtered scale of the served file to that exact
        // size.
        assertTrue(Bitmap.createScaledBitmap(served, activity.aspectWidth, height, true).sameAs(shown));
        assertEquals(height, activity.mainLayout.getLayoutParams().height);
    }

    @Test
    public void n6_pickedColourReplacesTheBackView() throws Exception {
        open();
        activity.bottomNavigationView.setSelectedItemId(R.id.menu_color);
        waitFor(() -> activity.colorRecyclerView.getChildCount() > 2);
        // Taps the third swatch, whose colour is Utiles.colorCode[2].
        activity.colorRecyclerView.getChildAt(2).performClick();
        ImageView back = NeonEffectActivityLightBlue.imageOriginalBackView;
        // A colour clears the image drawable and is set as the view's background instead.
        assertNull(back.getDrawable());
        assertEquals(activity.getResources().getColor(Utiles.colorCode[2]), ((ColorDrawable) back.getBackground()).getColor());
        // Only the tapped swatch is marked selected; the first two stay false.
        assertEquals(Arrays.asList(false, false, true), activity.colorSelections.subList(0, 3));
        // In colour mode the frame takes a 1042x1460 shape fitted to layoutHeight; with
        // layoutHeight 730 the factor is 2 and the width 521.
        assertEquals((int) (1042 / (1460f / activity.layoutHeight)), activity.mainLayout.getLayoutParams().width);
        assertEquals(activity.layoutHeight, activity.mainLayout.getLayoutParams().height);
    }

    @Test
    public void n7_draggingTheRingMovesBothHalvesByTheSameOffset() throws Exception {
        open();
        float x = activity.mainLayout.getWidth() / 2f, y = activity.mainLayout.getHeight() / 2f;
        touch(activity.mainLayout, MotionEvent.ACTION_DOWN, x, y);
        // Drags from the frame's centre by 30 px right and 20 px down.
        touch(activity.mainLayout, MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(activity.mainLayout, MotionEvent.ACTION_UP, x + 30, y + 20);
        for (View ring : new View[]{NeonEffectActivityLightBlue.backSpiralView, NeonEffectActivityLightBlue.frontSpiralView}) {
            assertEquals(30f, ring.getTranslationX(), 0.01f);
            assertEquals(20f, ring.getTranslationY(), 0.01f);
        }
        // The cut-out layer stays in place; only the two ring halves move.
        assertEquals(0f, NeonEffectActivityLightBlue.imageMaskView.getTranslationX(), 0f);
    }

    @Test
    public void n8_brushStrokeErasesTheCachedMaskAlongTheStroke() throws Exception {
        open();
        MaskProcessor processor = activity.effectHelper;
        Bitmap mask = processor.lastMaskBitmap;
        // Painting the cached mask opaque black makes any pixel the stroke erases show up as alpha
        // 0.
        mask.eraseColor(Color.BLACK);
        Bitmap effect = activity.effectBitmap;
        View brush = activity.brushView;
        drag(brush);
        touch(brush, MotionEvent.ACTION_UP, brush.getWidth() / 2f, brush.getHeight() / 2f + 20);
        // Both the effect bitmap and the mask must be new objects, meaning the work started by the
        // finished stroke has completed.
        waitFor(() -> activity.effectBitmap != effect && processor.lastMaskBitmap != mask);
        Bitmap refined = processor.lastMaskBitmap;
        assertEquals(activity.colorBitmap.getWidth(), refined.getWidth());
        // The mask is as wide as colorBitmap; (100,150), the photo's centre, lies on the stroke
        // and is cleared, while (100,100) and the corner (10,10) lie off it and stay opaque.
        assertEquals(0, Color.alpha(refined.getPixel(100, 150)));
        assertEquals(255, Color.alpha(refined.getPixel(100, 100)));
        assertEquals(255, Color.alpha(refined.getPixel(10, 10)));
        assertEquals(View.GONE, activity.loaderView.getVisibility());
    }

    /** A tap without movement reports the tapped point: the centre of the picture, not its corner. */
    @Test
    public void n8_aTapReportsTheTappedPoint() throws Exception {
        open();
        CustomBrush brush = activity.brushView;
        Set<PointF> reported = new HashSet<>();
        // Collects every point the brush reports when the stroke ends; a set drops repeated
        // points.
        brush.setDrawFinishedHadler(reported::addAll);
        Canvas canvas = new Canvas(Bitmap.createBitmap(brush.getWidth(), brush.getHeight(), Bitmap.Config.ARGB_8888));
        touch(brush, MotionEvent.ACTION_DOWN, brush.getWidth() / 2f, brush.getHeight() / 2f);
        brush.draw(canvas);
        touch(brush, MotionEvent.ACTION_UP, brush.getWidth() / 2f, brush.getHeight() / 2f);
        assertEquals(1, reported.size());
        PointF point = reported.iterator().next();
        // Points are in brushBitmap coordinates, so a tap at the view's centre must land within 2
        // px of the bitmap's centre.
        assertEquals(brush.brushBitmap.getWidth() / 2f, point.x, 2f);
        assertEquals(brush.brushBitmap.getHeight() / 2f, point.y, 2f);
    }

    /** The loupe's copy shows the half-transparent stroke once, however often the view redraws. */
    @Test
    public void n8_redrawsDoNotDarkenTheStroke() throws Exception {
        open();
        CustomBrush brush = activity.brushView;
        Canvas canvas = drag(brush);
        // Any recorded point lies on the stroke, so its pixel shows the stroke's colour.
        PointF onStroke = brush.pointSet.iterator().next();
        int once = brush.brushBitmap.getPixel((int) onStroke.x, (int) onStroke.y);
        brush.draw(canvas);
        brush.draw(canvas);
        // Two extra draws must leave that pixel as it was after the drag's own draws.
        assertEquals(once, brush.brushBitmap.getPixel((int) onStroke.x, (int) onStroke.y));
    }

    /** Error statuses from the server (no body) only hide the spinner, with nothing marked loaded. */
    @Test
    public void serverErrorStatusesOnlyHideTheSpinner() throws Exception {
        // From here the server answers not found, so no effect categories arrive and no tabs are
        // made.
        TestSupport.serverAnswersNotFound();
        open();
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(0, activity.neonTabLayout.getTabCount());
        activity.progressBar.setVisibility(View.VISIBLE);
        // Calls each callback directly with a null call and a 404 response; effectListLoaded must
        // stay false and the spinner must end hidden.
        new NeonEffectSetupCallback(activity).onResponse(null, TestSupport.notFound());
        assertFalse(activity.effectListLoaded);
        activity.progressBar.setVisibility(View.VISIBLE);
        new NeonBackgroundTabCallback(activity).onResponse(null, TestSupport.notFound());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    /** An effect or background whose image cannot be loaded leaves the screen usable. */
    @Test
    public void n3_n5_aFailedImageTakesTheLoaderAway() throws Exception {
        open();
        // Builds a URL under the server's files folder for a name that is not served, so each load
        // fails.
        String missing = TestSupport.startServer() + "files/neon-effects/missing.png";
        activity.showLoader();
        // The loader is shown before each load, so the later wait passes only if the target's
        // failure path hides it again.
        Glide.with(activity).asBitmap().load(missing).into(new NeonBitmapLoader(activity, missing));
        waitFor(() -> activity.loaderView.getVisibility() == View.GONE);
        activity.showLoader();
        Glide.with(activity).asBitmap().load(missing).into(new NeonBackgroundTarget(activity));
        waitFor(() -> activity.loaderView.getVisibility() == View.GONE);
    }

    /** The pagers' fragments come back when the system re-creates the screen. */
    @Test
    public void theScreenSurvivesBeingRecreated() throws Exception {
        open();
        waitForRows(activity.neonViewPager, R.id.rv_get_image_list, 2);
        activity.bottomNavigationView.setSelectedItemId(R.id.menu_background);
        waitForRows(activity.backgroundViewPager, R.id.background_recycler, 2);
        // recreate tears the activity down and builds a new instance from saved state; the field
        // must be read again from the controller.
        activity = controller.recreate().get();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NeonSubCategoryFragment));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NeonBackgroundFragment));
    }

    @Test
    public void n9_bottomNavigationSwitchesThePanels() throws Exception {
        open();
        int[] items = {R.id.menu_background, R.id.menu_color, R.id.menu_neon};
        // shown[i][0] is the panel that must be visible after selecting items[i]; the other two
        // must be GONE.
        View[][] shown = {{activity.backgroundLayout}, {activity.colorLayout}, {activity.neonLayout}};
        for (int i = 0; i < items.length; i++) {
            activity.bottomNavigationView.setSelectedItemId(items[i]);
            for (View panel : new View[]{activity.neonLayout, activity.backgroundLayout, activity.colorLayout}) {
                assertEquals(panel == shown[i][0] ? View.VISIBLE : View.GONE, panel.getVisibility());
            }
        }
    }

    @Test
    public void n10_backShowsTheExitDialogNoStaysYesCloses() throws Exception {
        open();
        activity.onBackPressed();
        // The back press shows a dialog; getLatestDialog returns it so its buttons can be tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        // A second back press shows the same dialog object again.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void maskProcessorWidensPointsToRadius14AndNeverPaintsTheBorder() {
        // MaskProcessor reads a static context; this test sets it because no activity is built
        // here.
        MaskProcessor.context = RuntimeEnvironment.getApplication();
        Bitmap mask = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.BLACK);
        // (45,20) lies outside the 40x40 mask but still clears (39,20), 6 px away. Around (5,5),
        // (19,5) is 14 px off and cleared while (20,5) is 15 px off and kept; (0,5) and (5,0) in
        // the first column and row stay opaque.
        Set<PointF> points = new HashSet<>(Arrays.asList(new PointF(5, 5), new PointF(45, 20)));
        new MaskProcessor().applySelection(mask, points);
        assertEquals(0, Color.alpha(mask.getPixel(5, 5)));
        assertEquals(0, Color.alpha(mask.getPixel(1, 5)));
        assertEquals(0, Color.alpha(mask.getPixel(19, 5)));
        assertEquals(255, Color.alpha(mask.getPixel(20, 5)));
        assertEquals(255, Color.alpha(mask.getPixel(0, 5)));
        assertEquals(255, Color.alpha(mask.getPixel(5, 0)));
        assertEquals(0, Color.alpha(mask.getPixel(39, 20)));
        assertEquals(255, Color.alpha(mask.getPixel(39, 39)));
    }

    @Test
    public void labelsMatchThePrimarySetFirstAndOnlyThenTheSecondary() {
        MaskProcessor processor = new MaskProcessor();
        NeonEffectActivityLightBlue.points.clear();
        // Row-major 2x2 grid: (0,0)=0, (1,0)=7, (0,1)=7, (1,1)=0. Label 7 matches nothing in
        // primaryLabels, so that pass returns false and leaves (1,0) at 0; the secondary pass
        // paints both 7 cells opaque black and records 2 points.
        int[] labels = {0, 7, 7, 0};
        Bitmap mask = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        assertFalse(processor.segment(2, 2, labels, mask, MaskProcessor.primaryLabels));
        assertEquals(0, mask.getPixel(1, 0));
        assertTrue(processor.segment(2, 2, labels, mask, MaskProcessor.secondaryLabels));
        assertEquals(0xFF000000, mask.getPixel(1, 0));
        assertEquals(0xFF000000, mask.getPixel(0, 1));
        assertEquals(0, mask.getPixel(0, 0));
        assertEquals(2, NeonEffectActivityLightBlue.points.size());
        assertEquals(2, NeonEffectActivityLightBlue.maskWidth);

        // Label 15 at (0,0) matches primaryLabels; the pass also resets (1,0), black from the
        // previous pass, to 0, so segment rewrites every pixel of the mask.
        int[] person = {15, 0, 0, 0};
        assertTrue(processor.segment(2, 2, person, mask, MaskProcessor.primaryLabels));
        assertEquals(0xFF000000, mask.getPixel(0, 0));
        assertEquals(0, mask.getPixel(1, 0));
    }
}
