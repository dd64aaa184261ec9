// Stand-in for the Google Mobile Ads SDK (not served here): no ad is ever loaded and no listener is ever called.
// Stands in for com.google.android.gms.ads.AdLoader; its obfuscated name d.e.b.b.a.d_2 extends it and
// the app reads the fields under their obfuscated names (a = context, b = loader).
package com.google.android.gms.ads;

import android.content.Context;

import d.e.b.b.e.a.wk2;

public class AdLoader {
    public final Context a;
    public final wk2 b;

    public AdLoader(Context context, wk2 loader) {
        this.a = context;
        this.b = loader;
    }
}
