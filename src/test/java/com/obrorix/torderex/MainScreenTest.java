/*
 * Drives the main dashboard with a content provider registered under the "media" authority that
 * answers every query with one row holding a photo path from a temporary folder. setUp writes that
 * photo, picks the provider's column and starts the activity. Tests then tap buttons, read the
 * intents the activity started for a result, hand back a picked content URI and check which editor
 * starts with which path extra. The provider's static fields are state shared with the tests, and
 * a test may change them before tapping. Each test ends with TestSupport.settle.
 */
package com.obrorix.torderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.obrorix.torderex.dashboard.DripEffectActivityLightBlue;
import com.obrorix.torderex.dashboard.FilterActivityLightBlue;
import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;
import com.obrorix.torderex.dashboard.MainActivityLightBlue;
import com.obrorix.torderex.dashboard.NeonEffectActivityLightBlue;
import com.obrorix.torderex.dashboard.PortraitCheck;
import com.obrorix.torderex.dashboard.QuotesMainActivityLightBlue;
import com.obrorix.torderex.dashboard.StickersMainActivityLightBlue;
import com.obrorix.torderex.dashboard.TextMainActivityLightBlue;
import com.obrorix.torderex.utils.StringUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Main screen: start, each editor button through the gallery pick, the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Gives each test a fresh directory for the photo, removed once the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Serves the picked image's _data column, as the gallery's media provider does. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the tests set path and
         * column before any query reaches it.
         */
        static String path;
        static String column;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the projection and selection: the cursor always has exactly one column,
            // named by column, and one row holding path. A reader asking for _data by name
            // therefore finds no such column when column is anything else.
            MatrixCursor cursor = new MatrixCursor(new String[]{column});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MainActivityLightBlue activity;

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.newGlide();
        MediaProvider.path = TestSupport.writePhoto(tmp.getRoot(), 120, 160).getAbsolutePath();
        MediaProvider.column = MediaStore.Images.Media.DATA;
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // setup runs the activity's start and makes the storage permission request that
        // startShowsEditorButtonsAndAsksForStorage checks.
        activity = Robolectric.buildActivity(MainActivityLightBlue.class).setup().get();
    }

    /** Gallery picks started since the last call (the start's permission request is skipped). */
    private int picks() {
        int count = 0;
        ShadowActivity.IntentForResult started;
        // Each call to getNextStartedActivityForResult removes what it returns, so a later picks()
        // call counts only picks started after this one.
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (Intent.ACTION_PICK.equals(started.intent.getAction())) {
                count++;
            }
        }
        return count;
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted before the test reads the started
        // intents.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsEditorButtonsAndAsksForStorage() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The storage request uses code 200 and asks for write permission first, then read.
        assertEquals(200, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[1]);
        // The native-ad card stays hidden: no ad ever loads.
        assertEquals(View.GONE, activity.findViewById(R.id.cv_nativeCard).getVisibility());
        for (int id : new int[]{R.id.rl_auto_cut, R.id.rl_drip, R.id.rl_neon, R.id.rl_sticker,
                R.id.rl_text, R.id.rl_quotes, R.id.rl_filter, R.id.rl_portrait}) {
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
    }

    @Test
    public void eachEditorButtonPicksAPhotoAndOpensItsEditor() {
        // Each row holds a button id, the request code its gallery pick must carry, and the editor
        // class the picked result must open; the codes step by 1000 per button.
        Object[][] cases = {
                {R.id.rl_auto_cut, 1000, ImageAutoCutActivityLightBlue.class},
                {R.id.rl_drip, 2000, DripEffectActivityLightBlue.class},
                {R.id.rl_neon, 3000, NeonEffectActivityLightBlue.class},
                {R.id.rl_sticker, 4000, StickersMainActivityLightBlue.class},
                {R.id.rl_text, 5000, TextMainActivityLightBlue.class},
                {R.id.rl_quotes, 6000, QuotesMainActivityLightBlue.class},
                {R.id.rl_filter, 7000, FilterActivityLightBlue.class},
                {R.id.rl_portrait, 8000, PortraitCheck.class},
        };
        Uri picked = Uri.parse("content://media/external/images/media/7");
        for (Object[] c : cases) {
            tap((Integer) c[0]);
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
            assertEquals(c[1], pick.requestCode);

            // Delivers RESULT_OK with the content URI as data, as the gallery would; resolving it
            // goes through MediaProvider, so the editor's path extra must equal
            // MediaProvider.path.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
            Intent editor = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) c[2]).getName(), editor.getComponent().getClassName());
            assertEquals(MediaProvider.path, editor.getStringExtra(StringUtils.IMAGE_PATH));
            // Moves the clock 1.5 s so the next button's tap is past the guard that drops quick
            // repeat taps, as aSecondTapWithinTheGuardTimeIsDropped shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        }
    }

    @Test
    public void aPickFromAProviderWithoutAFilePathOpensTheEditorWithoutOne() {
        // The row's column is now DISPLAY_NAME rather than _data, so no file path can be read; the
        // editor must still start, with no path extra.
        MediaProvider.column = MediaStore.Images.Media.DISPLAY_NAME;
        tap(R.id.rl_drip);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(DripEffectActivityLightBlue.class.getName(), editor.getComponent().getClassName());
        assertNull(editor.getStringExtra(StringUtils.IMAGE_PATH));
    }

    @Test
    public void aSecondTapWithinTheGuardTimeIsDropped() {
        tap(R.id.rl_drip);
        tap(R.id.rl_drip);
        tap(R.id.rl_text);
        // Three quick taps on two different buttons give one pick, so the guard covers every
        // button, not just the one tapped first.
        assertEquals(1, picks());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        tap(R.id.rl_text);
        // 5000 is the text button's request code, showing the tap after the 1.5 s wait went
        // through.
        assertEquals(5000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void backShowsTheExitDialogNoDismissesItExitCloses() {
        activity.onBackPressed();
        // The first back press shows the exit dialog instead of finishing the activity.
        assertTrue(activity.exitDialog.isShowing());
        // Back while the dialog shows leaves it as it is.
        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        assertEquals(activity.exitDialog, ShadowDialog.getLatestDialog());

        activity.exitDialog.findViewById(R.id.btn_no).performClick();
        assertFalse(activity.exitDialog.isShowing());
        // btn_no only dismisses the dialog; the activity keeps running until btn_exit is pressed.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.exitDialog.isShowing());
        activity.exitDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(activity.isFinishing());
    }
}
