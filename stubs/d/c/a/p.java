// Stand-in for the HTTP download manager's OkHttpDownloader (obfuscated d.c.a.p), not served: holds the OkHttp client.
package d.c.a;

import okhttp3.OkHttpClient;

public class p {

    final OkHttpClient client;

    public p(OkHttpClient client) {
        this.client = client;
    }
}
