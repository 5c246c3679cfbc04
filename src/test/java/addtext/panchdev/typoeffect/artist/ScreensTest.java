/*
 * Robolectric tests of the screens around the editor: Splash, Start, MyCreationActivity and
 * ShareActivity. Each test builds an activity, performs clicks, and checks the next started
 * intent, the toasts and whether the screen is finishing. Photos are written as small PNG files.
 * ShareActivity gets its input through AppState, filled in before it is built, as the editor's
 * save would fill it.
 */
package addtext.panchdev.typoeffect.artist;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import addtext.panchdev.typoeffect.artist.Splesh.MyCreationActivity;
import addtext.panchdev.typoeffect.artist.Splesh.ShareActivity;
import addtext.panchdev.typoeffect.artist.ads.Start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppState;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The main looper is idled first so that posted starts are seen. getNextStartedActivity
     * removes the intent it returns, so each call yields the next start in order, or null.
     */
    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Writes a 40 x 30 all-blue PNG. The width of 40 lets a test recognise this picture after it
     * has been decoded elsewhere.
     */
    private static File savePhoto(File folder, String name) throws Exception {
        folder.mkdirs();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * AppState is filled before the build because setup runs create, start and resume within the
     * build.
     */
    private static ShareActivity shareScreenFor(File image) throws Exception {
        AppState.sharedImagePath = image.getPath();
        AppState.sharedBitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(ShareActivity.class).setup().get();
    }

    /** Registers an app whose share activity, by that class name, takes what ShareActivity sends. */
    private static ComponentName install(String packageName, String shareActivity) throws Exception {
        // Three registrations are needed for an implicit image ACTION_SEND to resolve to this
        // component: the package, the activity, and a filter with the image type and the DEFAULT
        // category. Implicit activity queries require the DEFAULT category.
        ComponentName component = new ComponentName(packageName, shareActivity);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packageManager).installPackage(info);
        shadowOf(packageManager).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addDataType("image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(packageManager).addIntentFilterForActivity(component, filter);
        return component;
    }

    @Test
    public void splashOpensStartWhenTheAdFails() {
        // Under Robolectric the splash is expected to go straight on to Start and finish itself.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(Start.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void startHandsThePickedPhotoToTheEditor() throws Exception {
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        start.findViewById(R.id.pick).performClick();
        // The click must produce a GET_CONTENT intent for images, which receiveResult answers
        // below.
        Intent pick = next(start);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        File photo = savePhoto(start.getFilesDir(), "chosen.png");
        // A file URI goes through the same openInputStream path. The byte comparison proves the
        // copy is exact.
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent edit = next(start);
        assertEquals(TypoGraphy.class.getName(), edit.getComponent().getClassName());
        assertArrayEquals(Files.readAllBytes(photo.toPath()),
                Files.readAllBytes(new File(edit.getStringExtra("path")).toPath()));

        // A cancelled pick, or one that cannot be read, opens nothing.
        shadowOf(start).receiveResult(pick, Activity.RESULT_CANCELED, null);
        // A URI for a file that does not exist makes openInputStream fail, so the toast is shown.
        // The null check below covers both this case and the cancelled result.
        shadowOf(start).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(photo + ".gone"))));
        assertNull(next(start));
        assertEquals("Cannot open this photo", ShadowToast.getTextOfLatestToast());

        start.findViewById(R.id.mycreation).performClick();
        assertEquals(MyCreationActivity.class.getName(), next(start).getComponent().getClassName());
    }

    @Test
    public void myCreationListsTheSavedFilesAndATapSharesOne() throws Exception {
        // The file goes in the creation folder under external storage.
        File saved = savePhoto(new File(Environment.getExternalStorageDirectory(), AppState.folderName), "Typo1.jpg");
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        GridView grid = creations.findViewById(R.id.grv_mycreation);
        assertEquals(1, grid.getAdapter().getCount());
        // With one file present, the empty-folder image is hidden.
        assertEquals(View.GONE, creations.findViewById(R.id.img_mycreation).getVisibility());

        // A tap must set AppState.sharedImagePath to the tapped file before starting
        // ShareActivity. The test then builds ShareActivity itself, because Robolectric does not
        // launch the started intent.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertEquals(ShareActivity.class.getName(), next(creations).getComponent().getClassName());
        assertEquals(saved.getPath(), AppState.sharedImagePath);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Bitmap shown = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_Share)).getDrawable()).getBitmap();
        // A width of 40 shows that the screen displays the tapped file's picture.
        assertEquals(40, shown.getWidth());
    }

    @Test
    public void myCreationShowsTheEmptyMessageAndItsBackControlFinishes() {
        // Relies on no creation having been written under external storage in this test.
        MyCreationActivity creations = Robolectric.buildActivity(MyCreationActivity.class).setup().get();
        assertEquals(0, ((GridView) creations.findViewById(R.id.grv_mycreation)).getAdapter().getCount());
        assertEquals(View.VISIBLE, creations.findViewById(R.id.img_mycreation).getVisibility());
        // The view with id image acts as the back control and must finish the screen.
        creations.findViewById(R.id.image).performClick();
        assertTrue(creations.isFinishing());
    }

    @Test
    public void shareMoreOffersTheFileToAChooser() throws Exception {
        File image = savePhoto(new File(Environment.getExternalStorageDirectory(), "x"), "a.png");
        ShareActivity share = shareScreenFor(image);
        share.findViewById(R.id.iv_Share_More).performClick();
        Intent chooser = next(share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent is wrapped in the chooser's EXTRA_INTENT, and its stream must be the
        // file URI of the shared image path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sharingToAMissingAppSaysSo() throws Exception {
        // No package is installed for these targets, so each click must only show a toast.
        // Instagram and WhatsApp start nothing, which the null check confirms.
        ShareActivity share = shareScreenFor(new File("/sdcard/a.png"));
        share.findViewById(R.id.iv_Insta).performClick();
        assertEquals("Instagram App is not installed", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.iv_whatsandroid).performClick();
        assertEquals("Whatsapp application is not installed.", ShadowToast.getTextOfLatestToast());
        assertNull(next(share));
        // Facebook says so too, then leaves for Start.
        share.findViewById(R.id.iv_facebook).performClick();
        assertEquals("facebook App is not installed", ShadowToast.getTextOfLatestToast());
        // Unlike the others, the Facebook branch also starts Start after its toast.
        assertEquals(Start.class.getName(), next(share).getComponent().getClassName());
    }

    @Test
    public void sharingToAnInstalledAppSendsItTheFile() throws Exception {
        File image = new File("/sdcard/a.png");
        // Each fake app registers one activity that accepts image sends, so the share intents
        // resolve to exactly these components.
        ComponentName instagram = install("com.instagram.android", "com.instagram.share.ShareHandler");
        ComponentName whatsapp = install("com.whatsapp", "com.whatsapp.ContactPicker");
        ComponentName facebook = install("com.facebook.katana", "com.facebook.composer.ShareHandler");
        // A device knows the type of a .png file; Robolectric's type map starts empty.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
        ShareActivity share = shareScreenFor(image);
        share.findViewById(R.id.iv_Insta).performClick();
        Intent sent = next(share);
        assertEquals(instagram, sent.getComponent());
        assertEquals(Uri.fromFile(image), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        share.findViewById(R.id.iv_whatsandroid).performClick();
        sent = next(share);
        assertEquals(whatsapp, sent.getComponent());
        assertEquals(Uri.fromFile(image), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        share.findViewById(R.id.iv_facebook).performClick();
        // Facebook starts two activities, the send and then Start. The first is read without
        // idling, the second through next.
        sent = shadowOf(share).getNextStartedActivity();
        assertEquals(facebook, sent.getComponent());
        assertEquals(Uri.fromFile(image), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Start.class.getName(), next(share).getComponent().getClassName());
    }

    @Test
    public void homeGoesBackToStart() throws Exception {
        ShareActivity share = shareScreenFor(new File("/sdcard/a.png"));
        share.findViewById(R.id.txtHome).performClick();
        // Home starts Start and finishes the share screen.
        assertEquals(Start.class.getName(), next(share).getComponent().getClassName());
        assertTrue(share.isFinishing());
    }
}
