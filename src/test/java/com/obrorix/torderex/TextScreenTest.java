/*
 * Drives TextMainActivityLightBlue under Robolectric with native graphics. Each test writes a
 * synthetic PNG through TestSupport, starts the activity with that path under IMAGE_PATH, and
 * waits until the loader is gone and the frame has finished layout. Set-up gives each test a fresh
 * Glide, the shared stub server, storage permissions and re-enabled ButterKnife clicks. Tear-down
 * runs TestSupport.settle so background work and its main-looper posts end inside the test that
 * caused them. The static helpers are package-visible and move the main looper's clock by fixed
 * steps: 1600 ms before a save tap and 3100 ms after it.
 */
package com.obrorix.torderex;

import static com.obrorix.torderex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorix.torderex.dashboard.QuotesActivity;
import com.obrorix.torderex.dashboard.SaveScreenLightBlue;
import com.obrorix.torderex.dashboard.TextMainActivityLightBlue;
import com.obrorix.torderex.sticker.Sticker;
import com.obrorix.torderex.utils.StringUtils;
import com.obrorix.torderex.utils.Utiles;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Text screen jobs T1-T6 through TextMainActivityLightBlue, started with IMAGE_PATH as the base activity does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextScreenTest {
    /**
     * Entry 5 of Utiles.textColorList, the same entry addText taps at position 5, so the dialog
     * text, the sticker and the saved pixels are all compared against this one value.
     */
    static final int BLUE = Utiles.textColorList[5];
    private TextMainActivityLightBlue activity;

    @After
    public void settle() {
        // Without this, an HTTP call, image load or main-looper post still pending here would run
        // in the next test's set-up, against a screen that is gone.
        TestSupport.settle();
    }

    @Before
    public void setUp() throws Exception {
        // Glide is torn down before anything starts, so bitmaps pooled by an earlier test cannot
        // spoil this test's decodes.
        TestSupport.newGlide();
        TestSupport.startServer();
        TestSupport.grantStorage();
        // The debouncing flag is static, and a click in the previous test may have left it off
        // when the looper reset dropped the post that re-enables it.
        TestSupport.enableClicks();
    }

    /**
     * Writes photo_WxH.png to the cache dir, builds the activity through create, start and resume,
     * then blocks until it is ready. For example, start(type, 300, 200) gives the activity a 3:2
     * landscape photo.
     */
    static <T extends Activity> T start(Class<T> type, int w, int h) throws Exception {
        File photo = TestSupport.writePhoto(RuntimeEnvironment.getApplication().getCacheDir(), w, h);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra(StringUtils.IMAGE_PATH, photo.getPath());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        View loader = activity.findViewById(R.id.rl_loader_view);
        View frame = activity.findViewById(R.id.rl_background_recy);
        // Both checks are needed: the loader hides once the photo is loaded, but the frame may
        // still owe a layout pass, and sizes read before that pass would be stale.
        waitFor(() -> loader.getVisibility() == View.GONE && !frame.isLayoutRequested());
        return activity;
    }

    /** The picker as the app joins it: started for result 200, first quote tapped, its result handed back. */
    static String pickQuote(Activity editor) {
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertEquals(QuotesActivity.class.getName(), request.getComponent().getClassName());
        QuotesActivity picker = Robolectric.buildActivity(QuotesActivity.class, request).setup().get();
        // The list must hold exactly two child views before the tap, so child 0 is a bound row and
        // not an empty placeholder.
        waitFor(() -> picker.quotesAdapter != null && picker.statuesPager.findViewById(R.id.rv_get_image_list) != null
                && ((RecyclerView) picker.statuesPager.findViewById(R.id.rv_get_image_list)).getChildCount() == 2);
        ((RecyclerView) picker.statuesPager.findViewById(R.id.rv_get_image_list)).getChildAt(0)
                .findViewById(R.id.iv_back_ground_image).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to the editor, as onActivityResult would get
        // them.
        shadowOf(editor).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultIntent().getStringExtra(StringUtils.IMAGE_PATH);
    }

    /** Saves through the save view and returns the PNG the save screen is started with. */
    static Bitmap save(Activity activity) {
        // Advancing 1600 ms lets the click guard from any earlier tap run out, as
        // t3_secondTapWithinTheGuardOpensThePickerOnce shows, so the save tap is not swallowed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        activity.findViewById(R.id.rl_save_view).performClick();
        // The loader must show straight after the tap, before any delayed work has run.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_loader_view).getVisibility());
        // 3100 ms lets the delayed save work run and start the save screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveScreenLightBlue.class.getName(), next.getComponent().getClassName());
        // The image is read from the WITHOUT_WATER_MARK extra, which must name an existing file
        // ending in helo.png.
        String path = next.getStringExtra(StringUtils.WITHOUT_WATER_MARK);
        assertTrue(path.endsWith("helo.png") && new File(path).exists());
        return BitmapFactory.decodeFile(path);
    }

    /** With the Pictures folder blocked, a save reports nothing, opens nothing and can be tried again. */
    static void assertFailedSaveIsNotReported(Activity activity) throws Exception {
        // With a plain file in place of the Pictures folder, nothing can be written under it.
        TestSupport.blockPictures(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        activity.findViewById(R.id.rl_save_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        // A failed save must start no save screen, show no toast at all and hide the loader again,
        // so the user can tap save once more.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_loader_view).getVisibility());
    }

    /**
     * Counts pixels whose ARGB value equals color exactly, scanning every column and row. A pixel
     * blended with anti-aliasing does not count.
     */
    static int count(Bitmap bitmap, int color) {
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                n += bitmap.getPixel(x, y) == color ? 1 : 0;
            }
        }
        return n;
    }

    /** Opens the add-text dialog, picks font 1 and colour 5 from their lists, types text and taps done. */
    private Dialog addText(String text) {
        // The tap opens a dialog, which is fetched through the shadow as the most recent one.
        activity.findViewById(R.id.ll_text_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_open_font_list).performClick();
        RecyclerView fonts = dialog.findViewById(R.id.rv_font);
        // The font list fills in asynchronously, and it must hold at least two children before
        // index 1 can be tapped.
        waitFor(() -> fonts.getChildCount() > 1);
        fonts.getChildAt(1).performClick();
        dialog.findViewById(R.id.iv_color_list).performClick();
        RecyclerView colours = dialog.findViewById(R.id.rv_color);
        // Opening the colour list must also hide the font list. Waiting for more than five
        // children makes index 5 tappable.
        waitFor(() -> colours.getChildCount() > 5 && fonts.getVisibility() == View.GONE);
        colours.getChildAt(5).performClick();
        EditText edit = dialog.findViewById(R.id.et_enterText);
        // The chosen colour is applied to the input field at once, before any text is typed.
        assertEquals(BLUE, edit.getCurrentTextColor());
        edit.setText(text);
        dialog.findViewById(R.id.iv_done).performClick();
        assertFalse(dialog.isShowing());
        // Runs what the done tap posted to the main looper, so the sticker is in place before the
        // caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void t1_landscapePhotoIsFittedToTheWideFrame() throws Exception {
        // 3:2 is taller than the 16:9 frame, so the frame's height binds.
        activity = start(TextMainActivityLightBlue.class, 300, 200);
        Bitmap shown = ((BitmapDrawable) activity.bgImage.getDrawable()).getBitmap();
        assertEquals(activity.landscapeHeight, shown.getHeight());
        // The photo is scaled by 200 / landscapeHeight. If landscapeHeight were 400, that factor
        // is 0.5, so the width is (int) (300 / 0.5) = 600.
        assertEquals((int) (300 / (200f / activity.landscapeHeight)), shown.getWidth());
        assertEquals(shown.getWidth(), activity.mainLayout.getWidth());
        assertEquals(shown.getHeight(), activity.mainLayout.getHeight());
    }

    @Test
    public void t1_portraitAndSquarePhotosGetTheirOwnFrames() throws Exception {
        activity = start(TextMainActivityLightBlue.class, 200, 400);
        assertEquals(activity.portraitHeight, activity.mainLayout.getHeight());
        // A 200x400 photo takes the portrait frame's height, so its width comes out at half of
        // portraitHeight.
        assertEquals((int) (200 / (400f / activity.portraitHeight)), activity.mainLayout.getWidth());
        activity = start(TextMainActivityLightBlue.class, 100, 100);
        // A square photo gets a square frame, whose side is the screen width minus 40 pixels.
        int side = activity.getResources().getDisplayMetrics().widthPixels - 40;
        assertEquals(side, activity.mainLayout.getWidth());
        assertEquals(side, activity.mainLayout.getHeight());
    }

    @Test
    public void t2_textStickerGetsTheChosenFontAndColour() throws Exception {
        activity = start(TextMainActivityLightBlue.class, 300, 200);
        addText("Hi");
        assertEquals(1, activity.stickerHolderView.items.size());
        Sticker sticker = activity.stickerHolderView.items.get(0).sticker;
        assertEquals("Hi", sticker.text);
        assertEquals(BLUE, sticker.color);
        assertNotNull(sticker.typeface);
        // The sticker must carry the very typeface object the activity picked from font 1, not
        // just some typeface.
        assertEquals(activity.typeface, sticker.typeface);
    }

    @Test
    public void t2_blankTextAddsNoStickerAndDefaultColourIsVisible() throws Exception {
        activity = start(TextMainActivityLightBlue.class, 300, 200);
        activity.findViewById(R.id.ll_text_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_enterText)).setText("   ");
        dialog.findViewById(R.id.iv_done).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.stickerHolderView.items.isEmpty());
        // The unsigned shift leaves only the alpha byte, so 0xFF means the default text colour is
        // fully opaque, not transparent.
        assertEquals(0xFF, activity.textColor >>> 24);
    }

    @Test
    public void t3_quotePickedInThePickerIsAddedAsASticker() throws Exception {
        activity = start(TextMainActivityLightBlue.class, 300, 200);
        activity.findViewById(R.id.rl_quote_icon).performClick();
        assertTrue(pickQuote(activity).endsWith("/files/quotes/1301.png"));
        // The quote sticker is added asynchronously after the result arrives, so the test waits
        // for it.
        waitFor(() -> activity.stickerHolderView.items.size() == 1);
        Bitmap quote = activity.stickerHolderView.items.get(0).data.bitmap;
        assertEquals(600, quote.getWidth());
        // The new quote sticker becomes the selected one.
        assertEquals(activity.stickerHolderView.items.get(0), activity.stickerHolderView.selected);
    }

    @Test
    public void t3_secondTapWithinTheGuardOpensThePickerOnce() throws Exception {
        activity = start(TextMainActivityLightBlue.class, 300, 200);
        View quote = activity.findViewById(R.id.rl_quote_icon);
        quote.performClick();
        // Idling runs posted work without moving the clock, so the guard from the first tap still
        // holds for the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        quote.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Only one picker start is recorded for the two taps.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After 1600 ms the guard has lapsed, and a third tap starts the picker again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        quote.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void t4_savedPngHoldsTheTextInItsColourWithoutWatermark() throws Exception {
        activity = start(TextMainActivityLightBlue.class, 300, 200);
        addText("Hi");
        Bitmap saved = save(activity);
        // The saved image is as wide as the frame the photo was fitted to.
        assertEquals(activity.mainLayout.getWidth(), saved.getWidth());
        // More than 20 pixels of exactly BLUE show that the "Hi" text reached the saved image in
        // its chosen colour.
        assertTrue(count(saved, BLUE) > 20);
        // Neither the watermark nor the selection border is saved.
        assertEquals(0, count(saved, activity.getColor(R.color.light_blue)));
        assertEquals(0, count(saved, 0xFFFFFFFF));
        assertEquals("Image saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void t4_saveIsRefusedWhileTheLoaderShows() throws Exception {
        activity = start(TextMainActivityLightBlue.class, 300, 200);
        // With the loader showing, a save tap must only warn "please wait" and start nothing, even
        // after the 3100 ms the save work would need.
        activity.loaderView.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.rl_save_view).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(activity.getString(R.string.please_wait), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void t4_aSaveThatCannotBeWrittenIsNotReported() throws Exception {
        assertFailedSaveIsNotReported(start(TextMainActivityLightBlue.class, 300, 200));
    }

    @Test
    public void t5_exitDialogNoStaysYesCloses() throws Exception {
        activity = start(TextMainActivityLightBlue.class, 300, 200);
        activity.findViewById(R.id.rl_back).performClick();
        assertTrue(activity.backDialog.isShowing());
        // "No" closes the dialog but keeps the activity. A later back press must show the same
        // dialog again.
        activity.backDialog.findViewById(R.id.tv_no).performClick();
        assertFalse(activity.backDialog.isShowing());
        activity.onBackPressed();
        assertTrue(activity.backDialog.isShowing());
        activity.backDialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(activity.backDialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void t6_watermarkPanelDoneHidesItCloseAlsoClearsTheWatermark() throws Exception {
        activity = start(TextMainActivityLightBlue.class, 300, 200);
        // "Done" hides the watermark panel but keeps its image.
        activity.findViewById(R.id.rl_done).performClick();
        assertEquals(View.GONE, activity.waterMarkLayout.getVisibility());
        assertNotNull(activity.waterMarkImage.getDrawable());
        // The panel is shown again by hand, so "close" can be tested from the same starting state.
        activity.waterMarkLayout.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_close).performClick();
        assertEquals(View.GONE, activity.waterMarkLayout.getVisibility());
        // "Close" both hides the panel and clears the watermark image.
        assertNull(activity.waterMarkImage.getDrawable());
    }
}
