/*
 * Starts the stub API server, points the app at it through the api.url system property and grants
 * storage. It then resolves the manifest's launcher activity and builds it through setup on a
 * 360x640dp xhdpi screen. After letting about 500 ms pass it draws the window into an ARGB bitmap,
 * writes that as a PNG, prints where it went and stops the server.
 */
package com.obrorix.torderex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.ApiServer;

/**
 * The start command (README): runs the stubs/ API server and the manifest's launcher activity under Robolectric and
 * writes a PNG of the window. Not a *Test, so plain `mvn test` skips it: `mvn -q test -Dtest=LaunchApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        ApiServer server = ApiServer.start(Integer.getInteger("port", 8089));
        // Set before the activity is built, so code that reads api.url while starting already sees
        // the stub server's address.
        System.setProperty("api.url", server.baseUrl());
        TestSupport.grantStorage();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is taken from the resolved launch intent and built with that same intent, so
        // the run follows whichever activity the manifest marks as launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        TestSupport.idleFor(500);

        View root = activity.getWindow().getDecorView();
        // Sized from the decor view after layout; drawing gives real pixels only because the class
        // runs in native graphics mode.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File shot = new File(System.getProperty("shot", "target/screenshots/launch.png")).getAbsoluteFile();
        // Creates the target folder, or the folder of a custom shot path, which a fresh checkout
        // lacks; FileOutputStream would throw without it.
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + intent.getComponent().getClassName() + " against " + server.baseUrl()
                + "; screen written to " + shot);
        server.stop();
    }
}
