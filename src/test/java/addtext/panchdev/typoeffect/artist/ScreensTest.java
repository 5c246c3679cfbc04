package addtext.panchdev.typoeffect.artist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import addtext.panchdev.typoeffect.artist.ads.Start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static Intent next(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashOpensStartWhenTheAdFails() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(Start.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
