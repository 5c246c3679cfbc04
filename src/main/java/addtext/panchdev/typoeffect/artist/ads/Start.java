/*
 * Offers two buttons: one asks any app that handles ACTION_GET_CONTENT for an image, and the other
 * opens MyCreationActivity. When a pick comes back, onActivityResult copies the picked content
 * into a single cache file and starts TypoGraphy with that file's path in the "path" extra. If the
 * copy fails, it logs the error, shows a toast and starts nothing.
 */
package addtext.panchdev.typoeffect.artist.ads;

import addtext.panchdev.typoeffect.artist.R;
import addtext.panchdev.typoeffect.artist.Splesh.MyCreationActivity;
import addtext.panchdev.typoeffect.artist.TypoGraphy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** The start screen: pick a photo to edit, or open the saved creations. */
public class Start extends Activity {
    static final int PICK_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start);
        findViewById(R.id.pick).setOnClickListener(view -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO));
        findViewById(R.id.mycreation).setOnClickListener(view ->
                startActivity(new Intent(this, MyCreationActivity.class)));
    }

    /** The editor reads a file path, so the picked photo is copied into a file of this app's. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, a different request code, or a result without a URI stops here and
        // nothing is started.
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The same cache name is reused, so each pick overwrites the copy from the previous one.
        File photo = new File(getCacheDir(), "picked_photo");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop. Both streams are
            // closed when the try block exits, so the editor is started only after the whole file
            // is written.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            Log.e("Start", "cannot read the picked photo", e);
            Toast.makeText(this, "Cannot open this photo", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, TypoGraphy.class).putExtra("path", photo.getPath()));
    }
}
