// Stand-in for the photo-filter library's ToneCurveSubFilter (com.zomato.photofilters), not served:
// a natural cubic spline through the knots of each curve gives a 256-entry table; out = channel[rgb[in]].
// A null curve leaves its channel(s) unchanged.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ToneCurveSubFilter implements SubFilter {

    private final int[] rgb;
    private final int[] red;
    private final int[] green;
    private final int[] blue;

    public ToneCurveSubFilter(Point[] rgb, Point[] red, Point[] green, Point[] blue) {
        this.rgb = table(rgb);
        this.red = table(red);
        this.green = table(green);
        this.blue = table(blue);
    }

    @Override
    public void process(int[] argb, int width, int height) {
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            argb[i] = (c & 0xff000000) | (red[rgb[(c >> 16) & 0xff]] << 16)
                    | (green[rgb[(c >> 8) & 0xff]] << 8) | blue[rgb[c & 0xff]];
        }
    }

    private static int[] table(Point[] knots) {
        int[] t = new int[256];
        if (knots == null) {
            for (int v = 0; v < 256; v++) {
                t[v] = v;
            }
            return t;
        }
        int n = knots.length;
        double[] x = new double[n], y = new double[n], m = new double[n], c = new double[n], d = new double[n];
        for (int i = 0; i < n; i++) {
            x[i] = knots[i].x;
            y[i] = knots[i].y;
        }
        // Second derivatives of the natural spline (zero at both ends), tridiagonal system solved forward then back.
        for (int i = 1; i < n - 1; i++) {
            double h0 = x[i] - x[i - 1], h1 = x[i + 1] - x[i];
            double r = (y[i + 1] - y[i]) / h1 - (y[i] - y[i - 1]) / h0;
            double den = (h0 + h1) / 3 - h0 / 6 * c[i - 1];
            c[i] = h1 / 6 / den;
            d[i] = (r - h0 / 6 * d[i - 1]) / den;
        }
        for (int i = n - 2; i >= 1; i--) {
            m[i] = d[i] - c[i] * m[i + 1];
        }
        int s = 0;
        for (int v = 0; v < 256; v++) {
            while (s < n - 2 && v > x[s + 1]) {
                s++;
            }
            double h = x[s + 1] - x[s], p = x[s + 1] - v, q = v - x[s];
            t[v] = SubFilter.clamp(m[s] * p * p * p / (6 * h) + m[s + 1] * q * q * q / (6 * h)
                    + (y[s] / h - m[s] * h / 6) * p + (y[s + 1] / h - m[s + 1] * h / 6) * q);
        }
        return t;
    }
}
