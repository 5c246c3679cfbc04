/*
 * An ArrayAdapter of file paths. getView reuses the given view or inflates the layout, whose root
 * must be an ImageView. It then shows the image at the path, decoded through BitmapLoader to fit
 * 300 x 300.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/** The saved creations in a grid: each cell shows the picture in the file at its path. */
public class CreationGridAdapter extends ArrayAdapter<String> {
    private static final int CELL_SIZE = 300;

    private final int layout;

    public CreationGridAdapter(Context context, int layout, List<String> imagePaths) {
        super(context, layout, imagePaths);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ImageView cell = (ImageView) (view != null ? view : LayoutInflater.from(getContext()).inflate(layout, parent, false));
        // A file that cannot be decoded gives null, which clears the cell's image.
        cell.setImageBitmap(BitmapLoader.getInstance().loadScaledBitmap(getItem(position), CELL_SIZE, CELL_SIZE));
        return cell;
    }
}
