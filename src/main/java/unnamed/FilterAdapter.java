/*
 * Binds a list of ready-made thumbnails to Holder cells by position. The list reference is stored
 * rather than copied, so later changes to it appear only after the adapter is notified.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Shows the filter thumbnails in a row, in filter order. */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    private final ArrayList<Bitmap> thumbnails;

    public FilterAdapter(ArrayList<Bitmap> thumbnails) {
        this.thumbnails = thumbnails;
    }

    /** One square thumbnail cell; the overlay list uses it too. */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ViewGroup parent) {
            super(new ImageView(parent.getContext()));
            image = (ImageView) itemView;
            // Converts 72 dp to pixels, e.g. 144 at density 2. The padding below is in raw pixels.
            int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            // Center-crop fills the square whatever the thumbnail's aspect.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setPadding(4, 4, 4, 4);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.image.setImageBitmap(thumbnails.get(position));
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }
}
