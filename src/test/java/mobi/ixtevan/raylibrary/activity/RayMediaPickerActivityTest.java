/*
 * Drives the media picker from the screens that start it, through each source it offers and back
 * to the caller. Every test taps a caller's add view and builds the picker from the intent it
 * started for result. It then picks a chooser row and plays the activities the picker starts
 * (gallery, camera, preview) by feeding recorded intents back through receiveResult. The helpers
 * rely on Robolectric's queue of started-for-result intents: get takes an entry off and peek
 * leaves it, so they must run in the order the picker starts things. Results are checked on the
 * stub server's lists and on the caller after handBack.
 */
package mobi.ixtevan.raylibrary.activity;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.home;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.muxer.BufferInfo;
import androidx.media3.muxer.Mp4Muxer;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import backend.StartApp;
import backend.StubServer;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.features.feed.post_feed.PostFeedActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment;

/**
 * The media picker as its callers start it: edit profile's add-image (gallery photo uploaded, delete), the new
 * post's add-media (camera photo, gallery video), an invoice's proof of payment (a file).
 */
@RunWith(RobolectricTestRunner.class)
public class RayMediaPickerActivityTest extends ServerTest {

    /**
     * The Robolectric application, for cache files, permissions, strings and the package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reseed() {
        // Runs after every test: the stub server is reseeded from stub-seed-leases.json, since the
        // invoice test adds an attachment to invoice 8202.
        server.seedFile("stub-seed-leases.json");
    }

    @Before
    public void signedIn() {
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        // Only the media reads are granted here; the camera permission is left to askedForCamera,
        // so both a grant and a denial can be tested.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Taps the caller's add view: the picker it starts (for result), shown. */
    private static RayMediaPickerActivity picker(Activity caller, int add) {
        caller.findViewById(add).performClick();
        // Takes the entry off the caller's queue, so a later call sees the next request.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        // setup runs create, start and resume, so whatever the picker shows or starts on opening
        // has happened when this returns.
        return Robolectric.buildActivity(RayMediaPickerActivity.class, started).setup().get();
    }

    /** The picker's result handed back to the caller that started it, as Android does when it finishes. */
    private static void handBack(Activity caller, RayMediaPickerActivity picker) {
        // A result is handed back only once the picker has finished, which is when Android
        // delivers it.
        assertTrue(picker.isFinishing());
        // The picker's own intent is the one the caller started, which lets the caller's shadow
        // pair the result with the original request code.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Picks the chooser row (dialog list or bottom sheet), as the user taps it. */
    private static void choose(int row) {
        Dialog shown = ShadowDialog.getLatestDialog();
        // A dialog list is clicked with position and id both equal to row; a bottom sheet row is
        // found by tag, and since row is autoboxed to an Integer, the row's tag must equal that
        // Integer.
        if (shown instanceof AlertDialog) ((AlertDialog) shown).getListView().performItemClick(null, row, row);
        else shown.findViewById(R.id.llSheet).findViewWithTag(row).performClick();
    }

    /** Hands the caller's started activity (for result) the result it gives, as Android would. */
    private static void answer(Activity caller, int resultCode, Intent data) {
        // Takes the caller's next started-for-result entry and delivers the given result against
        // its intent; data may be null, as in the camera test.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, resultCode, data);
    }

    /** The picker's preview (752) of the image, accepted. */
    private static void accept(RayMediaPickerActivity picker) {
        // Peeked rather than taken, so the entry is still queued when answer takes it below.
        assertEquals(752, shadowOf(picker).peekNextStartedActivityForResult().requestCode);
        // The preview is built from the same peeked intent, so it holds the image the picker
        // handed it.
        GalleryPreview preview = Robolectric.buildActivity(GalleryPreview.class,
                shadowOf(picker).peekNextStartedActivityForResult().intent).setup().get();
        preview.findViewById(R.id.button_accept).performClick();
        // The result the preview set on accept goes back to the picker under request 752.
        answer(picker, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
    }

    /** Writes an 8x8 photo, as a camera or the gallery writes it. */
    private static void photo(OutputStream out) {
        // An 8x8 JPEG at quality 90; the camera test later checks the width of 8 in the picker's
        // copy.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** Edit profile as the account tab opens it, with the gallery's answer to its picker ready. */
    private EditProfileActivity profile(File picked) throws IOException {
        // The file must be complete before the gallery answer points at it, hence the write and
        // close before the activity is built.
        try (FileOutputStream out = new FileOutputStream(picked)) {
            photo(out);
        }
        return Robolectric.buildActivity(EditProfileActivity.class,
                new Intent(app, EditProfileActivity.class).putExtra("arg_is_input", true)).setup().get();
    }

    /** The new post as the feed's add button opens it. */
    private PostFeedActivity post() {
        return Robolectric.buildActivity(PostFeedActivity.class, new Intent(app, PostFeedActivity.class)).setup().get();
    }

    /** The picker's result handed to the new post: one more media thumbnail shows. */
    private static void addedTo(PostFeedActivity post, RayMediaPickerActivity picker) {
        ViewGroup media = post.findViewById(R.id.images_container);
        // Counted before the hand-back, so exactly one new thumbnail must appear.
        int before = media.getChildCount();
        handBack(post, picker);
        assertEquals(before + 1, media.getChildCount());
    }

    @Test
    public void aGalleryPhotoIsUploadedAndHandedBackThenDeleted() throws Exception {
        // Despite the variable's name, the file holds a JPEG, as photo writes.
        File png = new File(app.getCacheDir(), "picked.jpg");
        EditProfileActivity profile = profile(png);
        RayMediaPickerActivity picker = picker(profile, R.id.relativeLayout_add_image);
        choose(1); // choose photo
        // the gallery answers the picker's request 760 with the photo; the preview of the copy is accepted
        answer(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload count before accepting; the new entry is then read at index before.
        int before = server.list("media_uploads").size();
        accept(picker);
        // The picker finishes only after the upload answers, so it is polled with waitFor.
        assertTrue(waitFor(picker::isFinishing));
        assertEquals(before + 1, server.list("media_uploads").size());
        JsonObject upload = server.list("media_uploads").get(before).getAsJsonObject();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The server path recorded for the upload must come back as path_server, and what the stub
        // recorded as the image must begin with file:upload-.
        assertEquals(upload.get("path").getAsString(), result.getStringExtra("path_server"));
        assertTrue(upload.get("image").getAsString().startsWith("file:upload-"));

        // Once the hand-back sets an image, DELETE joins the profile's dialog items.
        handBack(profile, picker);
        // an image is set: the next picker offers delete, which takes it off again
        assertTrue(profile.getDialogItems().contains(RayMediaPickerActivity.MediaAction.DELETE.getValue()));
        // A second picker from the same add view, which now offers delete as row 2.
        RayMediaPickerActivity again = picker(profile, R.id.relativeLayout_add_image);
        choose(2); // delete photo
        // Delete answers with the delete flag; the default of false makes a missing extra fail.
        assertTrue(shadowOf(again).getResultIntent().getBooleanExtra("delete", false));
        handBack(profile, again);
        // Handing back the delete result removes DELETE from the next chooser.
        assertFalse(profile.getDialogItems().contains(RayMediaPickerActivity.MediaAction.DELETE.getValue()));
    }

    @Test
    public void aFailedUploadCancelsThePick() throws Exception {
        File png = new File(app.getCacheDir(), "picked.jpg");
        RayMediaPickerActivity picker = picker(profile(png), R.id.relativeLayout_add_image);
        choose(1);
        answer(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // Set after the gallery answer, so only the upload that accept triggers meets the 500.
        server.failWith = 500;
        accept(picker);
        // the server error is told in a dialog; closing it cancels the pick
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().isShowing()));
        // While the error dialog is up, the picker stays open.
        assertFalse(picker.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(waitFor(picker::isFinishing));
        // Dismissing the dialog finishes the picker with RESULT_CANCELED, so the caller gets no
        // image.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
    }

    /** The picker asks for the camera (500), not allowed yet; the user answers. */
    private static void askedForCamera(RayMediaPickerActivity picker, int answer) {
        // Robolectric records the permission request as a started-for-result entry with code 500;
        // taking it here leaves the camera intent next on the queue.
        assertEquals(500, shadowOf(picker).getNextStartedActivityForResult().requestCode);
        String[] camera = {Manifest.permission.CAMERA};
        assertArrayEquals(camera, shadowOf(picker).getLastRequestedPermission().requestedPermissions);
        // The answer is delivered by calling onRequestPermissionsResult directly with the single
        // result given.
        picker.onRequestPermissionsResult(500, camera, new int[]{answer});
    }

    /** What the device's camera app answers: image capture, as a default activity. */
    private static IntentFilter camera() {
        // The capture intent is implicit, and implicit activity intents resolve only to filters
        // that carry CATEGORY_DEFAULT.
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    @Test
    public void aCameraPhotoIsAllowedTakenAndAddedToTheNewPost() throws Exception {
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        // Registering a camera activity with this filter lets the picker's capture intent resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, camera());
        PostFeedActivity post = post();
        RayMediaPickerActivity picker = picker(post, R.id.add_image);
        choose(0); // take photo, from the bottom sheet
        // Granted before the answer, so any check the picker makes after the callback also sees
        // the camera allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        askedForCamera(picker, PackageManager.PERMISSION_GRANTED);
        // the camera (113) writes its photo into the output the picker gave it
        assertEquals(113, shadowOf(picker).peekNextStartedActivityForResult().requestCode);
        // The address the picker passed under EXTRA_OUTPUT; the test writes the photo there
        // itself.
        Uri output = shadowOf(picker).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // left open: closing a ParcelFileDescriptor under Robolectric needs java.io opened to it (--add-opens)
        photo(app.getContentResolver().openOutputStream(output));
        // No data intent is sent, as the photo is already at the output address.
        answer(picker, Activity.RESULT_OK, null);
        accept(picker);

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // The default of 0 makes a missing type fail.
        assertEquals(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue(), result.getIntExtra("type", 0));
        // Decoding the returned path must give the 8-pixel-wide photo, so the picker's copy holds
        // the camera's bytes.
        assertEquals(8, BitmapFactory.decodeFile(result.getStringExtra("path")).getWidth());
        addedTo(post, picker);
    }

    @Test
    public void aCameraNotAllowedIsTold() {
        RayMediaPickerActivity picker = picker(post(), R.id.add_image);
        choose(0);
        askedForCamera(picker, PackageManager.PERMISSION_DENIED);
        // The toast carries the camera permission text formatted with the app's name.
        assertEquals(app.getString(R.string.permission__to_send_image_allow_v1_camera, AppConfig.appName), ShadowToast.getTextOfLatestToast());
        // A denial leaves the picker open.
        assertFalse(picker.isFinishing());
    }

    /**
     * A 3 s mp4 with a sound track only (AAC, 44.1 kHz stereo): clipping from 1 s re-encodes a picture track, which
     * needs the device's codecs and OpenGL that Robolectric lacks, while the sound track is passed through.
     */
    private static void mp4(File into) throws Exception {
        try (FileOutputStream out = new FileOutputStream(into)) {
            // The muxer writes straight into the file stream, with a single AAC track.
            Mp4Muxer muxer = new Mp4Muxer.Builder(out).build();
            // Stereo AAC at 44 100 Hz; the initialization bytes go in as given.
            int track = muxer.addTrack(new Format.Builder().setSampleMimeType(MimeTypes.AUDIO_AAC).setChannelCount(2)
                    .setSampleRate(44_100).setInitializationData(List.of(new byte[]{0x12, 0x10})).build());
            for (int i = 0; i < 130; i++) { // 1024 samples a frame
                // A frame of 1024 samples lasts 1024 / 44 100 s, about 23 220 µs, so frame i is
                // stamped i × 23 220 µs; 130 frames end near 3 018 600 µs, about 3 s. Each sample
                // is 64 zero bytes flagged as a key frame.
                muxer.writeSampleData(track, ByteBuffer.wrap(new byte[64]), new BufferInfo(i * 23_220L, 64, C.BUFFER_FLAG_KEY_FRAME));
            }
            // Closing the muxer completes the mp4 before the stream is closed.
            muxer.close();
        }
    }

    @Test
    public void aGalleryVideoIsClippedAndAddedToTheNewPost() throws Exception {
        File video = new File(app.getCacheDir(), "garden.mp4");
        mp4(video);
        PostFeedActivity post = post();
        RayMediaPickerActivity picker = picker(post, R.id.add_image);
        choose(2); // choose video
        answer(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // Clipping completes later, so the picker is polled until it finishes.
        assertTrue(waitFor(picker::isFinishing));

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(RayMediaPickerActivity.MediaAction.VIDEO_GALLERY.getValue(), result.getIntExtra("type", 0));
        File clipped = new File(result.getStringExtra("path"));
        // Non-empty and shorter than the source, as clipping from 1 s keeps about 2 of its 3 s.
        assertTrue(clipped.length() > 0 && clipped.length() < video.length());
        // the length the device's metadata reader finds in the 2 s clip, which the post checks
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(post, Uri.parse(clipped.getPath())),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The hand-back happens inside addedTo, after the duration is in place.
        addedTo(post, picker);
    }

    @Test
    public void aFileIsCopiedAndUploadedAsAnInvoicesProofOfPayment() throws Exception {
        androidx.fragment.app.FragmentActivity home = home();
        // Opens invoice 8202 from the home screen through the lease activity's static opener.
        LeaseManagementActivity.openLandlordInvoice(home, 8202);
        LeaseManagementActivity host = started(home, LeaseManagementActivity.class);
        PaymentDetailsFragment details = shown(host, PaymentDetailsFragment.class);
        // The payment details show their content only once loaded, so the action waits until it is
        // visible.
        assertTrue(waitFor(() -> details.requireView().findViewById(R.id.content).getVisibility() == View.VISIBLE));
        // The proof-of-payment action is invoked on the fragment directly instead of through a
        // tap.
        details.onActionClicked("ACTION_ADD_PROOF_OF_PAYMENT");
        shown(host, UploadInvoiceDocumentsFragment.class);
        // addProofOfPayment is looked up on the host activity, so the upload fragment's view must
        // already be attached to it.
        RayMediaPickerActivity picker = picker(host, R.id.addProofOfPayment);
        choose(2); // select file
        File receipt = new File(app.getCacheDir(), "receipt.pdf");
        // A small file starting with a PDF header; only its bytes are compared with the copy.
        Files.write(receipt.toPath(), "%PDF-1.4 receipt".getBytes());
        answer(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));

        // The picker answers with the path of its own copy of the picked file.
        File copy = new File(shadowOf(picker).getResultIntent().getStringExtra("path"));
        assertArrayEquals(Files.readAllBytes(receipt.toPath()), Files.readAllBytes(copy.toPath()));
        // Handing back the copy is what leads the upload fragment to send it to the invoice.
        handBack(host, picker);
        JsonObject invoice = StubServer.find(server.list("invoices"), "id", "8202");
        // The attachment arrives later, so the stub's invoice is polled until it holds exactly
        // one.
        assertTrue(waitFor(() -> invoice.has("attachments") && invoice.getAsJsonArray("attachments").size() == 1));
        // The attachment is named after the picker's copy, not after receipt.pdf.
        assertEquals(copy.getName(), invoice.getAsJsonArray("attachments").get(0).getAsJsonObject().get("file_name").getAsString());
    }
}
