/*
 * loadAd's callback runs on a later main-looper pass; show calls the listener synchronously.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's interstitial. No ad server exists here: every load fails, and the
 * failure reaches the listener on the main looper, after the caller has set it.
 */
public class FullScreenAd {
    /** The error code of a load that found no ad. */
    public static final int ERROR_NO_FILL = 3;

    private AdEventListener listener;

    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(ERROR_NO_FILL));
    }

    /** Nothing is shown, so the ad counts as closed at once. */
    public void show() {
        listener.onAdClosed();
    }
}
