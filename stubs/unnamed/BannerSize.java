/*
 * Holds only the width; context is ignored.
 */
package unnamed;

import android.content.Context;

/** Stand-in for the ad service's banner size: the given width in dp, at the standard height. */
public class BannerSize {
    static final int HEIGHT_DP = 50;

    final int widthDp;

    private BannerSize(int widthDp) {
        this.widthDp = widthDp;
    }

    public static BannerSize forWidth(Context context, int widthDp) {
        return new BannerSize(widthDp);
    }
}
