/*
 * Holds two ad unit id strings as static fields that can be reassigned.
 */
package unnamed;

/** The app's ad unit ids. */
public final class BannerHelper {
    public static String bannerAdUnitId = "typo-effect-banner";
    public static String interstitialAdUnitId = "typo-effect-interstitial";

    private BannerHelper() {
    }
}
