/*
 * Lists fonts as "Aa" previews in a RecyclerView and reports the tapped row's position through
 * OnPositionChangedListener. Each entry of fontNames names a file under the app's "font/" asset
 * folder, and the listener decides what a position means.
 */
package app.torderex.click;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrorix.torderex.R;

import app.ui.callback.OnPositionChangedListener;

import java.util.Locale;

public class FontAdapter extends RecyclerView.Adapter {

    public Context context;
    public String[] fontNames;
    public OnPositionChangedListener listener;

    public FontAdapter(Context context, String[] fontNames, OnPositionChangedListener listener) {
        this.context = context;
        this.fontNames = fontNames;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Gives one row per entry in fontNames. The array is read directly here, so it must be set
        // before the list is shown.
        return fontNames.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FontViewHolder holder = (FontViewHolder) viewHolder;
        // The Typeface is built from assets again on every bind; for a name "a.ttf" the asset path
        // is "font/a.ttf".
        Typeface ttf = Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "font/%s", fontNames[position]));
        holder.previewText.setTypeface(ttf);
        holder.previewText.setText("Aa");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.font_item_layout_light_blue, viewGroup, false);
        return new FontViewHolder(v);
    }

    /**
     * Holds the preview TextView. The click handler is set once per holder and asks for the
     * position only when tapped, so a recycled holder reports the row it currently shows.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {

        public TextView previewText;

        public FontViewHolder(View itemView) {
            super(itemView);
            previewText = itemView.findViewById(R.id.tv_font_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPositionChanged(getAdapterPosition());
                }
            });
        }
    }
}
