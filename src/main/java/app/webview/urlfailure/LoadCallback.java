package app.webview.urlfailure;

/**
 * Receives the result of a load; a failure carries no result.
 */
public interface LoadCallback {
    /**
     * The result comes as a plain Object, so an implementation must check its type before use.
     */
    void onFailure(Object result);
}
