/*
 * Checks the quote editor, launched through TextScreenTest.start on a photo of the given size. The
 * tests cover how the photo is fitted to the frame, how a picked quote becomes a sticker item that
 * ends up in the saved PNG, that a failed save is not reported, and the exit dialog. Picking,
 * saving and the failed-save check reuse TextScreenTest's helpers, so these flows match the text
 * screen's.
 */
package com.obrorix.torderex;

import static com.obrorix.torderex.TextScreenTest.pickQuote;
import static com.obrorix.torderex.TextScreenTest.start;
import static com.obrorix.torderex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.obrorix.torderex.dashboard.QuotesMainActivityLightBlue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Quotes screen jobs Q1-Q4 through QuotesMainActivityLightBlue, started with IMAGE_PATH as the base activity does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuotesScreenTest {
    private QuotesMainActivityLightBlue activity;

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.newGlide();
        TestSupport.startServer();
        TestSupport.grantStorage();
        TestSupport.enableClicks();
    }

    @Test
    public void q1_portraitPhotoIsFittedToTheTallFrame() throws Exception {
        // A 200x400 photo is tall, so height_view binds. For example, with height_view 500 the
        // scale is 400/500 = 0.8 and the width is (int)(200/0.8) = 250, and the frame then takes
        // the bitmap's size.
        activity = start(QuotesMainActivityLightBlue.class, 200, 400);
        Bitmap shown = ((BitmapDrawable) activity.bgImage.getDrawable()).getBitmap();
        assertEquals(activity.height_view, shown.getHeight());
        assertEquals((int) (200 / (400f / activity.height_view)), shown.getWidth());
        assertEquals(shown.getWidth(), activity.mainLayout.getWidth());
        assertEquals(shown.getHeight(), activity.mainLayout.getHeight());
    }

    @Test
    public void q2_q3_pickedQuoteIsAddedAndSavedIntoThePng() throws Exception {
        activity = start(QuotesMainActivityLightBlue.class, 300, 200);
        // Opens the quote picker; pickQuote then returns the chosen quote's URL.
        activity.findViewById(R.id.ll_quote_layout).performClick();
        String url = pickQuote(activity);
        waitFor(() -> activity.stickerHolderView.items.size() == 1);
        Bitmap quote = activity.stickerHolderView.items.get(0).data.bitmap;
        // The URL is cut from its /files/ segment onward and read under stubs/data, so a quote
        // served as .../files/quotes/1301.png is compared with stubs/data/files/quotes/1301.png at
        // (300,150).
        assertEquals(BitmapFactory.decodeFile("stubs/data" + url.substring(url.indexOf("/files/"))).getPixel(300, 150),
                quote.getPixel(300, 150));

        Bitmap saved = TextScreenTest.save(activity);
        assertEquals(activity.mainLayout.getHeight(), saved.getHeight());
        // The quote's pixel must show at the saved image's centre, which requires the quote to sit
        // centred in the frame.
        assertEquals(quote.getPixel(300, 150), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void q3_aSaveThatCannotBeWrittenIsNotReported() throws Exception {
        TextScreenTest.assertFailedSaveIsNotReported(start(QuotesMainActivityLightBlue.class, 300, 200));
    }

    @Test
    public void q4_exitDialogNoStaysYesCloses() throws Exception {
        activity = start(QuotesMainActivityLightBlue.class, 300, 200);
        // Both onBackPressed and the rl_back button open the same dialog; No only hides it, while
        // Yes hides it and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.dialog.isShowing());
        activity.dialog.findViewById(R.id.tv_no).performClick();
        assertFalse(activity.dialog.isShowing());
        activity.findViewById(R.id.rl_back).performClick();
        activity.dialog.findViewById(R.id.tv_yes).performClick();
        assertFalse(activity.dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
