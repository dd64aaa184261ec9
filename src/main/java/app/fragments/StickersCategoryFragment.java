/*
 * Shows the stickers of one category in a vertical grid of five columns, using an adapter given to
 * the constructor. It reuses the neon category layout with a vertical grid where the neon fragment
 * uses a horizontal row. onViewCreated finds rv_get_image_list, keeps it in a field and binds the
 * adapter.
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
import com.obrorix.torderex.adapter.StickersCategoryDataAdapterLightBlue;

public class StickersCategoryFragment extends Fragment {

    public RecyclerView categoryItemRv;
    /**
     * This stays null unless the two-argument constructor or outside code sets it.
     */
    public StickersCategoryDataAdapterLightBlue stickersCategoryDataAdapter;

    /**
     * Used by the system when it re-creates the fragment, as after a rotation or a process
     * restore.
     */
    public StickersCategoryFragment() {
    }

    public StickersCategoryFragment(Context mContext,
                                    StickersCategoryDataAdapterLightBlue adapter) {
        this.stickersCategoryDataAdapter = adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated unattached because the fragment manager adds it to the container.
        View view = inflater
            .inflate(R.layout.fragment_neon_category_light_blue, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        this.categoryItemRv = view.findViewById(R.id.rv_get_image_list);

        GridLayoutManager layoutManager =
                new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false);

        categoryItemRv.setLayoutManager(layoutManager);
        categoryItemRv.setAdapter(this.stickersCategoryDataAdapter);
    }
}
