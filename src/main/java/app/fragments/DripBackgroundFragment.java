/*
 * Shows drip background layers in a single row that scrolls sideways, using an adapter and a
 * context handed to the constructor. The view is inflated without being attached in onCreateView.
 * onViewCreated then builds the layout manager from the stored context, not the fragment's own,
 * and binds the adapter to the background_recycler list.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.DripBackgroundAdapterLightBlue;
import com.obrorix.torderex.model.DripBackgroundLayerModel;

import java.util.ArrayList;

public class DripBackgroundFragment extends Fragment {

    public DripBackgroundAdapterLightBlue adapter;
    /**
     * This context is set only by the three-argument constructor and is the one onViewCreated
     * passes to GridLayoutManager.
     */
    public Context context;

    /**
     * Used by the system when it re-creates the fragment, as after a rotation or a process
     * restore.
     */
    public DripBackgroundFragment() {
    }

    public DripBackgroundFragment(Context context,
                                  ArrayList<DripBackgroundLayerModel> arrayList,
                                  DripBackgroundAdapterLightBlue backgroundAdapterLightBlue) {
        this.context = context;
        this.adapter = backgroundAdapterLightBlue;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager places the returned view in
        // the container. Passing the container lets the layout's root take the parent's layout
        // params.
        View view =
                inflater.inflate(
                        R.layout.fargament_background_light_blue,
                        container,
                        false
                );
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              Bundle savedInstanceState) {
        RecyclerView rvBg = view.findViewById(R.id.background_recycler);
        // Span count 1 with horizontal orientation lays out one item per column in a single
        // scrolling row.
        GridLayoutManager layoutManager =
                new GridLayoutManager(this.context, 1, GridLayoutManager.HORIZONTAL, false);
        rvBg.setLayoutManager(layoutManager);
        rvBg.setAdapter(this.adapter);
    }

}
