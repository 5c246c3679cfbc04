/*
 * Static fields that screens use to pass the creation folder name and the image to share. Because
 * they are static, any screen can read or overwrite them at any time.
 */
package unnamed;

import android.graphics.Bitmap;

/** What the screens hand each other: the creation folder, and the image that is to be shared. */
public final class AppState {
    /** The folder under external storage that saved creations go to. */
    public static String folderName = "TypoEffect";
    public static Bitmap sharedBitmap;
    public static String sharedImagePath;
    public static String sharedPath;

    private AppState() {
    }
}
