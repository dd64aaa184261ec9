/*
 * Checks the screen that shows a saved image and shares it. setUp writes a 120x160 photo under the
 * external directory and asks the main screen to open it. It then starts SaveScreenLightBlue with
 * exactly the intent the main screen produced. The tests check the image drawn in the preview, the
 * chooser built for an installed app, and the toast for each missing app.
 */
package com.obrorix.torderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;

import com.obrorix.torderex.dashboard.MainActivityLightBlue;
import com.obrorix.torderex.dashboard.SaveScreenLightBlue;
import com.obrorix.torderex.utils.StringUtils;
import com.obrorix.torderex.utils.Utiles;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Save screen, opened the way the editors open it: the saved image and the share buttons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveScreenTest {
    /**
     * Absolute path of the photo, reused to check the shared file's name.
     */
    private String path;
    private SaveScreenLightBlue screen;

    @After
    public void settle() {
        TestSupport.settle();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.newGlide();
        File dir = new File(Utiles.getExternalDirectoryPath(RuntimeEnvironment.getApplication()));
        // Written under the app's external directory; its file name must later appear at the end
        // of the shared URI.
        path = TestSupport.writePhoto(dir, 120, 160).getAbsolutePath();
        MainActivityLightBlue main = Robolectric.buildActivity(MainActivityLightBlue.class).setup().get();
        main.openSaveScreen(path);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // setUp fails early if openSaveScreen starts anything other than the save screen.
        assertEquals(SaveScreenLightBlue.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(SaveScreenLightBlue.class, intent).setup().get();
        // Drop what the main screen started before (its permission request).
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
    }

    private void tap(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheSavedImage() {
        TestSupport.idleUntil(() -> screen.userImage.getDrawable() != null, 10000);
        Drawable drawable = screen.userImage.getDrawable();
        // The drawable is rendered at its intrinsic size into a fresh bitmap so its pixels can be
        // read whatever kind of drawable the preview holds.
        Bitmap shown = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, shown.getWidth(), shown.getHeight());
        drawable.draw(new Canvas(shown));
        // 120x160 gives 0.75, and the 0.02 tolerance allows for rounding when the image is scaled.
        assertEquals(0.75, shown.getWidth() / (double) shown.getHeight(), 0.02);
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // Left of the ellipse, clear of the rounded corners.
        assertEquals(Color.rgb(220, 220, 220), shown.getPixel(shown.getWidth() / 10, shown.getHeight() / 2));
    }

    @Test
    public void shareOpensAChooserForAnInstalledApp() {
        // Registers a launcher activity for the com.whatsapp package so the package manager
        // reports that app as installed.
        ComponentName launcher = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(launcher, filter);

        tap(R.id.iv_whatsapp);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/*", send.getType());
        assertEquals(StringUtils.SHARE_TEXT + " " + StringUtils.PLAY_STORE_URL, send.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.obrorix.torderex.provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(new File(path).getName()));
        // No toast may appear when the app is present.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachShareButtonToastsWhenItsAppIsMissing() {
        // ids and toasts are paired by index. No apps are registered in this test, so every tap
        // must toast its own message and no activity may be started.
        int[] ids = {R.id.iv_instagram, R.id.iv_whatsapp, R.id.iv_messenger, R.id.iv_facebook};
        String[] toasts = {"Instagram is not installed.", "Whatsapp is not installed.",
                "Messenger is not installed.", "Facebook is not installed."};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
