// Stand-in for the HTTP download manager's DownloadRequest and its Builder (com.coolerfall.download), not served.
// The builder's retry, interval, priority and network settings are taken and not used.
package com.coolerfall.download;

import java.util.concurrent.TimeUnit;

public class DownloadRequest {

    final String url;
    final String destinationFilePath;
    final DownloadCallback downloadCallback;

    public DownloadRequest(Builder builder, Object unused) {
        this.url = builder.url;
        this.destinationFilePath = builder.destinationFilePath;
        this.downloadCallback = builder.downloadCallback;
    }

    public static class Builder {

        String url;
        String destinationFilePath;
        public int retryTime;
        public Priority priority;
        public int allowedNetworkTypes;
        public DownloadCallback downloadCallback;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder retryInterval(long interval, TimeUnit unit) {
            return this;
        }

        public Builder progressInterval(long interval, TimeUnit unit) {
            return this;
        }

        public Builder destinationFilePath(String destinationFilePath) {
            this.destinationFilePath = destinationFilePath;
            return this;
        }
    }
}
