/*
 * Shows the splash layout, loads a full-screen ad and displays it as soon as it loads. Once that
 * ad is closed, or if it fails to load, the start screen is opened and this activity is finished,
 * so the user moves on either way.
 */
package addtext.panchdev.typoeffect.artist;

import addtext.panchdev.typoeffect.artist.ads.Start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.FullScreenAd;
import unnamed.BannerHelper;

public class Splash extends Activity {
    /**
     * Held in a field so the onAdLoaded callback can call show on the same instance that was
     * loaded.
     */
    FullScreenAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Continue to the start screen once the interstitial is closed or fails to load.
        interstitialAd = new FullScreenAd(this);
        interstitialAd.setAdUnitId(BannerHelper.interstitialAdUnitId);
        interstitialAd.loadAd(new AdLoadRequest.Builder().build());
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                Intent vIntent = new Intent(Splash.this, Start.class);
                startActivity(vIntent);
                finish();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Intent vIntent = new Intent(Splash.this, Start.class);
                startActivity(vIntent);
                finish();
            }

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }
}
