package com.obrorix.torderex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import stubserver.ApiServer;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/** Shared by the screen tests: the stubs/ server in-process, a test photo, looper idling, storage permissions. */
public final class TestSupport {
    private static ApiServer server;

    private TestSupport() {
    }

    /** Starts the stubs/ API server once per JVM on a free port and points the app's api.url at it. */
    public static synchronized String startServer() {
        if (server == null) {
            server = ApiServer.start(0);
        }
        System.setProperty("api.url", server.baseUrl());
        return server.baseUrl();
    }

    /** A PNG of a red ellipse (the "person") centred on a plain light-grey backdrop, written by the JDK. */
    public static File writePhoto(File dir, int w, int h) throws IOException {
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(220, 220, 220));
        g.fillRect(0, 0, w, h);
        g.setColor(java.awt.Color.RED);
        g.fillOval(w * 3 / 10, h / 5, w * 2 / 5, h * 3 / 5);
        g.dispose();
        dir.mkdirs();
        File file = new File(dir, "photo_" + w + "x" + h + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /**
     * Idles the main looper while background work runs, advancing its clock 20 ms a round so posted and delayed work
     * (layout, click guards) runs too, until done or the timeout fails the test.
     */
    public static void idleUntil(BooleanSupplier done, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        do {
            if (System.currentTimeMillis() > end) {
                fail("timed out after " + timeoutMs + " ms");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            idleFor(5);
        } while (!done.getAsBoolean());
    }

    public static void waitFor(BooleanSupplier done) {
        idleUntil(done, 20000);
    }

    /** ButterKnife re-enables bound clicks by a main-looper post, which the looper reset between tests drops. */
    public static void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Glide's singleton outlives Robolectric's per-test application, and bitmaps pooled in one test spoil decodes in
     * the next: each test starts with a new Glide.
     */
    public static void newGlide() {
        Glide.tearDown();
    }

    /** Grants the storage permissions as a user tapping Allow would. */
    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Points the app at paths the server doesn't have, so every API call answers 404 with no body. */
    public static void serverAnswersNotFound() {
        System.setProperty("api.url", startServer() + "missing/");
    }

    /** A 404 answer as Retrofit hands it to a callback: no body. */
    public static <T> Response<T> notFound() {
        return Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "not found"));
    }

    /** A plain file where the app's Pictures folder goes, so no saved image can be opened there. */
    public static void blockPictures(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        dir.delete();
        Files.write(dir.toPath(), new byte[0]);
    }
}
