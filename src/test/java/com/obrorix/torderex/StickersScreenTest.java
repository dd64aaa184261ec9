/*
 * Drives the sticker editor against the stub server. start passes an image path under IMAGE_PATH,
 * while startWithPhoto also writes the photo and waits until the frame has its final size. The
 * grid helpers wait for the first category's stickers. Tests cover fitting photos to landscape,
 * portrait and square frames, category tabs and their failure paths, adding a sticker, saving with
 * and without success, and the exit dialog. Some tests point api.url elsewhere or make the server
 * answer not-found, and tearDown starts the server again after each test.
 */
package com.obrorix.torderex;

import static com.obrorix.torderex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.StickersCategoryFragment;
import app.listeners.StickersCategoryCallback;

import com.obrorix.torderex.adapter.StickersCategoryDataAdapterLightBlue;
import com.obrorix.torderex.dashboard.SaveScreenLightBlue;
import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.utils.StringUtils;

import java.io.File;
import java.time.Duration;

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
import org.robolectric.shadows.ShadowToast;

/** Stickers screen jobs ST1-ST6, through StickersMainActivityLightBlue as the base activity starts it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickersScreenTest {
    /**
     * Kept so the recreation test can recreate the running activity.
     */
    private ActivityController<StickersMainActivityLightBlue> controller;
    /**
     * Replaced by every start call, so a test that starts twice checks only the latest screen.
     */
    private StickersMainActivityLightBlue activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.newGlide();
        TestSupport.startServer();
        TestSupport.grantStorage();
        TestSupport.enableClicks();
    }

    @After
    public void tearDown() {
        // Runs before settle, after tests that changed api.url or the server's answers.
        TestSupport.startServer();
        TestSupport.settle();
    }

    private StickersMainActivityLightBlue start(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickersMainActivityLightBlue.class);
        intent.putExtra(StringUtils.IMAGE_PATH, path);
        // setup() runs the full creation sequence, so the photo load and the category request
        // begin here.
        controller = Robolectric.buildActivity(StickersMainActivityLightBlue.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    private StickersMainActivityLightBlue startWithPhoto(int w, int h) throws Exception {
        File photo = TestSupport.writePhoto(RuntimeEnvironment.getApplication().getCacheDir(), w, h);
        start(photo.getPath());
        // !isLayoutRequested means no layout pass is pending, so the frame sizes read afterwards
        // are final.
        waitFor(() -> activity.loaderView.getVisibility() == View.GONE && !activity.mainLayout.isLayoutRequested());
        return activity;
    }

    private RecyclerView grid() {
        // The grid sits inside the view pager's current page and is null until that fragment's
        // view exists.
        return activity.stickerViewPager.findViewById(R.id.rv_get_image_list);
    }

    private void waitForGrid(int rows) {
        // The grid counts as ready when the adapter exists, the spinner is gone and exactly the
        // expected number of rows is shown.
        waitFor(() -> activity.categoryAdapter != null && activity.progressBar.getVisibility() == View.GONE
                && grid() != null && grid().getChildCount() == rows);
    }

    private static int centrePixel(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static int stickerCentre(String name) {
        // The expected colour is read from the same stubs/data file the stub server serves for
        // that sticker.
        return centrePixel(BitmapFactory.decodeFile(new File("stubs/data/files/stickers/" + name).getPath()));
    }

    private void tapFirstSticker() {
        waitForGrid(2);
        // Clicks the first row and then waits until the sticker view holds exactly one item.
        grid().getChildAt(0).performClick();
        waitFor(() -> activity.stickerHolderView.items.size() == 1);
    }

    @Test
    public void st1_landscapePhotoIsFittedToTheWidthFrame() throws Exception {
        // 3:2 is taller than the 16:9 frame, so the frame's height binds.
        startWithPhoto(300, 200);
        Bitmap shown = ((BitmapDrawable) activity.bgImage.getDrawable()).getBitmap();
        assertEquals(activity.landscapeHeight, shown.getHeight());
        // Example: with landscapeHeight 180 the scale is 200/180 ≈ 1.11 and the width is
        // (int)(300/1.11) = 270; the frame then takes the shown bitmap's size.
        assertEquals((int) (300 / (200f / activity.landscapeHeight)), shown.getWidth());
        assertEquals(shown.getWidth(), activity.mainLayout.getWidth());
        assertEquals(shown.getHeight(), activity.mainLayout.getHeight());
    }

    @Test
    public void st1_portraitAndSquarePhotosUseTheirOwnFrames() throws Exception {
        startWithPhoto(200, 400);
        Bitmap shown = ((BitmapDrawable) activity.bgImage.getDrawable()).getBitmap();
        assertEquals(activity.portraitHeight, shown.getHeight());
        assertEquals((int) (200 / (400f / activity.portraitHeight)), shown.getWidth());
        assertEquals(shown.getHeight(), activity.mainLayout.getHeight());

        // The second start replaces activity. A 1:1 photo gets a square frame whose side, set
        // through layout params, is the screen width less 40 pixels.
        startWithPhoto(100, 100);
        int side = activity.getResources().getDisplayMetrics().widthPixels - 40;
        assertEquals(side, activity.mainLayout.getLayoutParams().width);
        assertEquals(side, activity.mainLayout.getLayoutParams().height);
    }

    @Test
    public void st1_unreadablePhotoStillHidesTheLoader() {
        // No file is ever written at this path, so decoding fails; the loader must still hide and
        // no drawable may be set.
        start(new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.png").getPath());
        waitFor(() -> activity.loaderView.getVisibility() == View.GONE);
        assertNull(activity.bgImage.getDrawable());
    }

    @Test
    public void st2_categoriesAreTabsInReverseServerOrderWithTheFirstTabsStickers() throws Exception {
        startWithPhoto(300, 200);
        waitForGrid(2);
        assertEquals(2, activity.stickerTabLayout.getTabCount());
        // Love comes first and is selected, and its stickers 1001 and 1002 fill the grid.
        assertEquals("Love", activity.stickerTabLayout.getTabAt(0).getText().toString());
        assertEquals("Fun", activity.stickerTabLayout.getTabAt(1).getText().toString());
        assertEquals(0, activity.stickerTabLayout.getSelectedTabPosition());
        assertEquals(2, activity.stickerViewPager.getAdapter().getCount());
        assertTrue(activity.categoryAdapter.dataList.get(0).getImage_url().endsWith("/1001.png"));
        assertTrue(activity.categoryAdapter.dataList.get(1).getImage_url().endsWith("/1002.png"));
        // Thumbnails arrive and their placeholders are hidden.
        waitFor(() -> {
            // Polls both rows until each has hidden its placeholder and received a thumbnail.
            for (int i = 0; i < 2; i++) {
                StickersCategoryDataAdapterLightBlue.MyViewHolder holder =
                        (StickersCategoryDataAdapterLightBlue.MyViewHolder) grid().getChildViewHolder(grid().getChildAt(i));
                if (holder.placeholderImage.getVisibility() != View.GONE || holder.bgImage.getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void st2_serverDownHidesTheSpinnerAndAddsNoTabs() throws Exception {
        // Port 1 on loopback is expected to refuse connections, so the category request fails and
        // no adapter is created.
        System.setProperty("api.url", "http://127.0.0.1:1/");
        startWithPhoto(300, 200);
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(0, activity.stickerTabLayout.getTabCount());
        assertNull(activity.categoryAdapter);
    }

    /** Error statuses from the server (no body) only hide the spinner. */
    @Test
    public void st2_serverErrorStatusesOnlyHideTheSpinner() throws Exception {
        // The whole server answers not-found before the screen starts. Then, with the spinner
        // forced visible, a second not-found is fed straight into the callback, and it must hide
        // the spinner again.
        TestSupport.serverAnswersNotFound();
        startWithPhoto(300, 200);
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(0, activity.stickerTabLayout.getTabCount());
        activity.progressBar.setVisibility(View.VISIBLE);
        new StickersCategoryCallback(activity).onResponse(null, TestSupport.notFound());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void st3_theStickerGridSurvivesTheScreenBeingRecreated() throws Exception {
        startWithPhoto(300, 200);
        waitForGrid(2);
        // After recreation, the fragment manager must still hold a StickersCategoryFragment.
        activity = controller.recreate().get();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof StickersCategoryFragment));
    }

    @Test
    public void st3_selectingATabShowsThatCategorysStickers() throws Exception {
        startWithPhoto(300, 200);
        waitForGrid(2);
        activity.stickerTabLayout.getTabAt(1).select();
        assertEquals(1, activity.stickerViewPager.getCurrentItem());
        // The spinner shows as soon as the tab switches and hides once the second category's
        // stickers 901 and 902 arrive.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(2, activity.categoryAdapter.getItemCount());
        assertTrue(activity.categoryAdapter.dataList.get(0).getImage_url().endsWith("/901.png"));
        assertTrue(activity.categoryAdapter.dataList.get(1).getImage_url().endsWith("/902.png"));
    }

    @Test
    public void st4_tappedStickerIsDrawnSelectedInTheStickerView() throws Exception {
        startWithPhoto(300, 200);
        tapFirstSticker();
        // A newly added sticker becomes the selected item.
        assertEquals(activity.stickerHolderView.items.get(0), activity.stickerHolderView.selected);
        Bitmap drawn = Bitmap.createBitmap(activity.stickerHolderView.getWidth(),
                activity.stickerHolderView.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the sticker view into a bitmap of its own size; the sticker's centre colour
        // showing at the view's centre means it was placed centred.
        activity.stickerHolderView.draw(new Canvas(drawn));
        assertEquals(stickerCentre("1001.png"), centrePixel(drawn));
    }

    @Test
    public void st5_saveWritesThePngWithTheStickerAndOpensTheSaveScreen() throws Exception {
        startWithPhoto(300, 200);
        tapFirstSticker();
        // Captured before saving: the background bitmap, a copy of the sticker's rectangle and the
        // watermark's centre in layout coordinates.
        Bitmap background = ((BitmapDrawable) activity.bgImage.getDrawable()).getBitmap();
        RectF sticker = new RectF(activity.stickerHolderView.items.get(0).rect);
        View mark = activity.waterMarkImage;
        int markX = (mark.getLeft() + mark.getRight()) / 2;
        int markY = (mark.getTop() + mark.getBottom()) / 2;
        assertEquals(View.VISIBLE, mark.getVisibility());
        activity.findViewById(R.id.rl_save_view).performClick();
        assertEquals(View.VISIBLE, activity.loaderView.getVisibility());
        // While saving, the loader is shown and the work finishes after a delay; 3100 ms of
        // main-looper time lets it complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveScreenLightBlue.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra(StringUtils.WITHOUT_WATER_MARK);
        // The saved file is expected to be named helo.png.
        assertTrue(path.endsWith("helo.png"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(activity.mainLayout.getWidth(), saved.getWidth());
        assertEquals(activity.mainLayout.getHeight(), saved.getHeight());
        assertEquals(stickerCentre("1001.png"), centrePixel(saved));
        // No selection border and no watermark in the saved image.
        assertNotEquals(0xFFFFFFFF, saved.getPixel((int) sticker.left, (int) sticker.centerY()));
        // Reading the background at the watermark's layout coordinates works because the frame is
        // sized to the shown bitmap, as the st1 tests check.
        assertEquals(background.getPixel(markX, markY), saved.getPixel(markX, markY));
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void st5_aSaveThatCannotBeWrittenIsNotReported() throws Exception {
        TextScreenTest.assertFailedSaveIsNotReported(startWithPhoto(300, 200));
    }

    @Test
    public void st5_saveIsRefusedWhileTheLoaderShows() throws Exception {
        startWithPhoto(300, 200);
        // The loader is forced visible as if work were in progress, so the save tap must only
        // toast please_wait and start nothing, even after the same 3100 ms.
        activity.loaderView.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.rl_save_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(activity.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void st6_backShowsTheExitDialogNoKeepsTheScreenYesCloses() throws Exception {
        startWithPhoto(300, 200);
        activity.findViewById(R.id.rl_back).performClick();
        // The dialog opened by rl_back must be the activity's own dialog field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.dialog, dialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // Idling lets the dismissal settle before onBackPressed reopens the same dialog, whose Yes
        // hides it and finishes the activity.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
