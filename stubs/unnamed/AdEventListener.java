/*
 * Ad load and close callbacks.
 */
package unnamed;

/** Stand-in for the ad service's listener: what a full-screen ad reports. */
public interface AdEventListener {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdLoaded();
}
