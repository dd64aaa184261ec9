/*
 * Carries one failure message for ErrorListener; toString puts "LoadError: " in front of it.
 */
package app.webview.network;

/**
 * Why a load failed.
 */
public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadError: " + message;
    }
}
