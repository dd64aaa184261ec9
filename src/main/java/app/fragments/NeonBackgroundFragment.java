/*
 * Shows neon background categories in one horizontally scrolling row, using a context and an
 * adapter given to the constructor. It inflates the same layout as the drip background list.
 * onViewCreated builds the layout manager from the stored context and binds the adapter to
 * background_recycler.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.NeonBackgroundCategoryAdapterLightBlue;

public class NeonBackgroundFragment extends Fragment {

    public NeonBackgroundCategoryAdapterLightBlue adapter;
    /**
     * This is set only by the two-argument constructor, and onViewCreated uses it in place of
     * getContext().
     */
    public Context context;

    /**
     * Used by the system when it re-creates the fragment, as after a rotation or a process
     * restore.
     */
    public NeonBackgroundFragment() {
    }

    public NeonBackgroundFragment(Context context,
                                  NeonBackgroundCategoryAdapterLightBlue adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated unattached because the fragment manager adds the returned view to
        // the container.
        View view = inflater.inflate(R.layout.fargament_background_light_blue, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView rvBg = view.findViewById(R.id.background_recycler);
        // A single span in horizontal orientation puts every item in one row; with 8 items the row
        // holds 8 columns and scrolls sideways.
        GridLayoutManager layoutManager =
                new GridLayoutManager(
                        this.context,
                        1,
                        GridLayoutManager.HORIZONTAL,
                        false
                );
        rvBg.setLayoutManager(layoutManager);
        rvBg.setAdapter(this.adapter);
    }

}
