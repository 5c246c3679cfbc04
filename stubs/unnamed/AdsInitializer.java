/*
 * Calls the listener synchronously, on the caller's thread.
 */
package unnamed;

import android.content.Context;

/** Stand-in for the ad service's start-up: there is nothing to start, so it reports done at once. */
public final class AdsInitializer {
    private AdsInitializer() {
    }

    public static void initialize(Context context, OnAdsInitializedListener listener) {
        listener.onInitialized(new InitStatus());
    }
}
