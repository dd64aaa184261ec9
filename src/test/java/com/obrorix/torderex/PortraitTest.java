/*
 * Drives the portrait cut-out screen against the stub server. Each test starts PortraitCheck on a
 * freshly written 300x400 photo and waits until the cut-out bitmap exists and two template rows
 * are listed, then checks one job. Template tests compare what the views show with the PNGs under
 * stubs/data or with the files unpacked into the template folder. The save test checks the started
 * intent and the written file, and the back test walks the confirmation dialog. The fixed screen
 * qualifiers keep frame sizes such as portraitWidth the same from run to run.
 */
package com.obrorix.torderex;

import static com.obrorix.torderex.AutoCutTest.centre;
import static com.obrorix.torderex.AutoCutTest.shown;
import static com.obrorix.torderex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.obrorix.torderex.dashboard.PortraitCheck;
import com.obrorix.torderex.dashboard.SaveScreenLightBlue;
import com.obrorix.torderex.model.MainScreenSubTemplateBackgroundData;
import com.obrorix.torderex.utils.StringUtils;
import com.obrorix.torderex.utils.Utiles;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.listeners.PortraitTemplateCallback;
import app.torderex.click.AutoCutTemplateClickListener;

/** Portrait jobs P1-P5 through PortraitCheck started with a photo path, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PortraitTest {
    /**
     * Rebuilt in setUp before every test, so no screen state passes from one test to the next.
     */
    private PortraitCheck activity;

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Before
    public void setUp() throws Exception {
        // Server, image loader and storage permission are prepared first because the activity is
        // built and set up at the end of this method and waits on results that need them.
        TestSupport.newGlide();
        TestSupport.startServer();
        TestSupport.grantStorage();
        // The photo is written to the cache directory and its path goes to the screen under
        // IMAGE_PATH, the extra the screen reads its input from.
        File photo = TestSupport.writePhoto(RuntimeEnvironment.getApplication().getCacheDir(), 300, 400);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PortraitCheck.class);
        intent.putExtra(StringUtils.IMAGE_PATH, photo.getPath());
        activity = Robolectric.buildActivity(PortraitCheck.class, intent).setup().get();
        // A non-null resultBitmap means the cut-out finished, and two children means both served
        // templates (1101 and 1102) are bound, so every test starts from a loaded screen.
        waitFor(() -> activity.resultBitmap != null && activity.portraitRecyclerView.getChildCount() == 2);
    }

    private void click(View view) {
        // Idling the main looper after the click runs whatever the click posted, so the assertions
        // that follow see its effects.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a solid w-by-h PNG and is used to build a template folder by hand; the quality
     * argument has no effect on lossless PNG.
     */
    private static void png(File file, int w, int h, int color) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void cutsThePersonOutOfThePhoto() {
        // The corner pixel (2,2) must be fully transparent, so the background around the person
        // was removed, while the centre keeps the photo's red.
        assertEquals(0, Color.alpha(activity.resultBitmap.getPixel(2, 2)));
        assertEquals(Color.RED, centre(activity.resultBitmap));
        assertEquals(activity.resultBitmap, shown(activity.userImage));
        assertEquals(View.GONE, activity.loaderLayout.getVisibility());
    }

    @Test
    public void listsTheServersTemplatesWithThumbnails() {
        assertEquals(1101, activity.templateDataList.get(0).getId());
        assertEquals(1102, activity.templateDataList.get(1).getId());
        for (int i = 0; i < 2; i++) {
            // Each row's thumbnail loads asynchronously, so the loop waits until the row's image
            // holds a RoundedDrawable before comparing its source bitmap.
            ImageView thumb = activity.portraitRecyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_bg_image);
            waitFor(() -> thumb.getDrawable() instanceof RoundedDrawable);
            // Positions 0 and 1 map to stubs/data/files/templates/1101.png and 1102.png, matching
            // the ids asserted above.
            Bitmap served = BitmapFactory.decodeFile("stubs/data/files/templates/110" + (i + 1) + ".png");
            assertEquals(centre(served), centre(((RoundedDrawable) thumb.getDrawable()).getSourceBitmap()));
        }
    }

    @Test
    public void tappingATemplateDownloadsItAndShowsBackAndTopLayers() {
        click(activity.portraitRecyclerView.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> shown(activity.bgImage) != null && shown(activity.upperImage) != null);
        // The unpacked template folder is named by template id, so back.png and top.png inside it
        // are the files the screen should display.
        String folder = Utiles.unZipTemplateDataDirectoryPath(activity) + "1101" + File.separator;
        Bitmap back = BitmapFactory.decodeFile(folder + "back.png");
        Bitmap top = BitmapFactory.decodeFile(folder + "top.png");
        assertEquals(centre(back), centre(shown(activity.bgImage)));
        // Pixel (10,10) of the full-size top image and pixel (2,2) of the scaled one both lie near
        // the top-left corner, so this check holds only while that corner is one colour.
        assertEquals(top.getPixel(10, 10), shown(activity.upperImage).getPixel(2, 2));
        // The 9:16 top image is fitted inside the 9:16 frame, whose width was rounded down.
        Bitmap upper = shown(activity.upperImage);
        assertEquals(activity.portraitWidth, upper.getWidth());
        // Example: a 900x1600 top with portraitWidth 337 gives a scale of 900/337 ≈ 2.67 and a
        // height of 1600/2.67, cast to 599, which the frame's layout height must then equal.
        assertEquals((int) (top.getHeight() / ((float) top.getWidth() / activity.portraitWidth)), upper.getHeight());
        assertEquals(upper.getHeight(), activity.mainLayout.getLayoutParams().height);
        assertEquals(View.VISIBLE, activity.layoutTemplate.getVisibility());
        // After unpacking, no entry named 1101 remains in the download directory.
        assertFalse(new File(Utiles.getDownloadDirectoryPath(activity) + "1101").exists());
    }

    @Test
    public void templateLayersArePickedByTheirBackAndTopNamesFromTheCachedFolder() throws Exception {
        // Folder 999 is filled by hand before any click. a.png sorts before back.png and top.png
        // and zz.png sorts after them, so picking the first or last file would show yellow, and
        // only picking by name gives green and blue.
        File folder = new File(Utiles.unZipTemplateDataDirectoryPath(activity) + "999");
        folder.mkdirs();
        png(new File(folder, "a.png"), 90, 160, Color.YELLOW);
        png(new File(folder, "back.png"), 90, 160, Color.GREEN);
        png(new File(folder, "top.png"), 90, 160, Color.BLUE);
        png(new File(folder, "zz.png"), 90, 160, Color.YELLOW);
        MainScreenSubTemplateBackgroundData item = new MainScreenSubTemplateBackgroundData();
        item.id = 999;
        // The expected colours come from the folder already on disk, so the assertions do not
        // depend on this zip URL.
        item.zip_url = "http://127.0.0.1:9/unused.zip";
        // Calling onClick directly with a null view exercises the listener without going through a
        // list row.
        new AutoCutTemplateClickListener(activity.templateAdapter, item).onClick(null);
        waitFor(() -> shown(activity.bgImage) != null && shown(activity.upperImage) != null);
        assertEquals(Color.GREEN, centre(shown(activity.bgImage)));
        assertEquals(Color.BLUE, centre(shown(activity.upperImage)));
        // extraPath ends up holding the template id as text.
        assertEquals("999", activity.extraPath);
    }

    @Test
    public void aFailedTemplateDownloadHidesTheLoader() {
        // The missing zip makes the download fail. The loader is shown as soon as the call returns
        // and must hide again once the failure is handled.
        activity.downloadTemplateZip(TestSupport.startServer() + "files/templates/missing.zip",
                Utiles.getDownloadDirectoryPath(activity) + "998", Utiles.unZipTemplateDataDirectoryPath(activity) + "998");
        assertEquals(View.VISIBLE, activity.loaderLayout.getVisibility());
        waitFor(() -> activity.loaderLayout.getVisibility() == View.GONE);
    }

    @Test
    public void anErrorStatusForTheTemplatesOnlyHidesTheSpinner() {
        activity.progressBar.setVisibility(View.VISIBLE);
        // A not-found response is fed straight to the callback with a null call, and the two
        // templates loaded in setUp must remain in the list.
        new PortraitTemplateCallback(activity).onResponse(null, TestSupport.notFound());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(2, activity.templateDataList.size());
    }

    @Test
    public void saveWritesTheFrameAsPngAndOpensTheSaveScreen() {
        // Saving starts SaveScreenLightBlue with the written file's path under WITHOUT_WATER_MARK,
        // and the file must match the frame's size and keep the red cut-out at its centre.
        click(activity.findViewById(R.id.rl_save));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveScreenLightBlue.class.getName(), next.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(next.getStringExtra(StringUtils.WITHOUT_WATER_MARK));
        assertEquals(activity.mainLayout.getWidth(), saved.getWidth());
        assertEquals(activity.mainLayout.getHeight(), saved.getHeight());
        assertEquals(Color.RED, centre(saved));
        assertEquals("Image saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backIconAsksBeforeClosing() {
        // No closes the dialog and leaves the activity running; a second back tap reopens it and
        // Yes finishes the activity.
        click(activity.findViewById(R.id.rl_back));
        assertTrue(activity.backDialog.isShowing());
        click(activity.backDialog.findViewById(R.id.tv_no));
        assertFalse(activity.backDialog.isShowing());
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.rl_back));
        click(activity.backDialog.findViewById(R.id.tv_yes));
        assertTrue(activity.isFinishing());
    }
}
