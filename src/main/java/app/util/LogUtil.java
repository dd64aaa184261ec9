package app.util;

import android.util.Log;

/**
 * Small helpers for error logs and banner ad requests.
 */
public class LogUtil {

    public static StringBuilder startMessage(String message) {
        return new StringBuilder(message);
    }

    // Logs the message followed by the exception's message.
    public static void logError(Exception e, StringBuilder message, String tag) {
        message.append(e.getMessage());
        Log.e(tag, message.toString());
    }

    // Adds the test device to the first builder and builds the second.
    public static d.e.b.b.a.e_2 buildAdRequest(d.e.b.b.a.e_2.a_2 builder, String deviceId, d.e.b.b.a.e_2.a_2 requestBuilder) {
        builder.a(deviceId);
        return requestBuilder.c();
    }
}
