// Stand-in for the HTTP download manager's DownloadManager and its Builder (com.coolerfall.download), not served.
// add runs an OkHttp GET of the request's url on a worker thread and writes the body to the destination path;
// the callbacks run on the main looper: onStart, onProgress, then onSuccess, or onFailure with the HTTP code
// (-1 when no response arrived).
package com.coolerfall.download;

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

public class DownloadManager {

    private final AtomicInteger ids = new AtomicInteger();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpDownloader downloader;
    private final ExecutorService executor;

    public DownloadManager(Builder builder) {
        this.downloader = builder.downloader;
        this.executor = Executors.newFixedThreadPool(builder.threadPoolSize, r -> {
            Thread t = new Thread(r, "download");
            t.setDaemon(true);
            return t;
        });
    }

    public int add(DownloadRequest request) {
        int id = ids.incrementAndGet();
        executor.execute(() -> download(id, request));
        return id;
    }

    private void download(int id, DownloadRequest request) {
        DownloadCallback cb = request.downloadCallback;
        Request get = new Request.Builder().url(request.url).build();
        try (Response response = downloader.client.newCall(get).execute()) {
            if (!response.isSuccessful()) {
                handler.post(() -> cb.onFailure(id, response.code(), response.message()));
                return;
            }
            long total = response.body().contentLength();
            handler.post(() -> cb.onStart(id, total));
            File file = new File(request.destinationFilePath);
            file.getParentFile().mkdirs();
            long written = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; written += n) {
                    out.write(buf, 0, n);
                }
            }
            long bytes = written;
            // Reported once, after the whole body is written. The library also reports progress
            // while writing.
            handler.post(() -> cb.onProgress(id, bytes, total));
            handler.post(() -> cb.onSuccess(id, request.destinationFilePath));
        } catch (Exception e) {
            handler.post(() -> cb.onFailure(id, -1, String.valueOf(e)));
        }
    }

    public static class Builder {

        public Context context;
        public OkHttpDownloader downloader;
        public int threadPoolSize;
    }
}
