/*
 * Checks the two image viewers under Robolectric against a stub server. Before each test, the
 * seeded account signs in from the launcher and a 12x6 PNG is written to the app's cache folder.
 * Every test then looks for the width of 12 in the bitmap a viewer shows, so a blank or
 * placeholder image fails. The zoom screen is reached through its static openImage, with the
 * signed-in activity as the caller. The preview is built directly from an intent that carries the
 * file path.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;

/** The image viewers: the zoom screen opened as its callers open it, and the full-screen preview. */
@RunWith(RobolectricTestRunner.class)
public class ImageZoomInOutActivityTest extends ServerTest {

    /**
     * The Robolectric application, used for the cache folder, string lookups and the shadow that
     * records started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private File png;
    /**
     * The activity left on screen after sign-in; openImage starts the zoom screen from it.
     */
    private android.app.Activity main;

    @Before
    public void signedInWithAPhoto() throws Exception {
        // Signing in first gives openImage a live activity to start from, as the app's callers
        // have.
        main = StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        png = new File(app.getCacheDir(), "shown.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The width of 12 differs from the height of 6, so a decode that swapped the sides
            // would fail the width checks below.
            Bitmap.createBitmap(12, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void theZoomScreenShowsItsTitleAndImage() {
        // as a highlight card opens its image (HighlightsAdapter), here with the address of a file on the device
        ImageZoomInOutActivity.openImage(main, R.string.highlight, Uri.fromFile(png).toString());
        // The cast throws ClassCastException if openImage started any other activity.
        ImageZoomInOutActivity zoom = (ImageZoomInOutActivity) StartApp.next();
        // The title, passed as a string resource, must appear among the texts visible in the zoom
        // screen's window.
        assertTrue(StartApp.visibleTexts(zoom.getWindow().getDecorView()).contains(app.getString(R.string.highlight)));
        ImageView image = zoom.findViewById(R.id.touch_image_view);
        // Polled with waitFor, as the drawable may be set after the screen starts; it must be a
        // BitmapDrawable whose bitmap is the 12-pixel-wide test image.
        assertTrue(waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 12));
    }

    @Test
    public void anEmptyAddressOpensNothing() {
        ImageZoomInOutActivity.openImage(main, R.string.highlight, "");
        // The application shadow recorded no intent, so openImage started nothing for an empty
        // address.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void thePreviewShowsALocalFile() {
        // The preview gets the file's absolute path under path, with is_local set to true.
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, new Intent(app, ImagePreviewActivity.class)
                .putExtra("path", png.getAbsolutePath()).putExtra("is_local", true)).setup().get();
        ImageView image = preview.findViewById(R.id.imageView_main_image);
        // Unlike the zoom screen, the image is checked right after setup with no waiting, so the
        // preview must set the local bitmap during setup.
        assertEquals(12, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // Tapping textView_ex must finish the preview.
        preview.findViewById(R.id.textView_ex).performClick();
        assertTrue(preview.isFinishing());
    }
}
