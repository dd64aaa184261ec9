// Stand-in for the HTTP download manager's DownloadCallback (com.coolerfall.download), not served.
// Called on the main looper.
package com.coolerfall.download;

public interface DownloadCallback {

    void onStart(int downloadId, long totalBytes);

    void onRetry(int downloadId);

    void onProgress(int downloadId, long bytesWritten, long totalBytes);

    void onSuccess(int downloadId, String filePath);

    void onFailure(int downloadId, int statusCode, String errMsg);
}
