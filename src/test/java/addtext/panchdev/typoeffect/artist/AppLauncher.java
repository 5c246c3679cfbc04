/*
 * A Robolectric test that walks through the app's screens, starting from its launcher activity.
 * Each pass builds the activity named by the current intent through setup, idles the main looper,
 * and draws the decor view to a PNG. The next started activity then becomes the new intent. The
 * loop ends when no activity was started, or when the started intent names no component, as an
 * implicit pick intent would.
 */
package addtext.panchdev.typoeffect.artist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: Robolectric plays Android, the host. It starts the activity that the
 * manifest's MAIN/LAUNCHER intent names, then each activity that the app starts in turn, printing
 * each screen's activity and writing a picture of it under target/screens/, until the app starts
 * none.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File screens = new File("target/screens");
        // Screens are written relative to the working directory; mkdirs does nothing if the folder
        // already exists.
        screens.mkdirs();
        for (int screen = 1; intent != null && intent.getComponent() != null; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idling runs posted work, so screens that start their successor from a handler are
            // caught as well.
            shadowOf(Looper.getMainLooper()).idle();
            View window = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(picture));
            // For example, a second screen of class Start is saved as 2-Start.png.
            File file = new File(screens, screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + screen + ": " + type.getName() + " (" + file + ")");
            // Only the first activity this screen started is followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }
}
