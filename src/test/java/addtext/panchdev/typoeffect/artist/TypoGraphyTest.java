/*
 * Robolectric tests of the TypoGraphy editor, which is built from a one-colour 200 x 150 PNG
 * passed by path, as Start does. AsyncTasks run their background work at once on the calling
 * thread. Their results are posted to the main looper and arrive only when idle runs, so most
 * steps idle before checking. The checks read the bitmaps shown in the editor's views, the word
 * set in the "word" preferences, the font list in FontStore, toasts, dialogs and started intents.
 */
package addtext.panchdev.typoeffect.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import addtext.panchdev.typoeffect.artist.Splesh.ShareActivity;
import addtext.panchdev.typoeffect.artist.ads.Start;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;
import unnamed.FontStore;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TypoGraphyTest {
    /**
     * Every pixel of the source photo has this colour; the filter and contrast checks derive their
     * expected numbers from it.
     */
    private static final int PHOTO = Color.rgb(200, 100, 50);

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private TypoGraphy editor;

    @Before
    public void startWithAPhoto() throws Exception {
        // Runnable::run executes doInBackground synchronously, but onPostExecute is still posted
        // to the main looper, which the pass test relies on.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor = startWithAPhoto(200, 150);
    }

    private TypoGraphy startWithAPhoto(int width, int height) throws Exception {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        File file = temp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Setup runs create, start and resume, and the idle lets the first preview pass deliver
        // its result.
        TypoGraphy started = Robolectric.buildActivity(TypoGraphy.class, new Intent().putExtra("path", file.getPath())).setup().get();
        idle();
        return started;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Whether the pixel is opaque and has the colour's red, green and blue. */
    private static boolean isOpaque(int pixel, int color) {
        // An alpha above 200 admits nearly opaque anti-aliased edges; only red, green and blue are
        // compared exactly.
        return Color.alpha(pixel) > 200 && (pixel & 0xFFFFFF) == (color & 0xFFFFFF);
    }

    /** How many opaque pixels of the bitmap have the colour's red, green and blue. */
    private static int opaquePixels(Bitmap bitmap, int color) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (isOpaque(bitmap.getPixel(x, y), color)) {
                    count++;
                }
            }
        }
        return count;
    }

    /** The longest row of opaque black pixels in the bitmap. */
    private static int longestBlackRun(Bitmap bitmap) {
        int longest = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            int run = 0;
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // A run resets on any other pixel and at the start of each row.
                run = isOpaque(bitmap.getPixel(x, y), Color.BLACK) ? run + 1 : 0;
                longest = Math.max(longest, run);
            }
        }
        return longest;
    }

    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at one point, 10 ms apart, form a single tap for any GestureDetector
        // that reads these events.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void tapItem(RecyclerView list, int position) {
        // Scrolling first lays out the item; otherwise findViewByPosition returns null for
        // off-screen positions.
        list.scrollToPosition(position);
        idle();
        View item = list.getLayoutManager().findViewByPosition(position);
        touch(list, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f);
    }

    private void click(int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    private Set<String> storedWords() {
        // Returns null if the editor has written no word set.
        return editor.getSharedPreferences("word", 0).getStringSet("wordlist", null);
    }

    private void addWord(String word) {
        editor.editText.setText(word);
        // The click adds the word synchronously; callers idle when list rows must be laid out.
        editor.addButton.performClick();
    }

    @Test
    public void previewPaintsTheWordsAndRefreshStartsAFreshOverlay() {
        // The overlay shown in mainImage has the photo's 200-pixel width and contains black words.
        // The default words are Smile, Happy and Love.
        Bitmap overlay = shown(editor.mainImage);
        assertEquals(200, overlay.getWidth());
        assertTrue(opaquePixels(overlay, Color.BLACK) > 0);
        assertEquals(new HashSet<>(Arrays.asList("Smile", "Happy", "Love")), storedWords());

        // Refresh must replace the bitmap object rather than repaint it in place.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        idle();
        assertTrue(shown(editor.mainImage) != overlay);
        assertTrue(opaquePixels(shown(editor.mainImage), Color.BLACK) > 0);
    }

    @Test
    public void aPassDrawsOffTheShownOverlayAndShowsItWhenDone() {
        Bitmap overlay = shown(editor.mainImage);
        Bitmap before = overlay.copy(Bitmap.Config.ARGB_8888, false);
        // Right after execute nothing shown has changed, because onPostExecute waits for idle.
        // Afterwards a new bitmap holds more black than before, so each pass adds to what is
        // already shown.
        editor.new PreviewTask().execute();
        assertTrue(before.sameAs(overlay));
        idle();
        assertTrue(shown(editor.mainImage) != overlay);
        assertTrue(opaquePixels(shown(editor.mainImage), Color.BLACK) > opaquePixels(before, Color.BLACK));
    }

    @Test
    public void aPhotoLargerThanTheScreenIsScaledDownKeepingItsAspect() throws Exception {
        // The screen is 320 x 470, and the photo may take its width and its height less 200.
        TypoGraphy large = startWithAPhoto(1000, 500);
        // The bound is 320 x 270, so scale = min(320 / 1000, 270 / 500) = 0.32. The 1000 x 500
        // photo becomes 320 x 160, and the layout and overlay take the same size.
        assertEquals(320, large.sourceBitmap.getWidth());
        assertEquals(160, large.sourceBitmap.getHeight());
        assertEquals(320, large.mainLayout.getWidth());
        assertEquals(160, shown(large.mainImage).getHeight());
    }

    @Test
    public void colourPickRepaintsTheWordsInThatColour() {
        click(R.id.color);
        assertEquals(View.VISIBLE, editor.colorPicker.getVisibility());
        // Red is the fourth of the eleven colours.
        touch(editor.colorPicker, editor.colorPicker.getWidth() * 3.5f / 11, 10);
        // x = width * 3.5 / 11 maps to cell (int) 3.5 = 3 in LineColorPicker, the middle of that
        // cell. Afterwards no black word pixel may remain.
        assertEquals(Color.RED, editor.textColor);
        assertTrue(opaquePixels(shown(editor.mainImage), Color.RED) > 0);
        assertEquals(0, opaquePixels(shown(editor.mainImage), Color.BLACK));
    }

    @Test
    public void wordsPanelAddsOnlyNewWords() {
        click(R.id.word);
        assertEquals(View.VISIBLE, editor.wordLayout.getVisibility());
        // Empty text and a lone space are both rejected, and a word already in the set is refused.
        addWord("");
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        addWord(" ");
        assertEquals("Please Enter Text", ShadowToast.getTextOfLatestToast());
        addWord("Smile");
        assertEquals("Already Added", ShadowToast.getTextOfLatestToast());
        addWord("Good day");
        // The test expects the stored entry for "Good day" exactly as written here, and the
        // adapter count rises to four.
        assertEquals(new HashSet<>(Arrays.asList("Smile", "Happy", "Love", "Good1.3day")), storedWords());
        assertEquals(4, editor.wordListView.getAdapter().getCount());
    }

    @Test
    public void wordsPanelDeletesTheTappedWordAndClearsAll() {
        click(R.id.word);
        addWord("Sun");
        addWord("Moon");
        idle();
        // There are five rows: the three defaults plus Sun and Moon. Each round deletes the word
        // in row row, expects four to remain, then adds the word back so five are present for the
        // next round.
        for (int row = 0; row < 5; row++) {
            View rowView = editor.wordListView.getChildAt(row);
            String word = ((TextView) rowView.findViewById(R.id.txt)).getText().toString();
            rowView.findViewById(R.id.img).performClick();
            idle();
            assertFalse(word + " deleted", storedWords().contains(word));
            assertEquals(4, storedWords().size());
            addWord(word);
            idle();
        }
        // Clear empties both the stored set and the list adapter.
        editor.clearButton.performClick();
        assertTrue(storedWords().isEmpty());
        assertEquals(0, editor.wordListView.getAdapter().getCount());
    }

    @Test
    public void fontChecksAreStoredAndShownAgain() {
        click(R.id.font);
        assertEquals(View.VISIBLE, editor.fontLayout.getVisibility());
        CheckBox font2 = editor.fontList.getAdapter().getView(2, null, editor.fontList).findViewById(R.id.imgchk);
        CheckBox font5 = editor.fontList.getAdapter().getView(5, null, editor.fontList).findViewById(R.id.imgchk);
        // Checking 2 and 5, then unchecking 2, must leave exactly the one stored entry shown.
        font2.setChecked(true);
        font5.setChecked(true);
        font2.setChecked(false);
        assertEquals(Arrays.asList("1.35"), new FontStore(editor).load("Typeface"));

        // A second editor started with the same intent reads the stored list back into its
        // checkboxes.
        TypoGraphy again = Robolectric.buildActivity(TypoGraphy.class, editor.getIntent()).setup().get();
        View row5 = again.fontList.getAdapter().getView(5, null, again.fontList);
        View row2 = again.fontList.getAdapter().getView(2, null, again.fontList);
        assertTrue(((CheckBox) row5.findViewById(R.id.imgchk)).isChecked());
        assertFalse(((CheckBox) row2.findViewById(R.id.imgchk)).isChecked());
    }

    @Test
    public void previewDrawsInTheCheckedFontOnly() {
        // Font 0 is a monospaced face whose "l" has a wide foot and top bar, so its rows of ink
        // run past 70 pixels; font 11 is a hairline face whose "l" is a thin stem.
        editor.getSharedPreferences("word", 0).edit().putStringSet("wordlist", new HashSet<>(Arrays.asList("l"))).apply();
        new FontStore(editor).save("Typeface", new ArrayList<>(Arrays.asList("1.311")));
        // Only the word "l" remains and the saved font list has been replaced before the refresh,
        // so the next pass reads both.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        idle();
        // A longest black run under 30 pixels rules out the wide-footed face.
        assertTrue(longestBlackRun(shown(editor.mainImage)) < 30);
    }

    @Test
    public void filterTapShowsTheFilteredPhotoAndNineTheSource() {
        click(R.id.effect);
        // Ten items: filters 0 to 8, plus UNFILTERED as 9.
        assertEquals(10, editor.filterRecycler.getAdapter().getItemCount());
        // Filter 2 is the negative.
        tapItem(editor.filterRecycler, 2);
        // The negative of rgb(200, 100, 50) is 255 - 200 = 55, 255 - 100 = 155 and 255 - 50 = 205.
        assertEquals(Color.rgb(55, 155, 205), shown(editor.filteredImage).getPixel(10, 10));
        tapItem(editor.filterRecycler, 9);
        // assertSame holds because applyFilter returns the source itself for UNFILTERED.
        assertSame(editor.sourceBitmap, shown(editor.filteredImage));
    }

    @Test
    public void overlayTapShowsItsBigImageAndZeroHidesIt() {
        click(R.id.overlay);
        tapItem(editor.overlayRecycler, 3);
        // Item 3 must show the bigoverlay3 drawable, and the seek bar's progress becomes the
        // mask's image alpha.
        assertEquals(View.VISIBLE, editor.overlayMask.getVisibility());
        assertEquals(R.drawable.bigoverlay3, shadowOf(editor.overlayMask.getDrawable()).getCreatedFromResId());
        editor.overlaySeekBar.setProgress(40);
        assertEquals(40, editor.overlayMask.getImageAlpha());
        // Item 0 is the no-overlay choice and hides the mask.
        tapItem(editor.overlayRecycler, 0);
        assertEquals(View.GONE, editor.overlayMask.getVisibility());
    }

    @Test
    public void rotateContrastAndTypographyToolsChangeThePicture() {
        click(R.id.rotate);
        click(R.id.rotate);
        // Two taps give 180 degrees, so each tap turns the picture by 90.
        assertEquals(180f, editor.mainLayout.getRotation(), 0f);

        // The listener is taken once, so the same listener must serve both the contrast and the
        // typography tools.
        SeekBar.OnSeekBarChangeListener userMoves = shadowOf(editor.toolSeekBar).getOnSeekBarChangeListener();
        click(R.id.contrast);
        assertEquals(View.VISIBLE, editor.toolLayout.getVisibility());
        assertEquals(200, editor.toolSeekBar.getMax());
        // With the photo's colour, 200 * 1.5 + 1 = 301 is capped at 255, 100 gives 151 and 50
        // gives 76.
        userMoves.onProgressChanged(editor.toolSeekBar, 150, true);
        // Each channel becomes channel * 1.5 + 1, at most 255.
        assertEquals(Color.rgb(255, 151, 76), shown(editor.filteredImage).getPixel(10, 10));
        // A change with fromUser false is ignored, so the pixel stays as it was.
        userMoves.onProgressChanged(editor.toolSeekBar, 20, false);
        assertEquals(Color.rgb(255, 151, 76), shown(editor.filteredImage).getPixel(10, 10));

        click(R.id.typography);
        assertEquals(255, editor.toolSeekBar.getMax());
        // Under typography, the 0 to 255 progress sets the overlay's image alpha directly.
        userMoves.onProgressChanged(editor.toolSeekBar, 90, true);
        assertEquals(90, editor.mainImage.getImageAlpha());
    }

    @Test
    public void saveWritesTheCreationAndOpensTheShareScreen() {
        // Save happens immediately: the file, AppState and the media broadcast are checked before
        // any idle, and only the start of the share screen needs one.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        File folder = new File(Environment.getExternalStorageDirectory(), AppState.folderName);
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertEquals(saved[0].getPath(), AppState.sharedImagePath);
        assertEquals(saved[0].getPath(), AppState.sharedPath);
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        // The saved picture has the photo's size of 200 x 150, and its pixel matches
        // AppState.sharedBitmap.
        assertEquals(200, image.getWidth());
        assertEquals(150, image.getHeight());
        assertEquals(image.getPixel(5, 5), AppState.sharedBitmap.getPixel(5, 5));
        List<Intent> broadcasts = shadowOf(editor.getApplication()).getBroadcastIntents();
        // The last broadcast must carry the saved file's URI.
        assertEquals(Uri.fromFile(saved[0]), broadcasts.get(broadcasts.size() - 1).getData());

        idle();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void aRotatedPictureIsSavedRotated() {
        click(R.id.rotate);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        Bitmap image = BitmapFactory.decodeFile(AppState.sharedImagePath);
        // One turn of 90 degrees swaps the saved sides to 150 x 200.
        assertEquals(150, image.getWidth());
        assertEquals(200, image.getHeight());
    }

    @Test
    public void aFailedWriteOpensNoShareScreen() throws Exception {
        // A plain file where the creation folder should be: the image cannot be written.
        assertTrue(new File(Environment.getExternalStorageDirectory(), AppState.folderName).createNewFile());
        // Counting broadcasts before and after shows that a failed write sends none.
        int broadcasts = shadowOf(editor.getApplication()).getBroadcastIntents().size();
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        idle();
        assertEquals(broadcasts, shadowOf(editor.getApplication()).getBroadcastIntents().size());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesOnePanelAPressThenAsksBeforeLeaving() {
        click(R.id.effect);
        click(R.id.color);
        // One back press must close the colour picker, the panel opened last.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.colorPicker.getVisibility());
        click(R.id.font);
        Bitmap overlay = shown(editor.mainImage);
        // Closing the font panel must redraw, so the shown bitmap changes.
        editor.onBackPressed();
        idle();
        assertEquals(View.GONE, editor.fontLayout.getVisibility());
        assertTrue("closing the font panel redraws", shown(editor.mainImage) != overlay);

        // With no panel open, back asks before leaving. The negative button keeps the editor open;
        // the positive one starts Start and finishes the editor.
        editor.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Start.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }
}
