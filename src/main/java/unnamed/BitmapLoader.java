/*
 * A single shared instance decodes an image file in two passes. The first reads only the bounds,
 * the second decodes the pixels at a power-of-two sample size. The result is then scaled to the
 * exact target size if it differs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Decodes image files scaled down to fit a bound. */
public final class BitmapLoader {
    private static final BitmapLoader INSTANCE = new BitmapLoader();

    private BitmapLoader() {
    }

    public static BitmapLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Decodes the file at path so that it fits within maxWidth x maxHeight, keeping its aspect. A
     * picture that already fits keeps its size. Returns null when the file cannot be decoded.
     */
    public Bitmap loadScaledBitmap(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If BitmapFactory cannot read the file, the bounds stay non-positive and the pixel decode
        // is never attempted.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) options.outWidth, maxHeight / (float) options.outHeight));
        // Decode at the largest power-of-two reduction that stays at or above the target size.
        options.inJustDecodeBounds = false;
        // Example: a 1000 x 500 file into 320 x 270 gives scale = min(0.32, 0.54) = 0.32. Then 1 /
        // 0.32 = 3.125 gives sample size 2, a 500 x 250 decode, and a final createScaledBitmap to
        // 320 x 160. An image that already fits has scale 1 and sample size 1.
        options.inSampleSize = Integer.highestOneBit((int) (1 / scale));
        // Each side is at least 1 pixel, however small the scale.
        int width = Math.max(1, Math.round(options.outWidth * scale));
        int height = Math.max(1, Math.round(options.outHeight * scale));
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null || (decoded.getWidth() == width && decoded.getHeight() == height)) {
            return decoded;
        }
        return Bitmap.createScaledBitmap(decoded, width, height, true);
    }
}
