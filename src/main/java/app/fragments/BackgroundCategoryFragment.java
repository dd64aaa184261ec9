/*
 * Shows a list of background categories as one row that scrolls sideways, using an adapter passed
 * in from outside. onCreateView only inflates the layout, and onViewCreated then finds the
 * RecyclerView in that view and binds the adapter to it.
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
import com.obrorix.torderex.adapter.AutoCutBackGroundCategoryAdapterLightBlue;

public class BackgroundCategoryFragment extends Fragment {

    /**
     * The field is public and is null unless the two-argument constructor or outside code sets it.
     */
    public AutoCutBackGroundCategoryAdapterLightBlue adapter;

    /**
     * Used by the system when it re-creates the fragment, as after a rotation or a process
     * restore.
     */
    public BackgroundCategoryFragment() {
    }

    public BackgroundCategoryFragment(
        Context context,
        AutoCutBackGroundCategoryAdapterLightBlue adapter
    ) {
        this.adapter = adapter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container is still passed so the root gets its layout params.
        View view = inflater.inflate(R.layout.fragment_three_layer_light_blue, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = view.findViewById(R.id.background_recycler);
        // host activity, or null when the fragment is not attached
        GridLayoutManager layoutManager =
                new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        // One span with HORIZONTAL orientation gives a single row in which each item takes one
        // column.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
    }

}
