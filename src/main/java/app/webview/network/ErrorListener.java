package app.webview.network;

/**
 * Told when a load fails.
 */
public interface ErrorListener {
    /**
     * The only detail passed is LoadError's message.
     */
    void onLoadFailed(LoadError loadError);
}
