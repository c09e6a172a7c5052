package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;

/** Edit profile's add-image (request 781) runs the media picker: a gallery photo uploaded and handed back, then deleted. */
@RunWith(RobolectricTestRunner.class)
public class RayMediaPickerActivityTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() {
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Edit profile as the account tab opens it, its add-image tapped: the picker it starts, shown. */
    private RayMediaPickerActivity picker(EditProfileActivity profile) {
        profile.findViewById(R.id.relativeLayout_add_image).performClick();
        ShadowActivity.IntentForResult started = shadowOf(profile).peekNextStartedActivityForResult();
        assertEquals(781, started.requestCode);
        return Robolectric.buildActivity(RayMediaPickerActivity.class, started.intent).setup().get();
    }

    /** Picks the chooser row, as the user taps it. */
    private static void choose(int row) {
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        rows.performItemClick(null, row, row);
    }

    /** Hands the caller's started activity (for result) the result it gives, as Android would. */
    private static void answer(Activity caller, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        shadowOf(caller).receiveResult(started.intent, resultCode, data);
    }

    @Test
    public void aGalleryPhotoIsUploadedAndHandedBackThenDeleted() throws Exception {
        File png = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(app, EditProfileActivity.class).putExtra("arg_is_input", true)).setup().get();
        RayMediaPickerActivity picker = picker(profile);
        choose(1); // choose photo
        // the gallery answers the picker's request 760 with the photo
        answer(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // the picker's preview of the copy: accepted
        ShadowActivity.IntentForResult preview = shadowOf(picker).peekNextStartedActivityForResult();
        assertEquals(752, preview.requestCode);
        GalleryPreview accept = Robolectric.buildActivity(GalleryPreview.class, preview.intent).setup().get();
        accept.findViewById(R.id.button_accept).performClick();
        int before = server.list("media_uploads").size();
        answer(picker, shadowOf(accept).getResultCode(), shadowOf(accept).getResultIntent());
        assertTrue(waitFor(picker::isFinishing));
        assertEquals(before + 1, server.list("media_uploads").size());
        JsonObject upload = server.list("media_uploads").get(before).getAsJsonObject();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(upload.get("path").getAsString(), result.getStringExtra("path_server"));
        assertTrue(upload.get("image").getAsString().startsWith("file:upload-"));

        answer(profile, Activity.RESULT_OK, result);
        // an image is set: the next picker offers delete, which takes it off again
        assertTrue(profile.getDialogItems().contains(RayMediaPickerActivity.MediaAction.DELETE.getValue()));
        RayMediaPickerActivity again = picker(profile);
        choose(2); // delete photo
        assertTrue(again.isFinishing());
        assertTrue(shadowOf(again).getResultIntent().getBooleanExtra("delete", false));
        answer(profile, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        assertFalse(profile.getDialogItems().contains(RayMediaPickerActivity.MediaAction.DELETE.getValue()));
    }

    @Test
    public void aFailedUploadCancelsThePick() throws Exception {
        File png = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditProfileActivity profile = Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(app, EditProfileActivity.class).putExtra("arg_is_input", true)).setup().get();
        RayMediaPickerActivity picker = picker(profile);
        choose(1);
        answer(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        GalleryPreview accept = Robolectric.buildActivity(GalleryPreview.class,
                shadowOf(picker).peekNextStartedActivityForResult().intent).setup().get();
        accept.findViewById(R.id.button_accept).performClick();
        server.failWith = 500;
        answer(picker, shadowOf(accept).getResultCode(), shadowOf(accept).getResultIntent());
        // the server error is told in a dialog; closing it cancels the pick
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(picker.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(waitFor(picker::isFinishing));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }
}
