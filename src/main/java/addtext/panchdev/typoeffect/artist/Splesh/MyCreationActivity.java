/*
 * Lists every file in the app's creation folder on external storage in a grid. A tap shows a
 * loading dialog and an interstitial, then opens ShareActivity for the tapped file. onCreate sets
 * up a banner sized to the screen width through loadAd and getAdSize, fills the adapter from the
 * folder, and then shows or hides an empty-state view depending on whether any path was added. The
 * chosen path and its decoded bitmap reach ShareActivity through static fields on AppState rather
 * than intent extras, and both ad callbacks perform the same hand-off.
 */
package addtext.panchdev.typoeffect.artist.Splesh;

import addtext.panchdev.typoeffect.artist.R;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.FullScreenAd;
import unnamed.AdsInitializer;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.InitStatus;
import unnamed.OnAdsInitializedListener;
import unnamed.CreationGridAdapter;
import unnamed.AppState;
import unnamed.BannerHelper;

public class MyCreationActivity extends AppCompatActivity {
    CreationGridAdapter adapter;
    GridView gridView;
    FullScreenAd interstitialAd;
    /**
     * Backing list handed to the adapter; item clicks read it by the tapped position, so its order
     * is the order the folder listing returned.
     */
    ArrayList<String> imagePaths;
    TextView emptyText;
    private Bitmap selectedBitmap;

    /**
     * Needs adView to be created and assigned first; onCreate calls it only after building the
     * banner and adding it to its container.
     */
    private void loadAd() {
        AdLoadRequest adRequest = new AdLoadRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        BannerSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    // Banner size for the current screen width in dp.
    private BannerSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp and truncates the result: a 1080 px wide screen at density 2.75
        // gives 392.7, so a banner 392 dp wide is requested.
        int adWidth = (int) (widthPixels / density);
        return BannerSize.forWidth(this, adWidth);
    }

    /**
     * Closes this screen directly, returning to whatever sits below it in the back stack.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
    private FrameLayout adViewContainer;
    private BannerView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        AdsInitializer.initialize(this, new OnAdsInitializedListener() {
            @Override
            public void onInitialized(InitStatus initializationStatus) {
            }
        });
        adViewContainer = findViewById(R.id.ad_view_container);
        adView = new BannerView(this);
        adView.setAdUnitId(BannerHelper.bannerAdUnitId);
        adViewContainer.addView(adView);
        loadAd();
        emptyText = findViewById(R.id.img_mycreation);
        imagePaths = new ArrayList<>();
        gridView = findViewById(R.id.grv_mycreation);
        adapter = new CreationGridAdapter(this, R.layout.grid_mycreation_gridadpater, imagePaths);
        adapter.notifyDataSetChanged();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The dialog stays up while the ad loads and is dismissed by either callback; each
                // tap creates a new FullScreenAd and replaces the field.
                final Dialog dialog = new Dialog(MyCreationActivity.this, R.style.ADSCustomDialog);
                dialog.setContentView(R.layout.adload_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.show();
                // Open the selected image once the interstitial is closed or fails to load.
                interstitialAd = new FullScreenAd(MyCreationActivity.this);
                interstitialAd.setAdUnitId(BannerHelper.interstitialAdUnitId);
                interstitialAd.loadAd(new AdLoadRequest.Builder().build());
                interstitialAd.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        dialog.dismiss();
                        Intent vIntent = new Intent(getApplicationContext(), ShareActivity.class);
                        // The tapped position i indexes imagePaths; the decoded bitmap and the
                        // path go into AppState, where ShareActivity.initData reads sharedBitmap
                        // and its share buttons read sharedImagePath.
                        selectedBitmap = BitmapFactory.decodeFile(imagePaths.get(i));
                        AppState.sharedImagePath = imagePaths.get(i);
                        AppState.sharedBitmap = selectedBitmap;
                        AppState.sharedPath = imagePaths.get(i);
                        // CLEAR_TOP removes the activities above an existing ShareActivity in the
                        // task instead of stacking another one on top of them.
                        vIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(vIntent);
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        dialog.dismiss();
                        Intent vIntent = new Intent(getApplicationContext(), ShareActivity.class);
                        selectedBitmap = BitmapFactory.decodeFile(imagePaths.get(i));
                        AppState.sharedImagePath = imagePaths.get(i);
                        AppState.sharedBitmap = selectedBitmap;
                        AppState.sharedPath = imagePaths.get(i);
                        vIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(vIntent);
                    }

                    @Override
                    public void onAdLoaded() {
                        interstitialAd.show();
                    }
                });

            }
        });
        findViewById(R.id.image).setOnClickListener(view -> onBackPressed());
        try {
            File storageDir = Environment.getExternalStorageDirectory();
            // mkdirs creates the folder on first run, so listFiles below sees an empty directory
            // instead of a missing one.
            File creationFolder = new File(storageDir + "/" + AppState.folderName);
            creationFolder.mkdirs();
            String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppState.folderName;
            // If listFiles returns null, the resulting exception is swallowed by the empty catch
            // and no paths are added.
            for (File file : new File(folderPath).listFiles()) {
                adapter.add(file.getAbsolutePath());
            }

        } catch (Exception e) {
        }
        // Runs after the folder scan, so the empty-state view is shown only when no file was found
        // or the scan threw.
        if (!imagePaths.isEmpty()) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
