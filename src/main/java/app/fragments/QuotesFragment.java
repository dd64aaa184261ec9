/*
 * Shows quotes in a vertical grid of three columns, using an adapter given to the constructor.
 * Unlike its sibling fragments, it finds and wires the RecyclerView inside onCreateView, before
 * returning the view.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrorix.torderex.R;
import com.obrorix.torderex.adapter.QuotesAdapterLightBlue;

public class QuotesFragment extends Fragment {

    public QuotesAdapterLightBlue adapter;
    public RecyclerView recyclerView;

    /**
     * Used by the system when it re-creates the fragment, as after a rotation or a process
     * restore.
     */
    public QuotesFragment() {
    }

    public QuotesFragment(Context mContext, QuotesAdapterLightBlue adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quotes_light_blue, container, false);
        // findViewById works before the view is attached because it searches only the freshly
        // inflated tree.
        this.recyclerView = view.findViewById(R.id.rv_get_image_list);
        // Three columns: for example, 7 quotes lay out as rows of 3, 3 and 1.
        int n = 3;
        final GridLayoutManager manager = new GridLayoutManager(this.getContext(), n, GridLayoutManager.VERTICAL, false);
        final RecyclerView rv = this.recyclerView;
        rv.setLayoutManager(manager);
        rv.setAdapter(this.adapter);
        return view;
    }

}
