/*
 * Lets the user lay a pattern of repeated words over a photo, tint and filter it, turn it, and
 * save the result as a PNG. onCreate loads the photo from the path passed in the intent and sets
 * up every panel. It then queues PreviewTask, whose renderPreview runs off the UI thread, paints
 * three layers of text at sizes 25, 50 and 150 onto overlayBitmap, and hands the bitmap to
 * mainImage. The words are kept as a string set under "wordlist" in SharedPreferences and mirrored
 * in wordList, whose monitor both the preview passes and the word panel's edits hold. Colour, word
 * and font changes set needsRedraw and call refreshPreview so the next pass starts a new overlay;
 * saving captures mainLayout and moves on to ShareActivity after an interstitial ad.
 */
package addtext.panchdev.typoeffect.artist;

import addtext.panchdev.typoeffect.artist.Splesh.ShareActivity;
import addtext.panchdev.typoeffect.artist.ads.Start;
import addtext.panchdev.typoeffect.artist.colorpicker.LineColorPicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import unnamed.AdLoadRequest;
import unnamed.BannerSize;
import unnamed.AdEventListener;
import unnamed.BannerView;
import unnamed.BannerHelper;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BitmapLoader;
import unnamed.FilterAdapter;
import unnamed.FilterTask;
import unnamed.FilterTaskListener;
import unnamed.FontStore;
import unnamed.InitStatus;
import unnamed.FullScreenAd;
import unnamed.AdsInitializer;
import unnamed.OnAdsInitializedListener;
import unnamed.OverlayAdapter;
import unnamed.RecyclerItemClickListener;
import unnamed.ColorChangeListener;
import unnamed.AppState;

/**
 * Serves as the click listener for the eight toolbar buttons registered in onCreate, so each of
 * their ids needs a case in onClick.
 */
public class TypoGraphy extends AppCompatActivity implements View.OnClickListener {
    LinearLayout typographyButton, effectButton, fontButton, overlayButton, rotateButton, contrastButton, colorButton, wordButton;
    LinearLayout fontLayout, wordLayout;
    RelativeLayout filterLayout, overlayLayout, toolLayout;
    FrameLayout mainLayout;
    ImageView mainImage, filteredImage, filterClose, overlayMask, overlayClose, toolClose;
    TextView toolName;
    DiscreteSeekBar toolSeekBar;
    ListView wordListView;
    Button addButton, clearButton;
    EditText editText;
    WordListAdapter wordAdapter;
    /**
     * Words the drawing passes pick from; whenever the list changes it is rebuilt from the
     * preference set rather than edited in place.
     */
    List<String> words;
    /**
     * wordSetTemp serves both as the default passed to getStringSet and as the set written back,
     * and it gets a fresh HashSet before each write.
     */
    Set<String> wordSet, wordSetTemp;
    RecyclerView overlayRecycler, filterRecycler;
    FilterAdapter filterAdapter;
    LineColorPicker colorPicker;
    DiscreteSeekBar overlaySeekBar;
    ArrayList<String> fontNames;
    FontStore fontStore;
    String newWord;
    int textColor;
    /**
     * Set by colour, word, font and menu actions; the next renderPreview then starts a new
     * overlay, reloads words and fonts, and clears the flag.
     */
    boolean needsRedraw = false;
    ListView fontList;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * sourceBitmap is the loaded photo and fixes the size of the overlay and of the stacked views;
     * overlayBitmap holds the drawn text; filteredBitmap keeps the first filter result.
     */
    Bitmap sourceBitmap, overlayBitmap, filteredBitmap;
    FilterTask filterTask;
    ProgressBar progressBar;
    /**
     * Mirror of the saved word set and the lock shared by PreviewTask and the word panel; it is
     * created once in onCreate and only cleared and refilled afterwards, so every synchronized
     * block locks the same object.
     */
    ArrayList<String> wordList;
    /**
     * Full-size overlays shown in overlayMask; entry i matches lowOverlayIds[i] in the thumbnail
     * list, and entry 0 stands for no overlay.
     */
    int[] bigOverlayIds = {R.drawable.nofilter, R.drawable.bigoverlay1, R.drawable.bigoverlay2, R.drawable.bigoverlay3, R.drawable.bigoverlay4
            , R.drawable.bigoverlay5, R.drawable.bigoverlay6, R.drawable.bigoverlay7, R.drawable.bigoverlay8
            , R.drawable.bigoverlay9, R.drawable.bigoverlay10};
    /**
     * Contrast in percent: 50 gives a factor of 0.5 in adjustContrast, and the tool seek bar
     * ranges 0–200 for it.
     */
    int contrastValue = 50;
    ArrayList<String> defaultWords = new ArrayList<>();
    private BannerView adView;
    FullScreenAd interstitialAd;

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner;
     * a 1080-pixel screen at density 2.75 gives 1080 / 2.75 = 392 after truncation.
     */
    private BannerSize computeAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return BannerSize.forWidth(this, adWidth);
    }

    /**
     * onCreate calls this only after adView has been created and added to adContainer, because
     * this method sets the size on that view and starts its load.
     */
    private void loadBannerAd() {
        AdLoadRequest adRequest = new AdLoadRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        BannerSize adSize = computeAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * Thumbnails for the overlay picker, in the same order as bigOverlayIds, so a tapped position
     * selects the matching large image.
     */
    int[] lowOverlayIds = {R.drawable.nofilter, R.drawable.lowoverlay1, R.drawable.lowoverlay2, R.drawable.lowoverlay3, R.drawable.lowoverlay4
            , R.drawable.lowoverlay5, R.drawable.lowoverlay6, R.drawable.lowoverlay7, R.drawable.lowoverlay8
            , R.drawable.lowoverlay9, R.drawable.lowoverlay10};
    /**
     * Chooses which setting the shared tool seek bar changes: 1 for text opacity, 2 for contrast.
     * It stays 0 until one of those tools is opened, and while it is 0 seek bar moves do nothing.
     */
    int adjustMode = 0;
    /**
     * Opacity last chosen for the text layer, in the range 0–255; it is put back on the seek bar
     * when the typography tool opens.
     */
    int typographyAlpha = 255;
    /**
     * Filled by initFontViews. The slot indexes are the numbers stored after "1.3" in the saved
     * font keys, so there must be one slot per font row.
     */
    Typeface typefaces[] = new Typeface[16];
    private FrameLayout adContainer;
    /**
     * Keys of the checked fonts, such as "1.32" for row 2; each change is saved through fontStore
     * under "Typeface".
     */
    ArrayList<String> selectedFonts = new ArrayList<>();


    /**
     * Multiplies each colour channel by contrast, then adds translate, and leaves alpha alone; the
     * channel results are clamped to 0–255. With contrast 0.5 and translate 1, a red of 200
     * becomes 200 × 0.5 + 1 = 101; with 1.5 it becomes 301 and clamps to 255. The source is only
     * read, and each call returns a new bitmap of the same size and config.
     */
    public static Bitmap adjustContrast(Bitmap src, float contrast, float translate) {
        ColorMatrix cm = new ColorMatrix(new float[]
                {
                        contrast, 0, 0, 0, translate,
                        0, contrast, 0, 0, translate,
                        0, 0, contrast, 0, translate,
                        0, 0, 0, 1, 0
                });

        Bitmap ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

        Canvas canvas = new Canvas(ret);

        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        canvas.drawBitmap(src, 0, 0, paint);

        return ret;
    }

    /**
     * Draws the view with its background into a new bitmap, turned by the view's rotation.
     */
    public static Bitmap captureView(View view) {
        Bitmap captureBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(captureBitmap);
        Drawable backGroundDrawable = view.getBackground();
        if (backGroundDrawable != null) {
            backGroundDrawable.draw(canvas);
        } else {
            // With no background, the capture starts white, so transparent parts of the layout
            // come out white in the saved PNG.
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        // View.draw leaves out the view's own rotation, which its parent applies on screen.
        if (view.getRotation() % 360 == 0) {
            return captureBitmap;
        }
        // For a 90 degree turn the returned bitmap has its width and height swapped; 360, 720 and
        // so on pass the test above and come back unrotated.
        Matrix matrix = new Matrix();
        matrix.postRotate(view.getRotation());
        return Bitmap.createBitmap(captureBitmap, 0, 0, captureBitmap.getWidth(), captureBitmap.getHeight(), matrix, true);
    }

    /**
     * Show the progress bar and generate the preview
     */
    class PreviewTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * Runs on the UI thread. With AsyncTask's default serial executor, the tasks queued
         * together by onCreate or refreshPreview run one after another, so each one shows the bar
         * and then hides it in turn.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }


        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // Runs off the UI thread, holding wordList so that the word panel's edits on the UI
            // thread wait for the pass. The bitmap it drew is only handed to mainImage in
            // onPostExecute, which runs on the UI thread.
            synchronized (wordList) {
                renderPreview();
                // Returns the field as it stands after this pass, which is the new bitmap when
                // renderPreview has just replaced it.
                return overlayBitmap;
            }
        }

        @Override
        protected void onPostExecute(Bitmap preview) {
            super.onPostExecute(preview);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            // Shows this pass's bitmap; when passes are queued back to back, the one that finishes
            // last is left on screen.
            mainImage.setImageBitmap(preview);

        }
    }

    /**
     * Returns the right edge of the text bounds
     *
     * @param s     text Value in string
     * @param paint paint object
     * @return width of text
     */
    public int textWidth(String s, Paint paint) {
        // Gives the right edge of the bounds measured from the drawing origin. For bounds with
        // left 2 and right 50, width() is 48, and adding left gives 50, so the cell also covers
        // the gap before the first glyph.
        Rect rect = new Rect();
        paint.getTextBounds(s, 0, s.length(), rect);
        int width = rect.width();
        width += rect.left;
        return width;
    }

    /**
     * Paint a layer of medium-size words on the overlay bitmap, then the big layer
     */
    void drawMediumLayer() {
        // Draws at size 50 and alpha 150 over the small layer; it relies on renderPreview having
        // already set overlayBitmap, words and fontNames for this pass.
        Paint paint = new Paint();
        Canvas canvas = new Canvas(overlayBitmap);
        paint.setTextSize(50);
        paint.setAlpha(150);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A shadow in the text colour, offset one pixel down and right, slightly thickens each
        // glyph.
        paint.setShadowLayer(1, 1, 1, textColor);

        Random r = new Random();
        paint.setColor(textColor);

        // Cell width and height come from two randomly chosen words, which may differ. The grid
        // spacing therefore changes from pass to pass, and a longer word drawn in a cell can run
        // into the next one.
        int textWidth = textWidth(words.get(r.nextInt(words.size())), paint);
        int textHeight = textHeight(words.get(r.nextInt(words.size())), paint);
        int x = 0, y = 0;
        // Rows are height / textHeight and columns are width / textWidth + 1. A 1080 × 1500
        // overlay with textWidth 120 and textHeight 45 gives 1500 / 45 = 33 rows and 1080 / 120 +
        // 1 = 10 columns, with x stepping 0, 121, 242 and so on.
        for (int j = 0; j < overlayBitmap.getHeight() / textHeight; j++) {
            x = 0;
            for (int k = 0; k < overlayBitmap.getWidth() / textWidth + 1; k++) {
                // With no fonts selected, every cell uses typefaces[0]. Otherwise it uses one of
                // the selected fonts: the keys saved by FontListAdapter are "1.3" plus the font's
                // position, so the text after "1.3" is its index in typefaces.
                if (fontNames != null && fontNames.size() == 0) {
                    paint.setTypeface(typefaces[0]);
                } else {
                    paint.setTypeface(typefaces[Integer.parseInt(fontNames.get(r.nextInt(fontNames.size())).substring(3))]);
                }
                // About one cell in three gets a word, because a random value from 0 to width − 1
                // must be divisible by 3.
                if (r.nextInt(overlayBitmap.getWidth()) % 3 == 0) {
                    canvas.drawText(words.get(r.nextInt(words.size())), x, y, paint);
                    paint.setTypeface(Typeface.SANS_SERIF);
                } else {
                    paint.setTypeface(Typeface.MONOSPACE);
                }

                // The extra pixel leaves a one-pixel gap between cells; the row step below does
                // the same.
                x += textWidth + 1;

            }
            y += textHeight + 1;
        }
        // Called last, so the large words are painted over this layer.
        drawLargeLayer();
    }

    /**
     * Returns the text height plus the bottom of its bounds
     *
     * @param s     word text.
     * @param paint pain object;
     * @return text Position height
     */
    public int textHeight(String s, Paint paint) {
        // Adds the bottom offset below the baseline to the height. For bounds with top −36 and
        // bottom 10, height() is 46 and the result is 56, so rows step by 57 pixels including the
        // gap.
        Rect rect = new Rect();
        paint.getTextBounds(s, 0, s.length(), rect);
        int height = rect.height();
        height += rect.bottom;
        return height;
    }

    /**
     * Paint Big Font
     */
    void drawLargeLayer() {
        // Draws at size 150 and near-full alpha 250; this is the final layer of a pass, painted
        // over the two smaller ones.
        Paint paint = new Paint();
        Canvas canvas = new Canvas(overlayBitmap);
        paint.setTextSize(150);
        paint.setAlpha(250);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setShadowLayer(1, 1, 1, textColor);
        Random r = new Random();
        paint.setColor(textColor);
        int textWidth = textWidth(words.get(r.nextInt(words.size())), paint);
        int textHeight = textHeight(words.get(r.nextInt(words.size())), paint);
        int x = 0, y = 0;
        for (int j = 0; j < overlayBitmap.getHeight() / textHeight; j++) {
            x = 0;
            // There are few columns at this size: a 1080-wide overlay with textWidth 400 gives
            // 1080 / 400 + 1 = 3.
            for (int k = 0; k < overlayBitmap.getWidth() / textWidth + 1; k++) {
                if (fontNames != null && fontNames.size() == 0) {
                    paint.setTypeface(typefaces[0]);
                } else {
                    // A saved key such as "1.37" selects typefaces[7].
                    paint.setTypeface(typefaces[Integer.parseInt(fontNames.get(r.nextInt(fontNames.size())).substring(3))]);
                }
                // About one cell in five gets a word here (a random value below width + 20 that is
                // divisible by 5), which makes this layer sparser than the smaller ones.
                if (r.nextInt(overlayBitmap.getWidth() + 20) % 5 == 0) {
                    canvas.drawText(words.get(r.nextInt(words.size())), x, y, paint);
                }
                paint.setTypeface(Typeface.MONOSPACE);
                x += textWidth + 1;

            }
            y += textHeight + 1;
        }
    }

    /**
     * Reloads words and fonts when needed, then paints the small text layer
     */
    void renderPreview() {
        // This branch starts a fresh overlay. Without it, each call paints onto a copy of the
        // existing bitmap, so repeated passes add layers rather than replacing them, and the
        // bitmap that mainImage shows is never drawn on.
        if (needsRedraw) {
            // Cleared first, so the second task queued by refreshPreview takes the else branch and
            // paints over this pass's result instead of resetting it again.
            needsRedraw = false;
            wordSetTemp = new HashSet<String>();
            // An empty saved set, as left after clearing the word panel, is refilled with the
            // three default words before drawing, so words holds at least those three and
            // nextInt(words.size()) gets a positive bound.
            wordSet = prefs.getStringSet("wordlist", wordSetTemp);
            if (wordSet != null && wordSet.size() == 0) {
                defaultWords.add("Smile");
                defaultWords.add("Happy");
                defaultWords.add("Love");
                // defaultWords grows by three entries on every refill, but the set keeps each word
                // only once.
                wordSetTemp.addAll(defaultWords);
                prefsEditor.putStringSet("wordlist", wordSetTemp);
                prefsEditor.apply();
                wordSet = prefs.getStringSet("wordlist", wordSetTemp);
            }
            if (wordList != null && wordList.size() > 0) {
                wordList.clear();
            }
            // wordList is cleared and refilled rather than replaced, so the object that callers
            // lock on stays the same.
            wordList.addAll(wordSet);

            words = new ArrayList<String>(wordSet);
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inMutable = true;
            // A fresh overlay from the transparent resource, scaled to the photo's size so its
            // cells cover the same area as mainImage.
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trans, op);
            overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), true);

            if (fontNames != null && fontNames.size() > 0) {
                fontNames.clear();
            }
            // Fonts chosen in the font panel take effect here; while needsRedraw stays false, the
            // earlier fontNames are reused.
            fontNames = fontStore.load("Typeface");
        } else {
            // The copy is ARGB_8888 and mutable so Canvas can draw on it; the bitmap returned by
            // the previous pass stays as it was.
            overlayBitmap = overlayBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // Small layer at text size 25. drawMediumLayer then adds the size-50 layer and
        // drawLargeLayer the size-150 one, in that order, so the largest words land on top.
        Paint paint = new Paint();
        Canvas canvas = new Canvas(overlayBitmap);
        paint.setTextSize(25);
        paint.setAlpha(100);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setShadowLayer(1, 1, 1, textColor);
        Random r = new Random();
        paint.setColor(textColor);
        int textWidth = textWidth(words.get(r.nextInt(words.size())), paint);
        int textHeight = textHeight(words.get(r.nextInt(words.size())), paint);
        int x = 0, y = 0;
        for (int j = 0; j < overlayBitmap.getHeight() / textHeight; j++) {
            x = 0;
            for (int k = 0; k < overlayBitmap.getWidth() / textWidth + 1; k++) {
                if (fontNames != null && fontNames.size() == 0) {
                    paint.setTypeface(typefaces[0]);
                } else {
                    paint.setTypeface(typefaces[Integer.parseInt(fontNames.get(r.nextInt(fontNames.size())).substring(3))]);
                }
                // About every second cell gets a word, which makes this the densest layer.
                if (r.nextInt(overlayBitmap.getWidth()) % 2 == 0) {
                    canvas.drawText(words.get(r.nextInt(words.size())), x, y, paint);
                    paint.setTypeface(Typeface.SANS_SERIF);
                } else {
                    paint.setTypeface(Typeface.MONOSPACE);
                }
                x += textWidth + 1;
            }
            y += textHeight + 1;
        }
        drawMediumLayer();
    }

    /**
     * saveImage() stores the edited image, then opens the share screen after an interstitial ad
     */
    private void saveImage() {
        try {

            // Captures mainLayout with its children and its rotation; AppState.sharedBitmap keeps
            // the capture for the screens that follow.
            Bitmap picture = captureView(mainLayout);
            AppState.sharedBitmap = picture;

            // The folder lives under the external storage root and is named by
            // AppState.folderName; mkdirs makes no change when the folder already exists.
            String path = Environment.getExternalStorageDirectory().toString();
            File folder = new File(path + "/" + AppState.folderName);
            folder.mkdirs();

            Date currentDateTime = new Date();
            // The name is "Typo" followed by the current millisecond count and ".png", so saves
            // made at different moments get different names.
            String fileName = "Typo" + currentDateTime.getTime() + ".png";

            File file = new File(folder, fileName);
            // Both shared paths are set before writing, so they hold the new path even when
            // writing then fails.
            AppState.sharedImagePath = file.getPath();
            AppState.sharedPath = file.getPath();
            if (file.exists()) {
                file.delete();
            }

            try {
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream ostream = new FileOutputStream(file);
                // PNG is lossless, so the quality argument 10 does not affect the output; a false
                // return is turned into an exception so that nothing after the write runs.
                if (!picture.compress(Bitmap.CompressFormat.PNG, 10, ostream)) {
                    throw new IOException("PNG not written");
                }
                ostream.close();
            } catch (Exception e) {
                // Nothing was saved: the outer catch tells the user, and no scan or share follows.
                throw e;
            }

            // Asks the media scanner to index the new file so it appears in gallery apps.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);

            // The loading dialog covers the screen while the interstitial loads, and it stays
            // until the ad closes or fails to load.
            final Dialog dialog = new Dialog(TypoGraphy.this, R.style.ADSCustomDialog);
            dialog.setContentView(R.layout.adload_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            interstitialAd = new FullScreenAd(TypoGraphy.this);
            interstitialAd.setAdUnitId(BannerHelper.interstitialAdUnitId);
            AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdClosed() {
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), ShareActivity.class));
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    dialog.dismiss();
                    startActivity(new Intent(getApplicationContext(), ShareActivity.class));
                    finish();
                }

                @Override
                public void onAdLoaded() {
                    interstitialAd.show();
                }
            });
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            Log.e("Memory exceptions", "exceptions" + e);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("exceptions", "exceptions" + e);
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Prepare Overlays to show on Overlay
     */
    void initOverlayViews() {

        // Uses overlayMask, which onCreate looks up before calling this method.
        overlayLayout = findViewById(R.id.overlaylayout);
        overlayClose = findViewById(R.id.overlayclose);
        overlayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                overlayLayout.setVisibility(View.GONE);

            }
        });
        overlaySeekBar = findViewById(R.id.overlayseekbar);
        // Mask opacity runs 0–150 on ImageView's 0–255 alpha scale, so the mask never reaches full
        // opacity; it starts at 100.
        overlaySeekBar.setMax(150);
        overlaySeekBar.setProgress(100);

        overlayMask.setAlpha(100);
        overlaySeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {


            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                overlayMask.setAlpha(value);

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
        //Initialize Overlay
        overlayRecycler = findViewById(R.id.recyclearoverlay);
        overlayRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        overlayRecycler.setHasFixedSize(true);

        /*Recycle view table */
        overlayRecycler.setAdapter(new OverlayAdapter(TypoGraphy.this, lowOverlayIds));

        /*Recycle view click event*/
        overlayRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Position 0 is the no-overlay entry and hides the mask; any other
                        // position shows the large image at the same index.
                        if (position == 0) {

                            overlayMask.setVisibility(View.GONE);
                        } else {
                            overlayMask.setVisibility(View.VISIBLE);
                            overlayMask.setImageResource(bigOverlayIds[position]);
                        }
                    }
                }));
    }

    /**
     * Initialize filter view end views
     */
    void initFilterViews() {
        filterLayout = findViewById(R.id.filterlayout);
        filterClose = findViewById(R.id.filterclose);
        filterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterLayout.setVisibility(View.GONE);
            }
        });
        filterRecycler = findViewById(R.id.recyclearfilter);
        filterRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        filterRecycler.setHasFixedSize(true);
        //Initialize FilterThumbnails Task
        filterTask = new FilterTask(this, BitmapFactory.decodeResource(
                this.getResources(), R.drawable.pic), 0, false);
        filterTask.execute();

        // The first task works on the bundled picture R.drawable.pic, and its onFiltersLoaded
        // result fills the filter list, so the thumbnails do not depend on the user's photo.
        filterTask.listener = new FilterTaskListener() {
            @Override
            public void onFilterApplied(Bitmap filtered) {

            }

            @Override
            public void onFiltersLoaded(ArrayList<Bitmap> thumbnails) {
                filterAdapter = new FilterAdapter(thumbnails);
                filterRecycler.setAdapter(filterAdapter);
            }
        };

        // initialize filter result Image
        filterTask = new FilterTask(this, sourceBitmap, 1, true);
        // The second task works on the user's photo; through onFilterApplied it shows the result
        // and keeps it in filteredBitmap. The field now refers to this task, while the first task
        // keeps its own listener.
        filterTask.execute();
        filterTask.listener = new FilterTaskListener() {
            @Override
            public void onFilterApplied(Bitmap filtered) {

                filteredImage.setImageBitmap(filtered);
                filteredBitmap = filtered;
            }

            @Override
            public void onFiltersLoaded(ArrayList<Bitmap> thumbnails) {

            }
        };
        /* setting onclick event listener for the filterRecycler */
        filterRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Tapping the unfiltered entry shows the photo unchanged and starts no
                        // task.
                        if (position == FilterTask.UNFILTERED) {

                            filteredImage.setImageBitmap(sourceBitmap);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            filterTask = null;
                            if (sourceBitmap != null) {
                                filterTask = new FilterTask(TypoGraphy.this,
                                        sourceBitmap,
                                        position, true);
                                filterTask.execute();
                                filterTask.listener = new FilterTaskListener() {
                                    @Override
                                    public void onFilterApplied(Bitmap filtered) {

                                        filteredImage.setImageBitmap(filtered);
                                    }

                                    @Override
                                    public void onFiltersLoaded(ArrayList<Bitmap> thumbnails) {

                                    }
                                };
                            }

                        } else {
                            Toast.makeText(TypoGraphy.this, "Not Available for this device", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * Must run after onCreate has set prefs, wordSetTemp and wordList, and it builds the word
     * panel from the saved set. Its add, clear and delete handlers hold wordList while they change
     * it, so they wait for any preview pass that is running.
     */
    void initWordViews() {
        wordSet = prefs.getStringSet("wordlist", wordSetTemp);
        words = new ArrayList<String>(wordSet);
        wordLayout = findViewById(R.id.testenterlayout);
        addButton = findViewById(R.id.add);
        clearButton = findViewById(R.id.clear);
        editText = findViewById(R.id.edittext);
        wordAdapter = new WordListAdapter(TypoGraphy.this, words);
        // Spaces are stored as "1.3", so "good day" becomes "good1.3day", and the drawn words keep
        // that text.
        newWord = editText.getText().toString().replace(" ", "1.3");
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newWord = editText.getText().toString().replace(" ", "1.3");
                // Rejects an empty entry and a single space; duplicates are checked against words,
                // the list last read from the preferences.
                if (newWord.isEmpty() || newWord.equals("1.3")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Text", Toast.LENGTH_SHORT).show();
                } else if (words.contains(newWord)) {
                    Toast.makeText(getApplicationContext(), "Already Added", Toast.LENGTH_SHORT).show();
                } else if (wordList != null) {
                    synchronized (wordList) {
                        wordList.add(wordList.size(), newWord);
                        editText.clearFocus();
                        editText.setText(null);
                        wordSetTemp = new HashSet<String>();
                        // The preference set is rebuilt from wordList and then read back into
                        // words and a new adapter, so the order shown follows the set rather than
                        // the order in which words were entered.
                        wordSetTemp.addAll(wordList);
                        prefsEditor.putStringSet("wordlist", wordSetTemp);
                        prefsEditor.apply();
                        wordSet = prefs.getStringSet("wordlist", wordSetTemp);
                        words = new ArrayList<String>(wordSet);
                        wordAdapter = new WordListAdapter(TypoGraphy.this, words);
                        wordListView.setAdapter(wordAdapter);
                    }
                }

            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wordList != null) {
                    synchronized (wordList) {
                        if (!wordList.isEmpty()) {
                            wordList.clear();
                            editText.clearFocus();
                            editText.setText(null);
                            wordSetTemp = new HashSet<String>();
                            wordSetTemp.addAll(wordList);
                            // Saves an empty set; the next redraw pass, or reopening the word
                            // panel, refills it with the three default words.
                            prefsEditor.putStringSet("wordlist", wordSetTemp);
                            prefsEditor.apply();
                            wordSet = prefs.getStringSet("wordlist", wordSetTemp);
                            words = new ArrayList<String>(wordSet);
                            wordAdapter = new WordListAdapter(TypoGraphy.this, words);
                            wordListView.setAdapter(wordAdapter);
                        }
                    }
                }
            }
        });

        // The handlers above use wordListView but run only on taps, which come after this line has
        // set it.
        wordListView = findViewById(R.id.listview);
        wordListView.setAdapter(wordAdapter);
        wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    /**
     * Rows for the word panel; the icon in each row deletes that row's word through clickListener.
     */
    public class WordListAdapter extends ArrayAdapter<String> {
        private final Context context;
        private final List<String> words;

        public WordListAdapter(Context context, List<String> words) {
            super(context, R.layout.list_single, words);
            this.context = context;
            this.words = words;

        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // Each call inflates a new row, and the passed view is not reused.
            View rowView = inflater.inflate(R.layout.list_single, null, true);
            ImageView imageView = rowView.findViewById(R.id.img);

            TextView textView = rowView.findViewById(R.id.txt);
            textView.setText(words.get(position));

            imageView.setOnClickListener(clickListener);
            return rowView;
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon's parent is the row, and the row's list position indexes this adapter's
                // own words list.
                int position = wordListView.getPositionForView((View) v.getParent());
                if (wordList != null) {
                    synchronized (wordList) {
                        if (!wordList.isEmpty()) {
                            // Removes by value, then rebuilds and saves the set from wordList just
                            // as the add handler does.
                            wordList.remove(words.get(position));
                            wordSetTemp = new HashSet<String>();
                            wordSetTemp.addAll(wordList);
                            prefsEditor.putStringSet("wordlist", wordSetTemp);
                            prefsEditor.apply();
                            wordSet = prefs.getStringSet("wordlist", wordSetTemp);
                            // The activity's words field is replaced rather than this adapter's
                            // list, because a new adapter is built from it on the next line.
                            TypoGraphy.this.words = new ArrayList<String>(wordSet);
                            wordAdapter = new WordListAdapter(TypoGraphy.this, TypoGraphy.this.words);
                            wordListView.setAdapter(wordAdapter);
                        }
                    }
                }
            }
        };
    }

    /* Load the bundled fonts and fill the font list */
    void initFontViews() {
        // Slots must stay in this order, because saved font keys hold the slot index; adding a
        // font needs a new slot here and a larger typefaces array.
        typefaces[0] = Typeface.createFromAsset(getAssets(), "NEORF.ttf");
        typefaces[1] = Typeface.createFromAsset(getAssets(), "Aldo.ttf");
        typefaces[2] = Typeface.createFromAsset(getAssets(), "rabiohead.ttf");
        typefaces[3] = Typeface.createFromAsset(getAssets(), "Arcade.ttf");
        typefaces[4] = Typeface.createFromAsset(getAssets(), "ArmaliteRifle.ttf");
        typefaces[5] = Typeface.createFromAsset(getAssets(), "ArmWrestler.ttf");
        typefaces[6] = Typeface.createFromAsset(getAssets(), "WCManoNegraBta.otf");
        typefaces[7] = Typeface.createFromAsset(getAssets(), "blackjack.otf");
        typefaces[8] = Typeface.createFromAsset(getAssets(), "Bogotana.ttf");
        typefaces[9] = Typeface.createFromAsset(getAssets(), "Note_this.ttf");
        typefaces[10] = Typeface.createFromAsset(getAssets(), "Cafeta.ttf");
        typefaces[11] = Typeface.createFromAsset(getAssets(), "CarbonBlock.ttf");
        typefaces[12] = Typeface.createFromAsset(getAssets(), "Cartoonist-Hand.ttf");
        typefaces[13] = Typeface.createFromAsset(getAssets(), "Caviar-Dreams.ttf");
        typefaces[14] = Typeface.createFromAsset(getAssets(), "CaviarDreams.ttf");
        typefaces[15] = Typeface.createFromAsset(getAssets(), "NEORS.ttf");


        fontLayout = findViewById(R.id.fontlayout);

        fontList = findViewById(R.id.listview1);

        // FontListAdapter reads fontStore in its constructor, so onCreate must create fontStore
        // before calling this method.
        fontList.setAdapter(new FontListAdapter(this, typefaces));
        fontList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    /* Font list with a check box per font */
    public class FontListAdapter extends ArrayAdapter<Typeface> {
        private Context context;
        private Typeface[] typefaces;

        public FontListAdapter(Context context, Typeface[] typefaces) {
            super(context, R.layout.listfont, typefaces);
            this.context = context;
            this.typefaces = typefaces;
            // Replaces the activity's selectedFonts with the saved keys; all rows' check boxes
            // share this list.
            selectedFonts = fontStore.load("Typeface");
        }

        CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag set in getView tells which font row the box belongs to.
                int position = (Integer) buttonView.getTag();
                if (isChecked) {
                    if (!selectedFonts.contains("1.3" + position)) {
                        selectedFonts.add("1.3" + position);
                    }
                } else {
                    if (selectedFonts.contains("1.3" + position)) {
                        selectedFonts.remove("1.3" + position);
                    } else {
                        // Unchecking a font that was never selected saves nothing.
                        return;
                    }
                }
                // Every other change is saved at once, but the overlay only uses it on the next
                // needsRedraw pass, such as when back closes the font panel.
                fontStore.save("Typeface", selectedFonts);
            }
        };

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View rowView = inflater.inflate(R.layout.listfont, null, true);
            TextView textView = rowView.findViewById(R.id.txt);

            CheckBox checkBox = rowView.findViewById(R.id.imgchk);
            textView.setText("TypoGraphy");
            textView.setTypeface(typefaces[position]);
            checkBox.setTag(position);
            // The listener is attached before setChecked, so restoring a checked box calls it; the
            // contains test keeps that call from adding a second key, though it saves the list
            // again.
            checkBox.setOnCheckedChangeListener(checkListener);


            if (selectedFonts != null) {
                if (selectedFonts.contains("1.3" + position)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            return rowView;
        }
    }

    // Close the open panel, or display the alert dialog on tapping the back button
    @Override
    public void onBackPressed() {
        // Closes the first open panel in this order and stops there; only when no panel is open
        // does back offer to leave.
        if (colorPicker.getVisibility() == View.VISIBLE) {
            colorPicker.setVisibility(View.GONE);
        } else if (filterLayout.getVisibility() == View.VISIBLE) {
            filterLayout.setVisibility(View.GONE);
        } else if (overlayLayout.getVisibility() == View.VISIBLE) {
            overlayLayout.setVisibility(View.GONE);
        } else if (toolLayout.getVisibility() == View.VISIBLE) {
            toolLayout.setVisibility(View.GONE);
        } else if (wordLayout.getVisibility() == View.VISIBLE) {
            wordLayout.setVisibility(View.GONE);
            // Word and font edits reach the overlay only through a fresh pass, so closing either
            // of these panels starts one.
            needsRedraw = true;
            refreshPreview();
        } else if (fontLayout.getVisibility() == View.VISIBLE) {
            fontLayout.setVisibility(View.GONE);

            needsRedraw = true;
            refreshPreview();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
            builder.setMessage("Do you want to exit without Save?");
            builder.setIcon(R.drawable.icon_128);
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            // Runs the same ad step as after saving, but both outcomes return to
                            // Start instead of the share screen.
                            final Dialog adDialog = new Dialog(TypoGraphy.this, R.style.ADSCustomDialog);
                            adDialog.setContentView(R.layout.adload_dialog);
                            adDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            adDialog.show();
                            interstitialAd = new FullScreenAd(TypoGraphy.this);
                            interstitialAd.setAdUnitId(BannerHelper.interstitialAdUnitId);
                            AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
                            interstitialAd.loadAd(adRequest);
                            interstitialAd.setAdListener(new AdEventListener() {
                                @Override
                                public void onAdClosed() {
                                    adDialog.dismiss();
                                    startActivity(new Intent(TypoGraphy.this, Start.class));
                                    finish();
                                }

                                @Override
                                public void onAdFailedToLoad(int i) {
                                    adDialog.dismiss();
                                    startActivity(new Intent(TypoGraphy.this, Start.class));
                                    finish();
                                }

                                @Override
                                public void onAdLoaded() {
                                    interstitialAd.show();
                                }
                            });


                        }
                    });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The tool seek bar runs 0–255 for text opacity and starts from the last value used.
            case R.id.typography:
                filterLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                adjustMode = 1;
                toolSeekBar.setMax(255);
                toolSeekBar.setProgress(typographyAlpha);
                toolLayout.setVisibility(View.VISIBLE);
                toolName.setText("Typography");
                colorPicker.setVisibility(View.GONE);

                break;


            case R.id.effect:
                filterLayout.setVisibility(View.VISIBLE);
                overlayLayout.setVisibility(View.GONE);
                toolLayout.setVisibility(View.GONE);
                colorPicker.setVisibility(View.GONE);
                break;
            case R.id.word:
                filterLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                toolLayout.setVisibility(View.GONE);
                wordLayout.setVisibility(View.VISIBLE);

                // Reloads the saved set under the same lock as the passes and refills the defaults
                // when it is empty, so the panel and wordList match the preferences.
                synchronized (wordList) {
                    wordSetTemp = new HashSet<String>();
                    wordSet = prefs.getStringSet("wordlist", wordSetTemp);
                    if (wordSet != null && wordSet.size() == 0) {
                        defaultWords.add("Smile");
                        defaultWords.add("Happy");
                        defaultWords.add("Love");
                        wordSetTemp.addAll(defaultWords);
                        prefsEditor.putStringSet("wordlist", wordSetTemp);
                        prefsEditor.apply();
                        wordSet = prefs.getStringSet("wordlist", wordSetTemp);
                    }
                    if (wordList != null && wordList.size() > 0) {
                        wordList.clear();
                    }
                    wordList.addAll(wordSet);

                    words = new ArrayList<String>(wordSet);
                    wordAdapter = new WordListAdapter(TypoGraphy.this, words);
                    wordListView.setAdapter(wordAdapter);
                }
                colorPicker.setVisibility(View.GONE);
                break;
            case R.id.font:
                filterLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                toolLayout.setVisibility(View.GONE);
                fontLayout.setVisibility(View.VISIBLE);
                colorPicker.setVisibility(View.GONE);
                break;
            case R.id.overlay:
                filterLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.VISIBLE);
                toolLayout.setVisibility(View.GONE);
                colorPicker.setVisibility(View.GONE);

                break;
            case R.id.rotate:
                filterLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                toolLayout.setVisibility(View.GONE);
                // Each tap turns the whole stack by another 90 degrees; captureView applies the
                // angle when saving.
                mainLayout.setRotation(mainLayout.getRotation() + 90);
                colorPicker.setVisibility(View.GONE);
                break;
            case R.id.contrast:
                filterLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                adjustMode = 2;
                // The range 0–200 maps to a contrast factor from 0 to 2.
                toolSeekBar.setMax(200);
                toolSeekBar.setProgress(contrastValue);
                toolLayout.setVisibility(View.VISIBLE);
                toolName.setText("Contrast");
                colorPicker.setVisibility(View.GONE);
                break;
            case R.id.color:
                colorPicker.setVisibility(View.VISIBLE);
                filterLayout.setVisibility(View.GONE);
                overlayLayout.setVisibility(View.GONE);
                toolLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.typography);

        AdsInitializer.initialize(this, new OnAdsInitializedListener() {
            @Override
            public void onInitialized(InitStatus initializationStatus) {
            }
        });
        adContainer = findViewById(R.id.ad_view_container);
        adView = new BannerView(this);
        adView.setAdUnitId(BannerHelper.bannerAdUnitId);
        adContainer.addView(adView);
        loadBannerAd();

        colorPicker = findViewById(R.id.picker);
        int[] colors = {
                Color.BLACK,
                Color.DKGRAY,
                Color.WHITE,
                Color.RED,
                Color.GREEN,
                Color.BLUE,
                Color.YELLOW,
                Color.CYAN,
                Color.GRAY,
                Color.LTGRAY,
                Color.MAGENTA,
        };
        colorPicker.setColors(colors);
        colorPicker.setSelectedColor(Color.BLACK);
        colorPicker.setOnColorChangedListener(new ColorChangeListener() {
            @Override
            public void onColorChanged(final int color) {
                // The new colour applies only to text drawn from now on, so a fresh pass is
                // started.
                textColor = colorPicker.getColor();
                needsRedraw = true;
                refreshPreview();
            }
        });
        textColor = colorPicker.getColor();
        // The preferences must exist before the word lists, the font views and the preview passes
        // below, all of which read the saved words or fonts.
        prefs = getSharedPreferences("word", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        wordList = new ArrayList<>();
        fontStore = new FontStore(this);
        fontNames = fontStore.load("Typeface");
        wordSetTemp = new HashSet<String>();
        // On first run an empty saved set is seeded with the three default words, so the first
        // preview has words to draw.
        wordSet = prefs.getStringSet("wordlist", wordSetTemp);
        if (wordSet != null && wordSet.size() == 0) {
            defaultWords.add("Smile");
            defaultWords.add("Happy");
            defaultWords.add("Love");
            wordSetTemp.addAll(defaultWords);
            prefsEditor.putStringSet("wordlist", wordSetTemp);
            prefsEditor.apply();
            wordSet = prefs.getStringSet("wordlist", wordSetTemp);
        }
        wordList.addAll(wordSet);

        words = new ArrayList<String>(wordSet);

        // Fonts load before any preview pass, because every pass indexes typefaces.
        initFontViews();
        toolName = findViewById(R.id.toolname);
        toolClose = findViewById(R.id.toolclose);
        toolLayout = findViewById(R.id.toollayout);
        toolSeekBar = findViewById(R.id.seekbar);
        toolClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolLayout.setVisibility(View.GONE);
            }
        });
        mainLayout = findViewById(R.id.mainlayout);
        mainImage = findViewById(R.id.mainimage);
        filteredImage = findViewById(R.id.mainimage1);
        overlayMask = findViewById(R.id.overmask);


        progressBar = findViewById(R.id.progress);


        BitmapFactory.Options op = new BitmapFactory.Options();
        op.inMutable = true;

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int h = metrics.heightPixels;
        int w = metrics.widthPixels;

        //source Bitmap loaded from the path passed in the intent
        sourceBitmap = BitmapLoader.getInstance().loadScaledBitmap(
                getIntent().getStringExtra("path"), w, h - 200);

        // The overlay is a transparent bitmap of the photo's size; the photo itself was loaded
        // with the screen width and the height less 200 pixels as its bounds.
        overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.trans, op);
        overlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight(), true);

        RelativeLayout.LayoutParams mainLayoutParams = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
        RelativeLayout.LayoutParams filteredImageParams = (RelativeLayout.LayoutParams) filteredImage.getLayoutParams();
        FrameLayout.LayoutParams mainImageParams = (FrameLayout.LayoutParams) mainImage.getLayoutParams();
        FrameLayout.LayoutParams overlayMaskParams = (FrameLayout.LayoutParams) overlayMask.getLayoutParams();

        // The frame, both image views and the mask all take the photo's pixel size, so they line
        // up exactly when stacked.
        mainLayoutParams.height = sourceBitmap.getHeight();
        mainLayoutParams.width = sourceBitmap.getWidth();


        mainImageParams.height = sourceBitmap.getHeight();
        mainImageParams.width = sourceBitmap.getWidth();

        filteredImageParams.height = sourceBitmap.getHeight();
        filteredImageParams.width = sourceBitmap.getWidth();

        overlayMaskParams.height = sourceBitmap.getHeight();
        overlayMaskParams.width = sourceBitmap.getWidth();

        mainImage.setLayoutParams(mainImageParams);
        filteredImage.setLayoutParams(filteredImageParams);
        overlayMask.setLayoutParams(overlayMaskParams);
        mainLayout.setLayoutParams(mainLayoutParams);

        // Canvas needs a mutable bitmap, so the passes only start when the overlay can be drawn
        // on. needsRedraw is still false here, so each of the three passes paints over a copy of
        // the overlay the one before it left.
        if (overlayBitmap.isMutable()) {
            // The three tasks queue on AsyncTask's serial executor and paint on the overlay one
            // after another.
            for (int i = 0; i <= 2; i++) {
                new PreviewTask().execute();
            }
        }


        initFilterViews();
        initOverlayViews();
        initWordViews();
        // Waits for a running pass, so the overlay shown is a finished one, which later passes
        // copy rather than draw on.
        synchronized (wordList) {
            mainImage.setImageBitmap(overlayBitmap);
        }

        // View alpha 0.4 fades the whole text layer; the typography seek bar later sets the
        // separate 0–255 image alpha, and the two combine.
        mainImage.setAlpha(0.4f);
        filteredImage.setImageBitmap(sourceBitmap);

        typographyButton = findViewById(R.id.typography);
        effectButton = findViewById(R.id.effect);
        wordButton = findViewById(R.id.word);
        fontButton = findViewById(R.id.font);
        overlayButton = findViewById(R.id.overlay);
        rotateButton = findViewById(R.id.rotate);
        contrastButton = findViewById(R.id.contrast);
        colorButton = findViewById(R.id.color);

        typographyButton.setOnClickListener(this);
        effectButton.setOnClickListener(this);
        wordButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        overlayButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);
        contrastButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);

        // Starts at contrastValue 50, a factor of 0.5 plus 1 per channel, so a channel at 200
        // shows as 101.
        filteredImage.setImageBitmap(adjustContrast(sourceBitmap, contrastValue / 100.0f, 1.0f));
        toolSeekBar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Only user drags take effect; the setProgress calls in onClick, which restore a
                // tool's value, are ignored.
                if (!fromUser) {
                    return;
                }
                if (adjustMode == 1) {

                    // A value of 0 is skipped, so this bar cannot make the text layer fully
                    // invisible, and the last non-zero value stays in place.
                    if (value == 0) {
                        return;
                    }
                    typographyAlpha = value;
                    mainImage.setAlpha(value);
                } else if (adjustMode == 2) {
                    // Values 0 and 1 are skipped. Each accepted value is rebuilt from sourceBitmap
                    // (for example, 150 gives a factor of 1.5), so it replaces any filter result
                    // shown in filteredImage.
                    if (value == 1 || value == 0) {
                        return;
                    }
                    contrastValue = value;
                    filteredImage.setImageBitmap(adjustContrast(sourceBitmap, contrastValue / 100.0f, 1.0f));
                }
            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        defaultItem = menu.findItem(R.id.defaultchange);
        refreshItem = menu.findItem(R.id.refresh);
        shareItem = menu.findItem(R.id.share);
        saveItem = menu.findItem(R.id.save);


        return true;
    }

    /**
     * Queues two passes: with needsRedraw set, the first starts a new overlay and the second
     * paints over it.
     */
    private void refreshPreview() {
        for (int i = 0; i <= 1; i++) {
            new PreviewTask().execute();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.refresh:
            // Both items redraw from scratch, which gives new random placement and reloads the
            // words and fonts.
            case R.id.defaultchange:
                needsRedraw = true;
                refreshPreview();
                break;

            case R.id.save:
                saveImage();
                break;

            case android.R.id.home:
                // The toolbar's up arrow acts like back, so it closes an open panel first.
                onBackPressed();
                break;
        }
        return true;
    }

    protected MenuItem defaultItem, refreshItem, saveItem, shareItem;
}
