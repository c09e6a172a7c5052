/*
 * Drives LeaseManagementActivity through its entry points: the lease_management home tile, the
 * marketplace mode, and the marketplace's requests screen. Each test opens a mode from a plain
 * home activity, captures the started host with started, then finds the live fragment with shown
 * and waits for server data to reach the views. Requests buttons start other activities whose
 * extras carry the forms feature, read through FormsArgs. The last test sets the stub server to
 * fail and checks the marketplace's empty state.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.home;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.forms.ui.FormsArgs;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.AllSubmissionsFragment;
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.myrequests.MarketplaceRequestsFragment;
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper;

@RunWith(RobolectricTestRunner.class)
public class LeaseManagementActivityTest extends ServerTest {

    /** The lease_management home tile opens the host, which shows the user's first lease from the server. */
    @Test
    public void theLeaseTileOpensTheHostWithTheUsersLease() throws Exception {
        // The tile lookup below needs the seeded domain to be active, so the sync comes first.
        syncSeededDomain();
        FragmentActivity home = home();
        FeatureActionHelper.openFeature(home, DomainManager.getActiveDomain().getFeatureByName("lease_management"));
        LeaseManagementActivity host = started(home, LeaseManagementActivity.class);
        LeaseFragment lease = shown(host, LeaseFragment.class);
        assertNotNull(lease);
        // The badge only shows once a lease is bound, so the lessee check below reads loaded data
        // rather than a placeholder.
        assertTrue(waitFor(() -> lease.requireView().findViewById(R.id.statusBadge).getVisibility() == View.VISIBLE));
        // The text list is the failure message, so a missing lessee name shows what the screen did
        // display.
        assertTrue(texts(lease.requireView()).toString(), texts(lease.requireView()).contains("Ada Stone"));
    }

    /** The marketplace tile's mode lists the stored units; its requests screen opens the booking and viewing requests with their features. */
    @Test
    public void theMarketplaceListsItsUnitsAndOpensMyRequests() throws Exception {
        androidx.fragment.app.FragmentActivity home = home();
        syncSeededDomain();
        LeaseManagementActivity.openMode(home, LeaseManagementActivity.MODE.MARKETPLACE);
        LeaseManagementActivity host = started(home, LeaseManagementActivity.class);
        MarketplaceFragment market = shown(host, MarketplaceFragment.class);
        RecyclerWithLoaderView list = market.requireView().findViewById(R.id.recycler);
        // Waiting for one unit is enough to know the list has loaded; the second unit is then
        // checked without waiting.
        assertTrue(waitFor(() -> texts(list).contains("Loft 9")));
        assertTrue(texts(list).contains("Unit 5A"));

        market.requireView().findViewById(R.id.myRequestsButton).performClick();
        MarketplaceRequestsFragment requests = shown(host, MarketplaceRequestsFragment.class);
        requests.requireView().findViewById(R.id.btnMyBookings).performClick();
        // The booking intent is only inspected, never built into an activity, and reading it
        // removes it from the queue, so the next started call sees the viewing-requests launch.
        assertEquals("booking_requests", FormsArgs.INSTANCE.feature(
                org.robolectric.Shadows.shadowOf(host).getNextStartedActivity().getExtras()).getName());
        requests.requireView().findViewById(R.id.btnMyViewingRequests).performClick();
        // Viewing requests open MySubmissionsActivity, whose fragment gets the feature through its
        // arguments, not through intent extras.
        MySubmissionsActivity mine = started(host, MySubmissionsActivity.class);
        AllSubmissionsFragment submissions = shown(mine, AllSubmissionsFragment.class);
        assertEquals("viewing_requests", FormsArgs.INSTANCE.feature(submissions.getArguments()).getName());
        assertTrue(texts(mine.getWindow().getDecorView()).contains("Viewing requests"));
    }

    @Test
    public void aFailingMarketplaceShowsNoItems() {
        androidx.fragment.app.FragmentActivity home = home();
        // Set before the host opens, so the marketplace's first load already fails.
        server.failWith = 500;
        LeaseManagementActivity.openMode(home, LeaseManagementActivity.MODE.MARKETPLACE);
        MarketplaceFragment market = shown(started(home, LeaseManagementActivity.class), MarketplaceFragment.class);
        RecyclerWithLoaderView list = market.requireView().findViewById(R.id.recycler);
        String none = RuntimeEnvironment.getApplication().getString(R.string.no_items_found);
        // The failure ends in the same no_items_found text an empty list would show, not a
        // separate error message.
        assertTrue(waitFor(() -> none.equals(list.getErrorText())));
    }
}
