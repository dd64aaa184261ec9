/*
 * Shows gallery images in a vertical grid of five columns, using an adapter given to the
 * constructor. onCreateView inflates the layout. onViewCreated looks up the RecyclerView, keeps it
 * in a public field and wires the grid and the adapter.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.GalleryImageListAdapterLightBlue;

public class GalleryImageFragment extends Fragment {

    public GalleryImageListAdapterLightBlue adapter;
    /**
     * This field is assigned in onViewCreated, so it is null until the fragment's view has been
     * created.
     */
    public RecyclerView recyclerView;

    /**
     * Used by the system when it re-creates the fragment, as after a rotation or a process
     * restore.
     */
    public GalleryImageFragment() {
    }

    public GalleryImageFragment(GalleryImageListAdapterLightBlue adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot stays false because the fragment manager attaches the returned view to the
        // container.
        View view =
                inflater.inflate(
                        R.layout.fragment_userimage_light_blue,
                        container,
                        false
                );

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        this.recyclerView = view.findViewById(R.id.rv_get_image_list);
        // Five spans in a vertical grid mean five columns. For example, 12 images fill rows of 5,
        // 5 and 2.
        int n = 5;

        final GridLayoutManager manager = new GridLayoutManager(this.getActivity(), n, GridLayoutManager.VERTICAL, false);
        final RecyclerView rv = this.recyclerView;
        rv.setLayoutManager(manager);
        rv.setAdapter(this.adapter);
    }

}
