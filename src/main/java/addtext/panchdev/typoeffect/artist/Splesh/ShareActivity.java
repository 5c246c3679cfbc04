/*
 * Shows the image chosen on the previous screen, read from AppState, with buttons that send its
 * file to particular messaging or social apps or to the system share chooser. onCreate builds the
 * banner and then runs findViews, initData and setListeners in that order. onClick branches on the
 * tapped view's id; each targeted branch queries the package manager for a matching activity and
 * shows a toast when none is found. Back and the home button both go through onBackPressed, which
 * shows an interstitial before returning to the start screen.
 */
package addtext.panchdev.typoeffect.artist.Splesh;

import addtext.panchdev.typoeffect.artist.R;
import addtext.panchdev.typoeffect.artist.ads.Start;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.util.List;

import unnamed.AppState;
import unnamed.AdEventListener;
import unnamed.AdLoadRequest;
import unnamed.BannerSize;
import unnamed.BannerView;
import unnamed.FullScreenAd;
import unnamed.AdsInitializer;
import unnamed.InitStatus;
import unnamed.OnAdsInitializedListener;
import unnamed.BannerHelper;

public class ShareActivity extends Activity implements View.OnClickListener {
    ImageView shareImageView;
    ImageView instaView;
    ImageView shareMoreView;
    /**
     * packageManager, resolveInfos and shareIntent are filled only by the whatsandroid branch of
     * onClick and are overwritten on each tap.
     */
    PackageManager packageManager;
    List<ResolveInfo> resolveInfos;
    ImageView facebookView;
    ImageView homeView;

    String imagePath;
    Intent shareIntent;
    Context context;
    ImageView whatsAndroidView;
    FullScreenAd interstitialAd;

    /**
     * Called from onCreate after adView has been created and placed in its container; the size
     * comes from getAdSize.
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

        // Pixel width divided by density, truncated to whole dp: 720 px at density 2.0 gives a
        // banner 360 dp wide.
        int adWidth = (int) (widthPixels / density);
        return BannerSize.forWidth(this, adWidth);

    }

    /**
     * Returns false when getPackageInfo throws NameNotFoundException for the given name.
     */
    private boolean isPackageInstalled(String packageName) {

        try {
            // Only whether this throws matters; the returned PackageInfo is discarded.
            this.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {

        }
        return false;
    }

    private void findViews() {
        shareImageView = findViewById(R.id.iv_Share);
        instaView = findViewById(R.id.iv_Insta);
        facebookView = findViewById(R.id.iv_facebook);
        homeView = findViewById(R.id.txtHome);
        whatsAndroidView = findViewById(R.id.iv_whatsandroid);
        shareMoreView = findViewById(R.id.iv_Share_More);

    }

    /**
     * Must run after findViews because it sets shareImageView; the image shown is whatever bitmap
     * AppState.sharedBitmap holds when the screen is created.
     */
    private void initData() {
        context = this;
        imagePath = getIntent().getStringExtra("path");
        shareImageView.setImageBitmap(AppState.sharedBitmap);
    }

    private void setListeners() {
        instaView.setOnClickListener(this);
        facebookView.setOnClickListener(this);
        homeView.setOnClickListener(this);
        whatsAndroidView.setOnClickListener(this);
        shareMoreView.setOnClickListener(this);
    }

    // Shows an interstitial, then returns to the start screen.
    @Override
    public void onBackPressed() {
        // super is not called, so the activity stays open until an ad callback finishes it; each
        // call builds a fresh dialog and ad and replaces interstitialAd.
        final Dialog dialog = new Dialog(ShareActivity.this, R.style.ADSCustomDialog);
        dialog.setContentView(R.layout.adload_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.show();
        interstitialAd = new FullScreenAd(ShareActivity.this);
        interstitialAd.setAdUnitId(BannerHelper.interstitialAdUnitId);
        interstitialAd.loadAd(new AdLoadRequest.Builder().build());
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdClosed() {
                dialog.dismiss();
                // The closed path and the failed path both open Start and finish this activity, so
                // the user leaves whether or not an ad shows.
                Intent vIntent = new Intent(ShareActivity.this, Start.class);
                startActivity(vIntent);
                finish();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                dialog.dismiss();
                Intent vIntent = new Intent(ShareActivity.this, Start.class);
                startActivity(vIntent);
                finish();

            }

            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }
        });
    }

    private FrameLayout adViewContainer;
    private BannerView adView;

    @SuppressLint({"SdCardPath", "WrongConstant"})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_Insta:
                Intent intent = new Intent(Intent.ACTION_SEND);
                File file = new File(AppState.sharedImagePath);
                // The extension is the text after the last dot, so a file named art_1.png gives
                // png and then image/png; a name with no dot yields index 0, so the whole name is
                // looked up.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));
                Uri share = Uri.fromFile(file);
                intent.setType(mimeType);
                intent.putExtra(Intent.EXTRA_STREAM, share);
                // setPackage limits the query to one package; the loop then pins the first
                // resolved activity whose package name starts with that string, and found decides
                // between launching it and showing a toast.
                intent.setPackage("com.instagram.android");
                boolean found = false;
                for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    if (resolveInfo.activityInfo.packageName.startsWith("com.instagram.android")) {
                        intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
                        found = true;
                        break;
                    }
                }
                if (found) {
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Instagram App is not installed", Toast.LENGTH_LONG).show();
                }
                return;
            case R.id.iv_facebook:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TITLE, "Church Application");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_SUBJECT, "A new world begin");
                file = new File(AppState.sharedImagePath);
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(file.getName().lastIndexOf(".") + 1));
                share = Uri.fromFile(file);
                // This replaces the text/plain type set above, so the activity query matches on
                // the image's MIME type while the title, text and subject extras stay on the
                // intent.
                intent.setType(mimeType);
                intent.putExtra(Intent.EXTRA_STREAM, share);
                found = false;
                for (ResolveInfo resolveInfo : getApplicationContext().getPackageManager().queryIntentActivities(intent, 0)) {
                    // Matches on the activity class name containing the text, not on the package
                    // name; setComponent then targets that exact activity, and NEW_TASK starts it
                    // in its own task.
                    if (resolveInfo.activityInfo.name.contains("facebook")) {
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        intent.setComponent(new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name));
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        found = true;
                        break;
                    }
                }
                if (found) {
                    startActivity(intent);
                    // Both outcomes call onBackPressed, so after the launch or after the toast the
                    // screen shows the interstitial and heads back to Start.
                    this.onBackPressed();
                    break;
                } else {
                    Toast.makeText(this, "facebook App is not installed", Toast.LENGTH_LONG).show();
                    this.onBackPressed();
                    return;
                }
            case R.id.iv_Share_More:
                intent = new Intent(Intent.ACTION_SEND);
                // Unlike the other branches, no target app is chosen; the system chooser lets the
                // user pick among apps that accept the intent, and the type is fixed to image/png
                // whatever the file's extension.
                intent.setType("image/png");
                Log.println(Log.ASSERT, "aaaadsafdfd", AppState.sharedImagePath);
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppState.sharedImagePath)));
                startActivity(Intent.createChooser(intent, "Share Image"));
                break;

            case R.id.iv_whatsandroid:
                // isPackageInstalled only decides whether the branch runs; the real target is the
                // first queried activity whose class name contains the text, launched through the
                // view's context.
                if (isPackageInstalled("com.whatsapp")) {
                    this.shareIntent = new Intent(Intent.ACTION_SEND);
                    this.shareIntent.setType("image/png");
                    // The subject is whatever tag the view holds under the key R.string.app_name,
                    // which is null unless something set that tag.
                    this.shareIntent.putExtra(Intent.EXTRA_SUBJECT, (String) view.getTag(R.string.app_name));
                    File bitmapFile = new File(AppState.sharedImagePath);
                    Uri bitmapUri = Uri.fromFile(bitmapFile);
                    this.shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                    this.packageManager = view.getContext().getPackageManager();
                    this.resolveInfos = this.packageManager.queryIntentActivities(this.shareIntent, 0);
                    for (ResolveInfo resolveInfo : this.resolveInfos) {
                        if (resolveInfo.activityInfo.name.contains("whatsapp")) {
                            ActivityInfo activityInfo = resolveInfo.activityInfo;
                            ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                            this.shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                            this.shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                            this.shareIntent.setComponent(name);
                            // Returns right after launching; if the package is installed but no
                            // activity name matches, the loop ends and the case breaks without
                            // starting anything or showing a toast.
                            view.getContext().startActivity(this.shareIntent);
                            return;
                        }
                    }
                } else {
                    Toast.makeText(this.getApplicationContext(), "Whatsapp application is not installed.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.txtHome:
                // Home goes through the same interstitial path as the back button.
                this.onBackPressed();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        // The callback is empty, so nothing here waits for initialization; the banner is requested
        // right after.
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

        Log.println(Log.ASSERT, "ssssss", "true");
        Log.println(Log.ASSERT, "true", "true");
        // initData and setListeners both use the views that findViews assigns, so calling them
        // earlier would hit null fields.
        findViews();
        initData();
        setListeners();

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
