package app.util;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * Small helpers for error logs and banner ad requests.
 */
public class LogUtil {

    /**
     * Returns a mutable builder so logError can append the exception text to it.
     */
    public static StringBuilder startMessage(String message) {
        return new StringBuilder(message);
    }

    // Logs the message followed by the exception's message.
    public static void logError(Exception e, StringBuilder message, String tag) {
        // A null exception message is appended as the text "null".
        message.append(e.getMessage());
        Log.e(tag, message.toString());
    }

    // Adds the test device to the first builder and builds the second.
    public static AdRequest buildAdRequest(AdRequest.Builder builder, String deviceId, AdRequest.Builder requestBuilder) {
        builder.addTestDevice(deviceId);
        // Only if both arguments are the same builder does the test device reach the returned
        // request.
        return requestBuilder.build();
    }
}
