// Stand-in for the HTTP download manager's OkHttpDownloader (com.coolerfall.download), not served: holds the OkHttp
// client.
package com.coolerfall.download;

import okhttp3.OkHttpClient;

public class OkHttpDownloader {

    final OkHttpClient client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }
}
