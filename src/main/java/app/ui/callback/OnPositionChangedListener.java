/*
 * Callback that reports a new integer position to a listener.
 */
package app.ui.callback;

public interface OnPositionChangedListener {
    void onPositionChanged(int position);
}
