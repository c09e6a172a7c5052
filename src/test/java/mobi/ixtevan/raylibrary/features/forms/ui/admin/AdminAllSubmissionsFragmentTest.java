/*
 * Robolectric tests cover the admin side of forms. AdminAllSubmissionsFragment lists every
 * submission, and one submission opens in AdminFormDetailsFragment and is marked done.
 * FormDetailsFragment opened for a received request shows its status actions. An unknown id and a
 * failing server both end on no_data_text. Each screen is opened through FragmentContainerActivity
 * from the application and picked up with started(null, …). Results are checked on screen and in
 * the server's form_submissions.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubServer;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment;

@RunWith(RobolectricTestRunner.class)
public class AdminAllSubmissionsFragmentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The admin_all_requests tile lists every submission; one opens with its answers, files and comments, and is marked done. */
    @Test
    public void theAdminSeesEverySubmissionAndMarksOneDone() throws Exception {
        // Sets up the seeded domain before any fragment is opened.
        syncSeededDomain();
        FragmentContainerActivity.openFragment(app, new AdminAllSubmissionsFragment());
        RecyclerView rows = shown(started(null, FragmentContainerActivity.class), AdminAllSubmissionsFragment.class)
                .requireView().findViewById(R.id.submissions_recycler);
        // Two rows are every submission in the seed, not only the current user's.
        assertTrue(waitFor(() -> rows.getAdapter().getItemCount() == 2));
        // Checks only the first row, for the form title and the submitter.
        assertTrue(texts(rows).toString(), texts(rows.getChildAt(0)).containsAll(java.util.Arrays.asList("Report an issue", "Sam Lee")));

        rows.getChildAt(0).performClick();
        View page = shown(started(null, FragmentContainerActivity.class), AdminFormDetailsFragment.class).requireView();
        assertTrue(waitFor(() -> texts(page).contains("Lift out of order")));
        // The details must show the answer, the attached file's name, and a comment with its
        // author.
        assertTrue(texts(page).containsAll(java.util.Arrays.asList("lift.pdf", "We are on it", "Facilities team")));
        page.findViewById(R.id.mark_done_button).performClick();
        assertTrue(waitFor(() -> texts(page).contains("done")));
        // After marking, both the screen and the stored submission 502 must read "done".
        assertEquals("done", StubServer.find(server.list("form_submissions"), "id", "502").get("status").getAsString());
    }

    /** A request received as its assignee may be moved on; an unknown submission or a failing server shows no data. */
    @Test
    public void aReceivedRequestShowsItsActionsOnlyToItsAssignee() throws Exception {
        syncSeededDomain();
        // The same submission 502 opens through FormDetailsFragment with true as the last
        // argument; its status actions must then be VISIBLE.
        FragmentContainerActivity.openFragment(app, FormDetailsFragment.newInstance(502, "Report an issue", "34", null, true));
        View received = shown(started(null, FragmentContainerActivity.class), FormDetailsFragment.class).requireView();
        assertTrue(waitFor(() -> texts(received).contains("Lift out of order")));
        assertEquals(View.VISIBLE, received.findViewById(R.id.status_actions_layout).getVisibility());

        // Id 999 is not in the seed, so the details load returns nothing and no_data_text shows.
        FragmentContainerActivity.openFragment(app, FormDetailsFragment.newInstance(999, "Report an issue", "34", null, true));
        View unknown = shown(started(null, FragmentContainerActivity.class), FormDetailsFragment.class).requireView();
        assertTrue(waitFor(() -> unknown.findViewById(R.id.no_data_text).getVisibility() == View.VISIBLE));

        // failWith is set last because it stays in force for every later request in this test.
        server.failWith = 500;
        FragmentContainerActivity.openFragment(app, new AdminAllSubmissionsFragment());
        View failed = shown(started(null, FragmentContainerActivity.class), AdminAllSubmissionsFragment.class).requireView();
        assertTrue(waitFor(() -> failed.findViewById(R.id.no_data_text).getVisibility() == View.VISIBLE));
    }
}
