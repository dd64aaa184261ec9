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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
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
        // The server is created once per JVM and reused by later calls.
        if (server == null) {
            // Port 0 lets the system pick a free port.
            server = ApiServer.start(0);
        }
        // Set again on every call because serverAnswersNotFound points api.url at a missing path,
        // and this puts it back.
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
        // For 300x200 the oval is 120x120 at (90, 40), so its centre is (150, 100), the middle of
        // the image.
        g.fillOval(w * 3 / 10, h / 5, w * 2 / 5, h * 3 / 5);
        g.dispose();
        // The folder may already exist, so the result is ignored.
        dir.mkdirs();
        // The size is in the name, so photos of other sizes in the same folder are kept and one of
        // the same size is overwritten.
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
        // At least one round always runs, even when done already holds.
        do {
            // The deadline is checked before each round, so the last round can finish after the
            // timeout.
            if (System.currentTimeMillis() > end) {
                fail("timed out after " + timeoutMs + " ms");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Sleeps in real time so other threads can post to the looper.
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
        // The field is static, so the target is null.
        enabled.setBoolean(null, true);
    }

    public static void idleFor(long ms) {
        // Runs what is already queued; after the sleep, the second idle runs what other threads
        // posted meanwhile.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set for the caller.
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

    /** Pool threads whose one task lasts as long as the pool: they never post to the main looper. */
    private static final Set<String> HOUSEKEEPING = Set.of("OkHttp ConnectionPool", "glide-active-resources");

    /**
     * Lets the work a test started run out before the test ends: HTTP calls, downloads, image loads and tasks on
     * other threads, and what they post to the main looper. Robolectric resets the looper after each test, so a post
     * that came later would run in the next test's set-up, against a screen that is gone. Quiet must hold for ten
     * rounds in a row, so a task handed to a pool thread that has not started it yet is still waited for.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 30000;
        // quietRounds changes in the body: it counts up on each quiet round and goes back to 0 on
        // a busy one.
        for (int quietRounds = 0; quietRounds < 10; ) {
            idleFor(20);
            List<String> busy = busyThreads();
            // Past the deadline, only a busy round fails; quiet rounds still count.
            if (!busy.isEmpty() && System.currentTimeMillis() > end) {
                fail("work still running after the test: " + busy);
            }
            quietRounds = busy.isEmpty() ? quietRounds + 1 : 0;
        }
        // Glide is torn down only after its threads went quiet, so no load is still running
        // against it.
        Glide.tearDown();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Threads running a task of a pool, or the app's own code, other than this test's thread. */
    private static List<String> busyThreads() {
        List<String> busy = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            boolean poolTask = false;
            boolean waitingForTask = false;
            boolean appCode = false;
            for (StackTraceElement frame : thread.getValue()) {
                String method = frame.getClassName() + "." + frame.getMethodName();
                // A worker inside runWorker but not inside getTask is running a task. One waiting
                // in getTask is idle.
                poolTask |= method.equals("java.util.concurrent.ThreadPoolExecutor.runWorker");
                waitingForTask |= method.equals("java.util.concurrent.ThreadPoolExecutor.getTask");
                // Threads running the app's code count even when they are not pool workers.
                appCode |= frame.getClassName().startsWith("app.") || frame.getClassName().startsWith("com.obrorix.");
            }
            // The test thread is skipped because its own stack always holds com.obrorix frames.
            if (thread.getKey() != Thread.currentThread() && !HOUSEKEEPING.contains(thread.getKey().getName())
                    && (poolTask && !waitingForTask || appCode)) {
                busy.add(thread.getKey().getName());
            }
        }
        return busy;
    }

    /** Grants the storage permissions as a user tapping Allow would. */
    public static void grantStorage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Points the app at paths the server doesn't have, so every API call answers 404 with no body. */
    public static void serverAnswersNotFound() {
        // Must come after startServer, which sets api.url again.
        System.setProperty("api.url", startServer() + "missing/");
    }

    /** A 404 answer as Retrofit hands it to a callback: no body. */
    public static <T> Response<T> notFound() {
        // Retrofit's Response.error takes only a code that is not a success.
        return Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "not found"));
    }

    /** A plain file where the app's Pictures folder goes, so no saved image can be opened there. */
    public static void blockPictures(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // listFiles gives null when the folder is missing.
        File[] files = dir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        dir.delete();
        // An empty file takes the folder's path.
        Files.write(dir.toPath(), new byte[0]);
    }
}
