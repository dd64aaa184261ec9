/*
 * Click handler for the quotes screen's exit dialog that only dismisses it, so the user stays on
 * the screen. QuotesCloseClickListener also finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.obrorix.torderex.dashboard.QuotesMainActivityLightBlue;

public class QuotesDismissClickListener implements View.OnClickListener {
    
    public final QuotesMainActivityLightBlue activity;
    
    public QuotesDismissClickListener(QuotesMainActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
