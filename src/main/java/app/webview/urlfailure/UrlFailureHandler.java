package app.webview.urlfailure;

import app.webview.network.ErrorListener;
import app.webview.network.LoadError;
import app.webview.util.LogUtil;

/**
 * Adapter from a network ErrorListener to a LoadCallback, remembering which URL the pending load
 * was for so the failure can be logged with it.
 */
public final class UrlFailureHandler implements ErrorListener {

  public final String url;
  public final LoadCallback callback;

  public UrlFailureHandler(String url, LoadCallback callback) {
    this.url = url;
    this.callback = callback;
  }

  // Logs the failed URL with the error, then reports the failure without a result.
  @Override
  public final void onLoadFailed(LoadError loadError) {
    LogUtil.logError("Failed to load URL: " + this.url + "\n" + loadError.toString());
    // The callback gets null rather than loadError, so callers learn only that the load failed,
    // not why.
    this.callback.onFailure(null);
  }

}
