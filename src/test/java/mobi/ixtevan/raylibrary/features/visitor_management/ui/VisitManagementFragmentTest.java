/*
 * Opens the visit list, and then the admin's variant, inside the shared fragment container against
 * the seeded domain. The helpers open and rows locate the started container, the fragment shown in
 * it and the RecyclerView inside the loader wrapper. The first test switches the toggle between
 * the upcoming, pending and past tabs and opens a row's details. The second compares the admin's
 * list and shows that a failing server leaves an empty list with the no-data label.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.admin.AdminVisitManagementFragment;
import mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details.VisitDetailsFragment;

@RunWith(RobolectricTestRunner.class)
public class VisitManagementFragmentTest extends ServerTest {

    /**
     * The Robolectric application is the context that openFragment needs in order to start the
     * container activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private View open(VisitManagementFragment fragment) {
        FragmentContainerActivity.openFragment(app, fragment);
        // openFragment only starts the container. The started container is looked up, and the view
        // of the fragment shown in it is returned.
        return shown(started(null, FragmentContainerActivity.class), fragment.getClass()).requireView();
    }

    private static RecyclerView rows(View screen) {
        // The visits list sits inside RecyclerWithLoaderView, so the inner RecyclerView is
        // unwrapped for counts and texts.
        return ((RecyclerWithLoaderView) screen.findViewById(R.id.visitsRecycler)).getRecyclerView();
    }

    /** The visit_management tile lists the user's visits by tab; a card opens the visit with its visitors. */
    @Test
    public void theVisitsAreListedByTabAndOpenTheirDetails() throws Exception {
        // Domain data must be synced before opening, since the lists load from the seeded domain.
        syncSeededDomain();
        View screen = open(new VisitManagementFragment());
        // The default tab shows exactly one seeded visit, VST-601.
        assertTrue(waitFor(() -> rows(screen).getAdapter().getItemCount() == 1));
        assertTrue(texts(rows(screen)).contains("VST-601"));
        ((MaterialButtonToggleGroup) screen.findViewById(R.id.toggleButton)).check(R.id.pendingButton);
        // Each tab change reloads the list, so every code is awaited, not read at once.
        assertTrue(waitFor(() -> texts(rows(screen)).contains("VST-602")));
        ((MaterialButtonToggleGroup) screen.findViewById(R.id.toggleButton)).check(R.id.pastButton);
        assertTrue(waitFor(() -> texts(rows(screen)).contains("VST-603")));

        // The first row after switching to the past tab is the one opened, and its details must
        // name a visitor.
        rows(screen).getChildAt(0).performClick();
        View details = shown(started(null, FragmentContainerActivity.class), VisitDetailsFragment.class).requireView();
        assertTrue(waitFor(() -> texts(details).toString().contains("Pat Lee")));
    }

    /** The admin's visitors tile lists every host's visits; a failing server leaves the list empty. */
    @Test
    public void theAdminSeesEveryHostsVisitsAndAFailingServerNone() throws Exception {
        syncSeededDomain();
        View admin = open(new AdminVisitManagementFragment());
        // The admin's list shows two visits, where the user's default tab shows one, because it
        // covers every host.
        assertTrue(waitFor(() -> rows(admin).getAdapter().getItemCount() == 2));

        // From here every server reply is a 500 error.
        server.failWith = 500;
        View failed = open(new VisitManagementFragment());
        // This condition never holds, so waitFor runs until it gives up. That gives the failing
        // load time to finish before the list is checked as empty.
        waitFor(() -> false);
        assertEquals(0, rows(failed).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, failed.findViewById(R.id.noDataText).getVisibility());
    }
}
