/*
 * Checks the control center tab's beacon list against the server's beacons data. Each test syncs
 * the seeded domain, opens ControlCenterTabFragment in a FragmentContainerActivity, and reads the
 * texts in beaconsContainer and the visibility of emptyText. The second test first swaps the
 * beacons list for an empty array and puts the original back in finally, even if an assert fails.
 * It then makes every response fail with 500.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterTabFragmentTest extends ServerTest {

    /**
     * The Robolectric application used as the context that starts the container activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the container activity with a new tab fragment. Returns that fragment's root view
     * once started finds the activity and shown finds the fragment in it.
     */
    private View open() {
        FragmentContainerActivity.openFragment(app, new ControlCenterTabFragment());
        return shown(started(null, FragmentContainerActivity.class), ControlCenterTabFragment.class).requireView();
    }

    /** The access screen lists the domain's beacons from the stand-in, each with its state. */
    @Test
    public void theDomainsBeaconsAreListedWithTheirState() throws Exception {
        syncSeededDomain();
        View screen = open();
        View rows = screen.findViewById(R.id.beaconsContainer);
        // Each beacon gives its name and then its state, so four strings mean two beacons.
        assertTrue(waitFor(() -> texts(rows).size() == 4));
        assertEquals(Arrays.asList("Main gate", "Locked", "Car park door", "Locked"), texts(rows));
        assertEquals(View.GONE, screen.findViewById(R.id.emptyText).getVisibility());
    }

    /** With no beacons, or a failing server, the empty text stays. */
    @Test
    public void noBeaconsOrAFailingServerLeaveTheEmptyText() throws Exception {
        syncSeededDomain();
        com.google.gson.JsonArray beacons = server.list("beacons");
        server.data.put("beacons", new com.google.gson.JsonArray());
        try {
            View empty = open();
            // Waits for the beacon request first, so the empty list has actually been served
            // before the screen is checked.
            assertTrue(waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("GetDomainBeacons"))));
            // The never-true wait lets the empty response be handled; a visible emptyText
            // afterwards shows the screen kept it.
            waitFor(() -> false);
            assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyText).getVisibility());
        } finally {
            server.data.put("beacons", beacons);
        }
        // From here on, the server fails every request of this test with 500.
        server.failWith = 500;
        View failed = open();
        waitFor(() -> false);
        assertEquals(View.VISIBLE, failed.findViewById(R.id.emptyText).getVisibility());
        // A failed load adds no rows at all to beaconsContainer.
        assertEquals(0, ((android.view.ViewGroup) failed.findViewById(R.id.beaconsContainer)).getChildCount());
    }
}
