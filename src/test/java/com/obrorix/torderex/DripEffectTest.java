/*
 * Checks the drip screen under Robolectric. setUp writes a 400x600 photo, starts
 * DripEffectActivityLightBlue on it and waits until the loader and spinner are gone, a drip shape
 * is shown and the background adapter exists. Every test therefore starts from the server's first
 * effect and first layer. Tests switch bottom-navigation panels, tap list items and wait for
 * shapeImage's bitmap to change, then sample pixels at fractional positions with a per-channel
 * tolerance. Some tests call a callback or the segmentation target directly to check the error
 * path and the frame sizing.
 */
package com.obrorix.torderex;

import static com.obrorix.torderex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;
import com.obrorix.torderex.dashboard.SaveScreenLightBlue;
import com.obrorix.torderex.model.DripBackgroundLayerModel;
import com.obrorix.torderex.service.ResponseData;
import com.obrorix.torderex.utils.StringUtils;
import com.obrorix.torderex.utils.Utiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.fragments.DripBackgroundFragment;
import app.listeners.DripBackgroundCallback;
import app.listeners.ImageSegmentationTarget;
import retrofit2.Response;

/**
 * Drip screen jobs D1-D10 through DripEffectActivityLightBlue started on a written photo, served by the stubs/ server.
 * Server data (stubs/data): effect_1 is opaque above y=438 of 1460, effect_2 only low down; layer images are pale with
 * a saturated block in the middle; the first composite uses layer_101_1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class DripEffectTest {
    /**
     * Opaque red in ARGB, the colour the person shows through in composites.
     */
    private static final int RED = 0xFFFF0000;
    /**
     * The pale ARGB colour of layer_101_1, seen wherever that layer shows.
     */
    private static final int PALE_101_1 = 0xFFC8F3F9;
    private DripEffectActivityLightBlue activity;
    private ActivityController<DripEffectActivityLightBlue> controller;
    /**
     * Server base URL, joined with files/drip/... to build the paths the adapters are expected to
     * hold.
     */
    private String base;

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.newGlide();
        TestSupport.enableClicks();
        base = TestSupport.startServer();
        TestSupport.grantStorage();
        File photo = TestSupport.writePhoto(RuntimeEnvironment.getApplication().getCacheDir(), 400, 600);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DripEffectActivityLightBlue.class);
        intent.putExtra(StringUtils.IMAGE_PATH, photo.getPath());
        controller = Robolectric.buildActivity(DripEffectActivityLightBlue.class, intent).setup();
        activity = controller.get();
        // All four conditions must hold before a test starts, so no test races the first effect,
        // layer and list loads.
        waitFor(() -> activity.loaderView.getVisibility() == View.GONE && shape() != null
                && activity.backgroundAdapter != null && activity.progressBar.getVisibility() == View.GONE);
    }

    /**
     * Returns null while shapeImage has no drawable.
     */
    private Bitmap shape() {
        BitmapDrawable d = (BitmapDrawable) activity.shapeImage.getDrawable();
        return d == null ? null : d.getBitmap();
    }

    /**
     * Fractions are truncated to pixel indices: on a 1042x1460 bitmap, (0.5, 0.1) reads (521,
     * 146).
     */
    private static int at(Bitmap b, double fx, double fy) {
        return b.getPixel((int) (b.getWidth() * fx), (int) (b.getHeight() * fy));
    }

    private static void assertColor(int expected, int actual) {
        // Checks all four bytes, alpha included, against a tolerance of 6: expected FFFF0000
        // accepts FFFB0300 (differences 4 and 3) but not FFF00000 (15).
        for (int shift = 0; shift < 32; shift += 8) {
            int e = (expected >>> shift) & 0xFF;
            int a = (actual >>> shift) & 0xFF;
            assertTrue(String.format("expected %08x, got %08x", expected, actual), Math.abs(e - a) <= 6);
        }
    }

    /** Clicks an item of a shown list and waits until the shape bitmap is replaced. */
    private void clickAndWaitForShape(RecyclerView list, int position) {
        // Remembers the current bitmap object; the final wait compares by reference, so a new
        // bitmap with the same pixels still counts as a change.
        Bitmap before = shape();
        // A RecyclerView has no holder for a position it has not bound, so the row is awaited
        // before the click.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> shape() != before);
    }

    private void select(int menuId) {
        activity.bottomNavigationView.setSelectedItemId(menuId);
        // The always-true condition gives waitFor no state to wait on; it only separates the
        // selection from the caller's checks.
        waitFor(() -> true);
    }

    private RecyclerView backgroundList() {
        return activity.bgViewPager.findViewById(R.id.background_recycler);
    }

    @Test
    public void d1_opensWithServerListsAndDripOverPerson() {
        // The effect list holds the server's two effects in order, with the first selected.
        assertEquals(Arrays.asList(base + "files/drip/effect_1.png", base + "files/drip/effect_2.png"),
                activity.dripEffectAdapter.effectPaths);
        assertEquals(Arrays.asList(true, false), activity.dripEffectAdapter.selections);
        assertEquals(2, activity.bgTabLayout.getTabCount());
        assertEquals("Colour", activity.bgTabLayout.getTabAt(0).getText().toString());
        assertEquals("Pattern", activity.bgTabLayout.getTabAt(1).getText().toString());
        assertEquals(2, activity.backgroundAdapter.getItemCount());
        // The first layer has id 101, and the frame is built from layer_101_1.
        assertEquals(101, activity.backgroundAdapter.layers.get(0).getId());
        assertEquals(base + "files/drip/layer_101_1.png", activity.backgroundImagePath);
        // portrait layer 1042x1460 fitted into the 9:16 box 540x960 (contentHeight = 1560 - 600):
        // wider than the box, so its width binds
        assertEquals(540, activity.mainLayout.getLayoutParams().width);
        // 540 * 1460 / 1042 = 756.6, truncated to 756.
        assertEquals(756, activity.mainLayout.getLayoutParams().height);
        // The shape bitmap keeps the layer's own 1042x1460 size.
        assertEquals(1042, shape().getWidth());
        assertEquals(1460, shape().getHeight());
        // effect_1 is opaque at row 146 (0.1), so the pale layer shows there; at row 1095 (0.75)
        // it is clear.
        assertColor(PALE_101_1, at(shape(), 0.5, 0.1));
        assertEquals(0, Color.alpha(at(shape(), 0.5, 0.75)));
        // The frame must be laid out at 540 before it is captured.
        waitFor(() -> activity.mainLayout.getWidth() == 540);
        Bitmap composite = activity.captureView(activity.mainLayout);
        assertColor(PALE_101_1, at(composite, 0.5, 0.25)); // drip over the person's head
        assertColor(RED, at(composite, 0.45, 0.6));          // person below the drip
        assertColor(PALE_101_1, at(composite, 0.05, 0.6));  // background around the person
    }

    @Test
    public void d2_pickEffectRemasksPickedLayer() {
        // Picks the second background (id 102) and its second layer, then the second effect.
        select(R.id.menu_background);
        clickAndWaitForShape(backgroundList(), 1);
        clickAndWaitForShape(activity.layerRecyclerView, 1);
        select(R.id.menu_drip);
        clickAndWaitForShape(activity.dripEffectRecyclerView, 1);
        assertEquals(Arrays.asList(false, true), activity.dripEffectAdapter.selections);
        assertEquals(base + "files/drip/effect_2.png", activity.selectedDripEffect);
        // effect_2 is opaque only low down, so the top turns clear and the bottom shows
        // layer_102_2's pixel.
        assertEquals(0, Color.alpha(at(shape(), 0.5, 0.1)));
        Bitmap layer = BitmapFactory.decodeFile("stubs/data/files/drip/layer_102_2.png");
        assertColor(at(layer, 0.5, 0.9), at(shape(), 0.5, 0.9));
    }

    @Test
    public void d3_bottomNavigationSwitchesPanelsUnlessLoading() {
        select(R.id.menu_background);
        assertEquals(View.VISIBLE, activity.backgroundLayout.getVisibility());
        assertEquals(View.GONE, activity.dripEffectLayout.getVisibility());
        select(R.id.menu_color);
        assertEquals(View.VISIBLE, activity.colorEffectLayout.getVisibility());
        assertEquals(View.GONE, activity.backgroundLayout.getVisibility());
        // The colour panel hides layerImage.
        assertEquals(View.GONE, activity.layerImage.getVisibility());
        // While the spinner is visible the drip tab is ignored and the colour panel stays.
        activity.progressBar.setVisibility(View.VISIBLE);
        select(R.id.menu_drip);
        assertEquals(View.VISIBLE, activity.colorEffectLayout.getVisibility());
        assertEquals(View.GONE, activity.dripEffectLayout.getVisibility());
        // Once the spinner is hidden the same selection goes through.
        activity.progressBar.setVisibility(View.GONE);
        select(R.id.menu_drip);
        assertEquals(View.VISIBLE, activity.dripEffectLayout.getVisibility());
        assertEquals(View.GONE, activity.colorEffectLayout.getVisibility());
    }

    @Test
    public void d4_switchCategoryLoadsItsLayers() {
        select(R.id.menu_background);
        activity.bgTabLayout.getTabAt(1).select();
        // Tab 1, "Pattern", loads layers 201 and 202, with none of them selected.
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE && activity.layerDataList.size() == 2);
        List<Integer> ids = new ArrayList<>();
        for (DripBackgroundLayerModel m : activity.backgroundAdapter.layers) {
            ids.add(m.getId());
        }
        assertEquals(Arrays.asList(201, 202), ids);
        assertEquals(Arrays.asList(false, false), activity.backgroundAdapter.selections);
    }

    @Test
    public void d5to7_backgroundThenLayerImageAndLayerBarToggle() {
        select(R.id.menu_background);
        clickAndWaitForShape(backgroundList(), 1);
        assertEquals(Arrays.asList(false, true), activity.backgroundAdapter.selections);
        assertEquals(View.VISIBLE, activity.layerBgLayout.getVisibility());
        assertEquals(View.GONE, activity.layerImage.getVisibility());
        assertEquals(Arrays.asList(base + "files/drip/layer_102_1.png", base + "files/drip/layer_102_2.png"),
                activity.layerAdapter.imagePaths);
        // The saturated middle block of layer_102 shows in the drip shape at row 0.25.
        assertColor(0xFFA722E5, at(shape(), 0.5, 0.25)); // layer_102's middle block, in the drip shape

        clickAndWaitForShape(activity.layerRecyclerView, 1); // D6
        Bitmap layer = BitmapFactory.decodeFile("stubs/data/files/drip/layer_102_2.png");
        // After picking layer 2, both the middle and the top samples come from layer_102_2.
        assertColor(at(layer, 0.5, 0.25), at(shape(), 0.5, 0.25));
        assertColor(at(layer, 0.5, 0.1), at(shape(), 0.5, 0.1));

        // The remove button hides the layer bar and shows layerImage.
        activity.findViewById(R.id.iv_remove_layer).performClick(); // D7
        waitFor(() -> true);
        assertEquals(View.GONE, activity.layerBgLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.layerImage.getVisibility());
        // A tap on layerImage is ignored while the spinner is visible.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.layerImage.performClick();
        waitFor(() -> true);
        assertEquals(View.GONE, activity.layerBgLayout.getVisibility());
        activity.progressBar.setVisibility(View.GONE);
        activity.layerImage.performClick();
        waitFor(() -> true);
        assertEquals(View.VISIBLE, activity.layerBgLayout.getVisibility());
        // The tap brings the layer bar back and leaves layerImage INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.layerImage.getVisibility());
    }

    @Test
    public void d8_solidColourMakesA1042x1460Layer() {
        select(R.id.menu_color);
        // colorCode[2] is the colour of the item tapped at position 2.
        int colour = activity.getResources().getColor(Utiles.colorCode[2]);
        clickAndWaitForShape(activity.colorRecyclerView, 2);
        assertEquals(colour, ((ColorDrawable) activity.bgImage.getBackground()).getColor());
        // The solid colour is written to a file at backgroundImagePath at the layer size, so the
        // same effect mask cuts it: colour at the top, clear at 0.75.
        Bitmap layer = BitmapFactory.decodeFile(activity.backgroundImagePath);
        assertEquals(1042, layer.getWidth());
        assertEquals(1460, layer.getHeight());
        assertColor(colour, at(layer, 0.5, 0.5));
        assertColor(colour, at(shape(), 0.5, 0.1));
        assertEquals(0, Color.alpha(at(shape(), 0.5, 0.75)));
    }

    @Test
    public void d9_saveWritesPngAndOpensSaveScreen() {
        // Waits for the 540-wide layout, so the PNG is taken at the frame's size.
        waitFor(() -> activity.mainLayout.getWidth() == 540);
        activity.findViewById(R.id.rl_save).performClick();
        waitFor(() -> true);
        assertEquals("Image saved Successfully", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveScreenLightBlue.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra(StringUtils.WITHOUT_WATER_MARK));
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The saved PNG is 540x756, the same frame d1 checks.
        assertEquals(540, png.getWidth());
        assertEquals(756, png.getHeight());
        assertColor(PALE_101_1, at(png, 0.5, 0.25));
        assertColor(RED, at(png, 0.45, 0.6));
    }

    @Test
    public void d10_exitDialogNoKeepsYesCloses() {
        activity.onBackPressed();
        assertTrue(activity.backDialog.isShowing());
        activity.backDialog.findViewById(R.id.tv_no).performClick();
        assertFalse(activity.backDialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.rl_back).performClick();
        waitFor(() -> true);
        assertTrue(activity.backDialog.isShowing());
        activity.backDialog.findViewById(R.id.tv_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void d5_theLayerListSurvivesTheScreenBeingRecreated() {
        select(R.id.menu_background);
        // The background list must exist before recreate so its fragment is in the pager.
        waitFor(() -> backgroundList() != null);
        activity = controller.recreate().get();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DripBackgroundFragment));
    }

    /** A server that answers with errors, or a category with no layer, leaves the screen usable. */
    @Test
    public void d1_serverErrorsAndAnEmptyCategoryTakeTheLoaderAway() {
        TestSupport.serverAnswersNotFound();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DripEffectActivityLightBlue.class);
        // Reuses the photo path of the activity that setUp built.
        intent.putExtra(StringUtils.IMAGE_PATH, activity.imagePath);
        DripEffectActivityLightBlue failed = Robolectric.buildActivity(DripEffectActivityLightBlue.class, intent).setup().get();
        waitFor(() -> failed.loaderView.getVisibility() == View.GONE && failed.progressBar.getVisibility() == View.GONE);
        assertEquals(0, failed.bgTabLayout.getTabCount());

        // The loader is shown again by hand so the next check proves the callback hides it.
        failed.loaderView.setVisibility(View.VISIBLE);
        // A successful response with an empty layer list, as for a category with no layer.
        ResponseData<ArrayList<DripBackgroundLayerModel>> none = new ResponseData<>();
        none.data = new ArrayList<>();
        new DripBackgroundCallback(failed).onResponse(null, Response.success(none));
        assertEquals(View.GONE, failed.loaderView.getVisibility());
    }

    /** Frame sizing from the layer's aspect: square (screen width - 40, not stretched to 9:16) and landscape. */
    @Test
    public void frameFollowsLayerAspect() {
        // Only the base bitmap's size is checked in the frame; the 10x10 mask is blank.
        Bitmap mask = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        new ImageSegmentationTarget(activity, Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888))
                .onResourceReady(mask, null);
        // 360dp at xhdpi is 720 px, and 720 - 40 = 680 on both sides, centred horizontally.
        assertEquals(680, activity.mainLayout.getLayoutParams().width);
        assertEquals(680, activity.mainLayout.getLayoutParams().height);
        assertTrue(((RelativeLayout.LayoutParams) activity.mainLayout.getLayoutParams())
                .getRules()[RelativeLayout.CENTER_HORIZONTAL] != 0);
        new ImageSegmentationTarget(activity, Bitmap.createBitmap(1460, 1042, Bitmap.Config.ARGB_8888))
                .onResourceReady(mask, null);
        // 1460x1042 is taller than the 656x369 box (720 - 64 wide, 16:9), so its height binds
        assertEquals(517, activity.mainLayout.getLayoutParams().width);
        // 369 * 1460 / 1042 = 517.0, kept as 517.
        assertEquals(369, activity.mainLayout.getLayoutParams().height);
    }
}
