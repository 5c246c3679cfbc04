/*
 * A one-shot task built with the picture, a filter number and the single flag. In single mode,
 * doInBackground filters the full picture once. Otherwise it shrinks the picture to a
 * 120-pixel-wide thumbnail and filters that ten times. onPostExecute hands the resulting list to
 * listener on the UI thread. Every filter except UNFILTERED draws the source through a
 * ColorMatrixColorFilter into a new ARGB_8888 bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Runs the colour filters off the UI thread. With single set it applies filter number position to
 * the bitmap and hands the result to onFilterApplied; otherwise it hands a thumbnail of the bitmap
 * under every filter, in filter order, to onFiltersLoaded.
 */
public class FilterTask extends AsyncTask<Void, Void, ArrayList<Bitmap>> {
    /** The last filter leaves the picture as it is. */
    public static final int UNFILTERED = 9;
    static final int THUMBNAIL_WIDTH = 120;

    /** Colour matrices of filters 0 to 8: rows r, g, b, a of [r, g, b, a, offset]. */
    private static final float[][] MATRICES = {
            // 0: grey
            {0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0.33f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            // 1: sepia
            {0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0},
            // 2: negative
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            // 3: warm
            {1.2f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            // 4: cool
            {0.8f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1.2f, 0, 0, 0, 0, 0, 1, 0},
            // 5: bright
            {1, 0, 0, 0, 40, 0, 1, 0, 0, 40, 0, 0, 1, 0, 40, 0, 0, 0, 1, 0},
            // 6: dark
            {0.6f, 0, 0, 0, 0, 0, 0.6f, 0, 0, 0, 0, 0, 0.6f, 0, 0, 0, 0, 0, 1, 0},
            // 7: green tint
            {0.9f, 0, 0, 0, 0, 0, 1.2f, 0, 0, 0, 0, 0, 0.9f, 0, 0, 0, 0, 0, 1, 0},
            // 8: red and blue swapped
            {0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0},
    };

    /**
     * Must be set before execute, because onPostExecute calls it without a null check.
     */
    public FilterTaskListener listener;
    private final Bitmap bitmap;
    private final int position;
    private final boolean single;

    public FilterTask(Context context, Bitmap bitmap, int position, boolean single) {
        this.bitmap = bitmap;
        this.position = position;
        this.single = single;
    }

    /** The bitmap under filter number filter, as a new bitmap; the source itself for UNFILTERED. */
    static Bitmap applyFilter(Bitmap source, int filter) {
        // For UNFILTERED this returns the same instance, not a copy. Numbers outside 0 to 9 fall
        // outside MATRICES and throw.
        if (filter == UNFILTERED) {
            return source;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // Each output channel is the row's dot product with r, g, b and a, plus the offset,
        // clamped to 0..255. For example, under filter 2 a red of 200 becomes -200 + 255 = 55.
        paint.setColorFilter(new ColorMatrixColorFilter(MATRICES[filter]));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    @Override
    protected ArrayList<Bitmap> doInBackground(Void... voids) {
        ArrayList<Bitmap> results = new ArrayList<>();
        if (single) {
            results.add(applyFilter(bitmap, position));
            return results;
        }
        // The height keeps the aspect ratio: a 200 x 150 picture gives 150 * 120 / 200 = 90. It is
        // never less than 1.
        int height = Math.max(1, bitmap.getHeight() * THUMBNAIL_WIDTH / bitmap.getWidth());
        Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, THUMBNAIL_WIDTH, height, true);
        // The loop includes UNFILTERED, giving ten thumbnails whose list index equals their filter
        // number.
        for (int filter = 0; filter <= UNFILTERED; filter++) {
            results.add(applyFilter(thumbnail, filter));
        }
        return results;
    }

    @Override
    protected void onPostExecute(ArrayList<Bitmap> results) {
        // single chooses the callback: the one-element result goes to onFilterApplied, the whole
        // list to onFiltersLoaded.
        if (single) {
            listener.onFilterApplied(results.get(0));
        } else {
            listener.onFiltersLoaded(results);
        }
    }
}
