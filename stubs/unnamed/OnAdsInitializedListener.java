/*
 * Receives start-up completion.
 */
package unnamed;

/** Stand-in for the ad service's start-up listener. */
public interface OnAdsInitializedListener {
    void onInitialized(InitStatus status);
}
