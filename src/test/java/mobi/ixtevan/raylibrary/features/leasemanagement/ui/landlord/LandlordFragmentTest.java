/*
 * Tests the landlord dashboard, which LandlordFragment shows inside FragmentContainerActivity. The
 * first test waits for the counts and the overdue revenue from the stub server, then follows units
 * into LeaseManagementActivity's units list and a unit into its page, checking the query the list
 * sends. The second makes the server fail and expects the empty revenue state. Screens here are
 * opened with the application context, so their intents are read from the application's queue by
 * passing null to started.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.texts;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment;

@RunWith(RobolectricTestRunner.class)
public class LandlordFragmentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The landlord tile's dashboard counts units and issues and sums the overdue invoices; units open the units list, a unit its page. */
    @Test
    public void theDashboardShowsCountsAndRevenueAndOpensTheUnits() {
        // Opening with the application context is why the next line reads the application's queue
        // with a null from.
        FragmentContainerActivity.openFragment(app, new LandlordFragment());
        FragmentContainerActivity container = started(null, FragmentContainerActivity.class);
        View dashboard = shown(container, LandlordFragment.class).requireView();
        // The whole counter line is matched, so a change in the seeded units or the string format
        // breaks this check.
        String units = "1 vacant units of 2";
        // Counts and the invoice summary may arrive from separate calls, so the wait covers both
        // before the rest is read.
        assertTrue(waitFor(() -> texts(dashboard).contains(units) && texts(dashboard).contains(app.getString(R.string.one_invoice))));
        assertTrue(texts(dashboard).contains("1 unresolved issues"));
        // The text list is the failure message, so a missing revenue figure shows what the
        // dashboard did display.
        assertTrue(texts(dashboard).toString(), texts(dashboard).contains("GBP 2000.0"));

        dashboard.findViewById(R.id.units).performClick();
        // The units tile starts the host from the container activity itself, so that activity's
        // queue is read.
        LeaseManagementActivity host = started(container, LeaseManagementActivity.class);
        RecyclerWithLoaderView list = shown(host, LandlordUnitsFragment.class).requireView().findViewById(R.id.recycler);
        assertTrue(waitFor(() -> texts(list).contains("Unit 5A")));
        // The units list asks the server only for units without an active lease, which the
        // has_active_lease=0 query shows.
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Landlord/GetUnits") && s.contains("has_active_lease=0")));

        list.getRecyclerView().getChildAt(0).performClick();
        // The unit page is read from the application's queue, the same way the dashboard's own
        // container was found.
        FragmentContainerActivity unitPage = started(null, FragmentContainerActivity.class);
        UnitBuildingFragment unit = shown(unitPage, UnitBuildingFragment.class);
        assertTrue(texts(unitPage.getWindow().getDecorView()).toString(), texts(unitPage.getWindow().getDecorView()).contains("Unit 5A"));
        // The result is not asserted; the call only lets the page reach the resumed state before
        // the test ends.
        waitFor(() -> unit.isResumed());
    }

    @Test
    public void aFailingServerShowsTheEmptyRevenueState() {
        // Set before the dashboard opens, so every call it makes fails and the revenue section
        // falls back to its empty state.
        server.failWith = 500;
        FragmentContainerActivity.openFragment(app, new LandlordFragment());
        View dashboard = shown(started(null, FragmentContainerActivity.class), LandlordFragment.class).requireView();
        assertTrue(waitFor(() -> dashboard.findViewById(R.id.emptyRevenueState).getVisibility() == View.VISIBLE));
    }
}
