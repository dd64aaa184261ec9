package app.listeners;

import android.widget.Toast;

import com.obrorix.torderex.dashboard.ImageAutoCutActivityLightBlue;

public class AutoCutFailureListener implements d.f.b.a.c_2 {
    
    public final ImageAutoCutActivityLightBlue activity;
    
    public AutoCutFailureListener(ImageAutoCutActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public void b(Exception exception) {
        // Hides the loader before showing the failure toast, so the spinner does not stay up.
        activity.hideLoader();
        Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
    }
}
