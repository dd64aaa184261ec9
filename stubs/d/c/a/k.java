// Stand-in for the HTTP download manager's DownloadRequest and its Builder (obfuscated d.c.a.k, k.b), not served.
// Builder: d = url, b = retry count, c/b(long, TimeUnit) = retry and progress intervals, f = priority,
// h = allowed network types, a = destination file path, i = callback.
package d.c.a;

import java.util.concurrent.TimeUnit;

public class k {

    final String url;
    final String destinationPath;
    final a_2 callback;

    public k(b_2 builder, Object unused) {
        this.url = builder.url;
        this.destinationPath = builder.destinationPath;
        this.callback = builder.i;
    }

    public static class b_2 {

        String url;
        String destinationPath;
        public int b;
        public q f;
        public int h;
        public a_2 i;

        public b_2 d(String url) {
            this.url = url;
            return this;
        }

        public b_2 c(long interval, TimeUnit unit) {
            return this;
        }

        public b_2 b(long interval, TimeUnit unit) {
            return this;
        }

        public b_2 a(String destinationPath) {
            this.destinationPath = destinationPath;
            return this;
        }
    }
}
