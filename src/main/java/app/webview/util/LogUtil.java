package app.webview.util;

import android.util.Log;

/**
 * Error log for the web view loaders.
 */
public class LogUtil {

    /**
     * Every web view loader error uses this one tag, so a single log filter finds them all.
     */
    public static final String TAG = "WebView";

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
