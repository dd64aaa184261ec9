// Stand-in for the HTTP download manager's DownloadManager and its Builder (obfuscated d.c.a.j, j.a), not served.
// add (a) runs an OkHttp GET of the request's url on a worker thread and writes the body to the destination path;
// the callbacks run on the main looper: onStart, onProgress, then onSuccess, or onFailure with the HTTP code
// (-1 when no response arrived).
package d.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;
import okhttp3.Response;

public class j {

    private final AtomicInteger ids = new AtomicInteger();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final p downloader;
    private final ExecutorService executor;

    public j(a_2 builder) {
        this.downloader = builder.b;
        this.executor = Executors.newFixedThreadPool(builder.c, r -> {
            Thread t = new Thread(r, "download");
            t.setDaemon(true);
            return t;
        });
    }

    public int a(k request) {
        int id = ids.incrementAndGet();
        executor.execute(() -> download(id, request));
        return id;
    }

    private void download(int id, k request) {
        d.c.a.a_2 cb = request.callback;
        Request get = new Request.Builder().url(request.url).build();
        try (Response response = downloader.client.newCall(get).execute()) {
            if (!response.isSuccessful()) {
                handler.post(() -> cb.a(id, response.code(), response.message()));
                return;
            }
            long total = response.body().contentLength();
            handler.post(() -> cb.d(id, total));
            File file = new File(request.destinationPath);
            file.getParentFile().mkdirs();
            long written = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; written += n) {
                    out.write(buf, 0, n);
                }
            }
            long bytes = written;
            handler.post(() -> cb.b(id, bytes, total));
            handler.post(() -> cb.e(id, request.destinationPath));
        } catch (Exception e) {
            handler.post(() -> cb.a(id, -1, String.valueOf(e)));
        }
    }

    public static class a_2 {

        public Context a;
        public p b;
        public int c;
    }
}
