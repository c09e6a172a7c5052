/*
 * Checks the attachments screen. open builds one txt Attachment pointing at the server's media
 * path and opens DisplayAttachmentsFragment inside FragmentContainerActivity, and row returns the
 * first child of its attachments list. Tapping that row either downloads the file into the
 * attachment path and starts a VIEW intent for it through a content URI, or, when the download
 * fails, shows a toast, keeps no file and hides the loader again.
 */
package mobi.ixtevan.raylibrary.common.ui;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;
import mobi.ixtevan.raylibrary.constant.PathConstants;

@RunWith(RobolectricTestRunner.class)
public class DisplayAttachmentsFragmentTest extends ServerTest {

    /**
     * Application context, used to open the fragment and to read the expected failure string.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The id names the stored file and file_type gives its extension, so id 901 with type txt is
     * saved as 901.txt.
     */
    private FragmentContainerActivity open(int id, String name) throws Exception {
        Attachment attachment = new Attachment(new JSONObject().put("id", id).put("url", server.url("/media/" + name))
                .put("file_name", name).put("file_type", "txt"));
        FragmentContainerActivity.openFragment(app, DisplayAttachmentsFragment.newInstance("Contract and other attachments",
                Collections.singletonList(attachment)));
        // Returns the FragmentContainerActivity that openFragment asked to start, with the
        // fragment shown in it.
        return started(null, FragmentContainerActivity.class);
    }

    private static View row(FragmentContainerActivity screen) {
        // The first child of attachments_view is the row for the single attachment passed to
        // newInstance.
        return ((ViewGroup) shown(screen, DisplayAttachmentsFragment.class).requireView().findViewById(R.id.attachments_view)).getChildAt(0);
    }

    /** A lease's attachment row downloads the file from the server and opens it for viewing; a second tap opens the kept copy. */
    @Test
    public void anAttachmentIsDownloadedAndOpened() throws Exception {
        FragmentContainerActivity screen = open(901, "house-rules.txt");
        row(screen).performClick();
        // The download does not finish within the click, so the test polls until an activity start
        // has been recorded.
        assertTrue(waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is handed to the viewer as a content URI whose path ends in the id-based name,
        // not as a file URI.
        assertTrue(view.getData().toString().startsWith("content://com.belreren.mcsquared.provider/"));
        assertTrue(view.getData().toString().endsWith("/901.txt"));
        File file = new File(PathConstants.getAttachmentPath(), "901.txt");
        // The saved bytes must be exactly the text the server serves for house-rules.txt, read as
        // UTF-8.
        assertEquals("Quiet hours are from 10 pm to 7 am.", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));

        // With every response now failing, the second tap can open something only by using the
        // copy already kept on disk.
        server.failWith = 500;
        row(screen).performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    /** A file the server doesn't have shows the failure message, keeps no file and opens nothing. */
    @Test
    public void aFailedDownloadOpensNothing() throws Exception {
        // The server has no missing.txt, so this download fails.
        FragmentContainerActivity screen = open(902, "missing.txt");
        row(screen).performClick();
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        // The failure toast uses the sync-failed message string.
        assertEquals(app.getString(R.string.splash__sync_failed_message), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // No partial file is left under the id-based name, and the loader view is gone again.
        assertFalse(new File(PathConstants.getAttachmentPath(), "902.txt").exists());
        assertEquals(View.GONE, shown(screen, DisplayAttachmentsFragment.class).requireView().findViewById(R.id.loader).getVisibility());
    }
}
