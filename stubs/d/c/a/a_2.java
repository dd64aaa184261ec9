// Stand-in for the HTTP download manager's DownloadCallback (obfuscated d.c.a.a), not served:
// d = onStart(id, totalBytes), c = onRetry(id), b = onProgress(id, bytesWritten, totalBytes),
// e = onSuccess(id, filePath), a = onFailure(id, statusCode, message). Called on the main looper.
package d.c.a;

public interface a_2 {

    void d(int downloadId, long totalBytes);

    void c(int downloadId);

    void b(int downloadId, long bytesWritten, long totalBytes);

    void e(int downloadId, String filePath);

    void a(int downloadId, int statusCode, String message);
}
