/*
 * Shows neon sub-category items in a single horizontal row, using an adapter given to the
 * constructor. onCreateView only inflates the layout. onViewCreated finds rv_get_image_list, keeps
 * it in a field and binds the adapter.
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
import com.obrorix.torderex.adapter.NeonSubCategoryAdapterLightBlue;

public class NeonSubCategoryFragment extends Fragment {

    /**
     * This is null unless the two-argument constructor or outside code assigns it.
     */
    public NeonSubCategoryAdapterLightBlue neonSubCategoryAdapter;
    public RecyclerView neonCategoryItemRv;

    /**
     * Used by the system when it re-creates the fragment, as after a rotation or a process
     * restore.
     */
    public NeonSubCategoryFragment() {
    }

    public NeonSubCategoryFragment(final Context context, NeonSubCategoryAdapterLightBlue adapter) {
        this.neonSubCategoryAdapter = adapter;
    }

    @Nullable
    @Override
    public View onCreateView(
        @NonNull LayoutInflater inflater,
        @Nullable final ViewGroup container,
        @Nullable Bundle savedInstanceState
    ) {
        // The inflated view is returned unattached, since the fragment manager inserts it into the
        // container.
        return inflater
            .inflate(R.layout.fragment_neon_category_light_blue, container, false);
    }

    @Override
    public void onViewCreated(
        @NonNull final View view,
        @Nullable Bundle savedInstanceState
    ) {
        this.neonCategoryItemRv = view.findViewById(R.id.rv_get_image_list);
        GridLayoutManager layoutManager =
                new GridLayoutManager(this.getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        neonCategoryItemRv.setLayoutManager(layoutManager);
        neonCategoryItemRv.setAdapter(this.neonSubCategoryAdapter);
    }
}
