/*
 * On click, calls finishAffinity, which finishes this activity and every activity below it in the
 * task that shares its affinity.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.MainActivityLightBlue;

public class MainExitClickListener implements View.OnClickListener {
    public final MainActivityLightBlue activity;
    public MainExitClickListener(MainActivityLightBlue activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
