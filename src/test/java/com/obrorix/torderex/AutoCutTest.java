/*
 * Drives the auto-cut screen end to end under Robolectric. Each test starts
 * ImageAutoCutActivityLightBlue on a photo file written by TestSupport and waits for the cut-out
 * and the server's background categories. It then acts through clicks or direct calls and checks
 * the activity's fields and views and the files it writes. setUp starts a fresh Glide and server
 * and grants storage before any activity is built, and settle runs after each test. The helpers
 * open, openReady, strip, click and assertFitted are shared by the tests, and Media is registered
 * as the media provider for the gallery test.
 */
package com.obrorix.torderex;

import static com.obrorix.torderex.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.fragments.BackgroundCategoryFragment;
import app.fragments.GalleryImageFragment;
import app.listeners.AutoCutBackgroundTabCallback;
import app.listeners.AutoCutBackgroundSetupCallback;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;
import com.obrorix.torderex.dashboard.SaveScreenLightBlue;
import com.obrorix.torderex.utils.StringUtils;
import com.obrorix.torderex.utils.Utiles;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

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

/** Auto-cut jobs A1-A8 through ImageAutoCutActivityLightBlue started with a photo path, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AutoCutTest {
    /**
     * Set by open; the recreation test replaces it with the new instance that recreate returns.
     */
    private ImageAutoCutActivityLightBlue activity;
    /**
     * Kept so a test can call recreate on the same activity and reach the rebuilt one.
     */
    private ActivityController<ImageAutoCutActivityLightBlue> controller;
    /**
     * Base URL from startServer, joined directly with paths such as files/none.zip when a test
     * calls loadItem itself.
     */
    private String server;

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Before
    public void setUp() {
        TestSupport.newGlide();
        // Started before any activity is built, so the screen's first requests find a running
        // server.
        server = TestSupport.startServer();
        TestSupport.grantStorage();
    }

    /**
     * Returns null when the view has no drawable; a drawable that is not a BitmapDrawable throws
     * ClassCastException here.
     */
    static Bitmap shown(ImageView view) {
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Integer halves, so a 300x400 bitmap is sampled at (150, 200) and odd sizes round down.
     */
    static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * setup() takes the activity through create, start and resume before returning, so its views
     * exist when open ends, though loading may still be running.
     */
    private void open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageAutoCutActivityLightBlue.class);
        intent.putExtra(StringUtils.IMAGE_PATH, path);
        controller = Robolectric.buildActivity(ImageAutoCutActivityLightBlue.class, intent).setup();
        activity = controller.get();
    }

    /** Opens on a 300x400 photo and waits for the cut-out and the first category's thumbnails. */
    private void openReady() throws Exception {
        open(TestSupport.writePhoto(RuntimeEnvironment.getApplication().getCacheDir(), 300, 400).getPath());
        // Two child views in the strip stand for the two thumbnails the server lists for the first
        // category.
        waitFor(() -> activity.resultBitmap != null && activity.categoryAdapter != null
                && strip().getChildCount() == 2);
    }

    private RecyclerView strip() {
        // Looked up inside the background pager, so it finds the recycler on a page that is
        // attached there.
        return activity.bgViewPager.findViewById(R.id.background_recycler);
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, so the assertions that follow see
        // its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fitted inside the 9:16 portrait frame: one side reaches it and neither passes it. */
    private void assertFitted(Bitmap bg) {
        // Both sides must stay within the frame and at least one must equal it, so a bitmap shrunk
        // below the frame on both sides fails.
        assertTrue(bg.getWidth() <= activity.portraitWidth && bg.getHeight() <= activity.portraitHeight);
        assertTrue(bg.getWidth() == activity.portraitWidth || bg.getHeight() == activity.portraitHeight);
        // The frame layout must also take exactly the fitted bitmap's size.
        assertEquals(bg.getWidth(), activity.mainLayout.getLayoutParams().width);
        assertEquals(bg.getHeight(), activity.mainLayout.getLayoutParams().height);
    }

    @Test
    public void cutsThePersonOutOfThePhoto() throws Exception {
        openReady();
        Bitmap cut = activity.resultBitmap;
        // The cut keeps the red centre and makes the corner fully transparent.
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)));
        assertEquals(Color.RED, centre(cut));
        // The same cut-out bitmap is what the user image view shows.
        assertEquals(cut, shown(activity.userImage));
        assertEquals(View.GONE, activity.loaderLayout.getVisibility());
    }

    @Test
    public void backgroundCategoriesAreTabsWithTheServersThumbnails() throws Exception {
        openReady();
        assertEquals(2, activity.bgTabLayout.getTabCount());
        assertEquals("Nature", activity.bgTabLayout.getTabAt(0).getText().toString());
        assertEquals("City", activity.bgTabLayout.getTabAt(1).getText().toString());
        // The pager has one page per category tab.
        assertEquals(2, activity.bgViewPager.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            ImageView thumb = strip().findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_bg_image);
            // Waits until Glide has put a RoundedDrawable in the view, so the pixel check does not
            // read the drawable before the load finishes.
            waitFor(() -> thumb.getDrawable() instanceof RoundedDrawable);
            // i = 0 reads 301.png and i = 1 reads 302.png, the files served for the first
            // category's two items.
            Bitmap served = BitmapFactory.decodeFile("stubs/data/files/backgrounds/30" + (i + 1) + ".png");
            // Only centre pixels are compared because the thumbnail is scaled from the served
            // file.
            assertEquals(centre(served), centre(((RoundedDrawable) thumb.getDrawable()).getSourceBitmap()));
        }
    }

    @Test
    public void selectingACategoryTabLoadsItsBackgrounds() throws Exception {
        openReady();
        activity.bgTabLayout.getTabAt(1).select();
        // Selecting tab 1 replaces the items with ids 401 and 402.
        waitFor(() -> activity.backgroundItems.size() == 2 && activity.backgroundItems.get(0).getId() == 401);
        assertEquals(402, activity.backgroundItems.get(1).getId());
        assertEquals(1, activity.bgViewPager.getCurrentItem());
        assertEquals(2, activity.categoryAdapter.getItemCount());
    }

    @Test
    public void tappingAThumbnailDownloadsUnzipsAndShowsTheBackground() throws Exception {
        openReady();
        click(strip().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_bg_image));
        waitFor(() -> shown(activity.bgImage) != null);
        // Unzipped backgrounds are kept in a folder named by the item id, here 301 for the first
        // thumbnail.
        File folder = new File(Utiles.unZipBackgroundDataDirectoryPath(activity) + "301");
        Bitmap served = BitmapFactory.decodeFile(folder.listFiles()[0].getPath());
        assertFitted(shown(activity.bgImage));
        assertEquals(centre(served), centre(shown(activity.bgImage)));
        // Nothing is left under the download directory for 301 once the background is shown.
        assertFalse(new File(Utiles.getDownloadDirectoryPath(activity) + "301").exists());
        assertEquals(View.GONE, activity.loaderLayout.getVisibility());
    }

    /** One gallery image, as the media provider would list it. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance; it must be set before the
         * screen queries.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores projection, selection and sort order and always answers one row holding the file
         * path and the bucket "Camera".
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
            c.addRow(new Object[]{path, "Camera"});
            return c;
        }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aGalleryPhotoBecomesTheBackground() throws Exception {
        Media.path = TestSupport.writePhoto(new File(RuntimeEnvironment.getApplication().getFilesDir(), "dcim"), 200, 500).getPath();
        // Registered under the "media" authority, the one MediaStore URIs use, so the screen's
        // image query reaches Media.
        Robolectric.buildContentProvider(Media.class).create("media");
        openReady();
        click(activity.layoutGallery);
        // Tab 0 is "All images", followed by one tab per bucket name, here only the row's
        // "Camera".
        assertEquals("All images", activity.galleryTabLayout.getTabAt(0).getText().toString());
        assertEquals("Camera", activity.galleryTabLayout.getTabAt(1).getText().toString());
        RecyclerView grid = activity.galleryViewPager.findViewById(R.id.rv_get_image_list);
        waitFor(() -> grid.getChildCount() == 1);
        click(grid.getChildAt(0).findViewById(R.id.iv_bg_image));
        waitFor(() -> shown(activity.bgImage) != null);
        assertFitted(shown(activity.bgImage));
        // The 200x500 gallery photo is fitted to the frame and its red centre shows.
        assertEquals(Color.RED, centre(shown(activity.bgImage)));
    }

    /** Reopening the panel while a category shows no background adds no second set of tabs. */
    @Test
    public void reopeningTheBackgroundPanelKeepsOneTabPerCategory() throws Exception {
        openReady();
        // An empty item list makes the shown category look as if it has no background when the
        // panel reopens.
        activity.backgroundItems.clear();
        click(activity.layoutBackground);
        // Gives any reload started by the click 500 ms to finish before tabs are counted.
        TestSupport.idleFor(500);
        assertEquals(2, activity.bgTabLayout.getTabCount());
        assertEquals(2, activity.categories.size());
    }

    @Test
    public void bottomButtonsSwitchThePanels() throws Exception {
        openReady();
        click(activity.layoutGallery);
        assertEquals(View.VISIBLE, activity.galleryLayout.getVisibility());
        assertEquals(View.GONE, activity.backgroundLayout.getVisibility());
        int blue = activity.getResources().getColor(R.color.light_blue);
        int grey = activity.getResources().getColor(R.color.grey);
        assertEquals(blue, activity.galleryText.getCurrentTextColor());
        assertEquals(grey, activity.backgroundText.getCurrentTextColor());
        click(activity.layoutBackground);
        assertEquals(View.GONE, activity.galleryLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.backgroundLayout.getVisibility());
        assertEquals(blue, activity.backgroundText.getCurrentTextColor());
        assertEquals(grey, activity.galleryText.getCurrentTextColor());
    }

    @Test
    public void saveWritesTheFrameAsPngAndOpensTheSaveScreen() throws Exception {
        openReady();
        click(activity.findViewById(R.id.rl_save));
        // The click was idled, so the save screen's intent is already recorded.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaveScreenLightBlue.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra(StringUtils.WITHOUT_WATER_MARK);
        // The PNG goes under the external directory path.
        assertTrue(path.startsWith(Utiles.getExternalDirectoryPath(activity)) && path.endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image has the frame's measured size, a red centre and a transparent corner.
        assertEquals(activity.mainLayout.getWidth(), saved.getWidth());
        assertEquals(activity.mainLayout.getHeight(), saved.getHeight());
        assertEquals(Color.RED, centre(saved));
        assertEquals(0, Color.alpha(saved.getPixel(1, 1)));
        assertEquals("Image saved Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSaveThatCannotBeWrittenIsNotReportedAsSaved() throws Exception {
        openReady();
        TestSupport.blockPictures(activity);
        click(activity.findViewById(R.id.rl_save));
        // After blockPictures the save click starts no activity and shows no toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Error statuses from the server (no body) only hide the spinner: no tabs, nothing marked loaded. */
    @Test
    public void serverErrorStatusesOnlyHideTheSpinner() throws Exception {
        TestSupport.serverAnswersNotFound();
        open(TestSupport.writePhoto(RuntimeEnvironment.getApplication().getCacheDir(), 300, 400).getPath());
        // With the server answering not found, the cut still completes and the spinner is hidden.
        waitFor(() -> activity.resultBitmap != null && activity.progressBar.getVisibility() == View.GONE);
        assertEquals(0, activity.bgTabLayout.getTabCount());
        // The spinner is shown again by hand so the checks below prove that the callbacks hide it.
        activity.progressBar.setVisibility(View.VISIBLE);
        // Both callbacks are called directly with a null call and a not-found response.
        new AutoCutBackgroundSetupCallback(activity).onResponse(null, TestSupport.notFound());
        new AutoCutBackgroundTabCallback(activity).onResponse(null, TestSupport.notFound());
        assertFalse(activity.backgroundsLoaded);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    /** The pager's fragments come back when the system re-creates the screen. */
    @Test
    public void theScreenSurvivesBeingRecreated() throws Exception {
        openReady();
        click(activity.layoutGallery);
        // recreate replaces the activity, so the field must take the new instance.
        activity = controller.recreate().get();
        // Both pager fragment types are restored by the fragment manager.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BackgroundCategoryFragment));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof GalleryImageFragment));
    }

    @Test
    public void backAsksBeforeClosing() throws Exception {
        openReady();
        // Back does not finish the screen; it opens the confirmation dialog.
        activity.onBackPressed();
        assertTrue(activity.backDialog.isShowing());
        click(activity.backDialog.findViewById(R.id.tv_no));
        assertFalse(activity.backDialog.isShowing());
        assertFalse(activity.isFinishing());
        // The top back button opens the same dialog.
        click(activity.findViewById(R.id.rl_back));
        assertTrue(activity.backDialog.isShowing());
        click(activity.backDialog.findViewById(R.id.tv_yes));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCachedBackgroundFolderIsReusedWithoutDownloading() throws Exception {
        openReady();
        // Folder 777 is filled by hand with one 400x200 PNG, as if it had already been unzipped.
        File folder = new File(Utiles.unZipBackgroundDataDirectoryPath(activity) + "777");
        folder.mkdirs();
        Files.copy(TestSupport.writePhoto(activity.getCacheDir(), 400, 200).toPath(), new File(folder, "bg.png").toPath());
        // The zip URL is never fetched; the existing folder for id 777 is used instead.
        activity.loadItem(server + "files/none.zip", 777, true);
        waitFor(() -> shown(activity.bgImage) != null);
        // The 400x200 landscape image is sized to landscapeWidth.
        assertEquals(activity.landscapeWidth, shown(activity.bgImage).getWidth());
        assertEquals(Color.RED, centre(shown(activity.bgImage)));
        assertFalse(new File(Utiles.getDownloadDirectoryPath(activity) + "777").exists());
    }

    @Test
    public void aFailedDownloadLeavesTheBackgroundUnchanged() throws Exception {
        openReady();
        activity.loadItem(server + "files/backgrounds/missing.zip", 778, true);
        // Lets the failed download and the main-thread work it posts run before the checks.
        TestSupport.idleFor(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // No unzip folder is made and bgImage stays empty; the loader is hidden in the end.
        assertFalse(new File(Utiles.unZipBackgroundDataDirectoryPath(activity) + "778").exists());
        assertNull(shown(activity.bgImage));
        waitFor(() -> activity.loaderLayout.getVisibility() == View.GONE);
    }

    @Test
    public void anUnreadablePhotoIsReportedAndNotCut() {
        // A path to a file that was never written.
        open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "absent.png").getPath());
        // categoryAdapter marks the end of setup here, because resultBitmap stays null.
        waitFor(() -> activity.categoryAdapter != null);
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertNull(activity.resultBitmap);
        // As asserted, the loader stays visible after the unreadable photo.
        assertEquals(View.VISIBLE, activity.loaderLayout.getVisibility());
    }
}
