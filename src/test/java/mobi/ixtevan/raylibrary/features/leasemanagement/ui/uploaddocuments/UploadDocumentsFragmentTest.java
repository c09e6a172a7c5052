/*
 * Checks that a lease's requested document can be uploaded from the documents screen, opened on
 * lease 501 by calling onActionClicked with ACTION_OPEN_DOCUMENTS. The file picker is never run:
 * its intent is taken from the shadow activity and answered with a temporary file's path. The stub
 * server's first lease entry is then read to see the upload.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploaddocuments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;

@RunWith(RobolectricTestRunner.class)
public class UploadDocumentsFragmentTest extends LeaseScreens {

    /** The lease's documents row lists the requested document; a picked file is uploaded for it. */
    @Test
    public void aPickedFileIsUploadedForTheRequestedDocument() throws Exception {
        LeaseFragment lease = leaseScreen(501);
        androidx.fragment.app.FragmentActivity host = lease.requireActivity();
        lease.onActionClicked("ACTION_OPEN_DOCUMENTS");
        UploadDocumentsFragment documents = shown(host, UploadDocumentsFragment.class);
        ViewGroup rows = documents.requireView().findViewById(R.id.documentsContainer);
        // Exactly one row is expected, the single requested document "ID copy".
        assertTrue(waitFor(() -> rows.getChildCount() == 1));
        assertTrue(texts(rows).toString(), texts(rows).toString().contains("ID copy"));

        // The row's upload_file view starts the picker for a result.
        rows.getChildAt(0).findViewById(R.id.upload_file).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        File file = new File(Files.createTempDirectory("lease").toFile(), "passport.pdf");
        // The file is written so that the path sent back in the result names a file that exists.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        // The test takes the first document of the first stored lease as the one just uploaded.
        JsonObject stored = server.list("leases").get(0).getAsJsonObject().getAsJsonArray("lease_documents").get(0).getAsJsonObject();
        // Status 1 marks the document as uploaded, and its file_name must keep the picked file's
        // name.
        assertTrue(waitFor(() -> stored.get("status").getAsInt() == 1));
        assertEquals("passport.pdf", stored.get("file_name").getAsString());
    }
}
