/*
 * Works like FilterAdapter but binds drawable resource ids instead of bitmaps. It reuses the same
 * 72 dp square Holder, so both rows look alike.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Shows the overlay thumbnails in a row, from their drawable ids. */
public class OverlayAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    private final int[] drawableIds;

    public OverlayAdapter(Context context, int[] drawableIds) {
        this.drawableIds = drawableIds;
    }

    @Override
    public FilterAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterAdapter.Holder(parent);
    }

    @Override
    public void onBindViewHolder(FilterAdapter.Holder holder, int position) {
        // Each bind loads the drawable by id, using the position to index the array directly.
        holder.image.setImageResource(drawableIds[position]);
    }

    @Override
    public int getItemCount() {
        return drawableIds.length;
    }
}
