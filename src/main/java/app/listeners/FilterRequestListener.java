package app.listeners;

import android.graphics.Bitmap;

import com.obrorix.torderex.dashboard.FilterActivityLightBlue;

public class FilterRequestListener implements d.b.a.p.d_2 {
    
    public final FilterActivityLightBlue activity;
    
    public FilterRequestListener(FilterActivityLightBlue activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean a(Object resource, Object model, d.b.a.p.i.i_2 target, 
                     d.b.a.l.a_2 dataSource, boolean isFirstResource) {
        Bitmap bitmap = (Bitmap) resource;
        // Returning false lets the loading library carry on delivering the bitmap to its target.
        return false;
    }
    
    @Override
    public boolean b(d.b.a.l.u.r exception, Object model, 
                     d.b.a.p.i.i_2 target, boolean isFirstResource) {
        // Dismisses the progress dialog on a failed load, since the target callback will not run
        // to do it.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // False lets the library also run its default failure handling.
        return false;
    }
}
