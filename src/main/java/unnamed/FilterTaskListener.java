/*
 * FilterTask.onPostExecute calls exactly one of these, on the UI thread, depending on its single
 * flag.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** Receives what a FilterTask made: one filtered picture, or a thumbnail under every filter. */
public interface FilterTaskListener {
    void onFilterApplied(Bitmap filtered);

    void onFiltersLoaded(ArrayList<Bitmap> thumbnails);
}
