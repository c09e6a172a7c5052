/*
 * Robolectric tests reach My bookings the way a user does: they open the coworking home through
 * CoworkingFragmentTest.open and tap the toolbar's right text. They then check the upcoming and
 * past tabs, one booking's details and cancelling that booking against the stub server. rows
 * collects every visible text under the view pager. findShown returns the list of whichever tab
 * fragment is currently resumed. Assertions pair on-screen text with the server's request log and
 * its stored bookings collection.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragmentTest;
import mobi.ixtevan.raylibrary.fragment.FeatureTileTest;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/** My bookings, from the coworking home's toolbar: upcoming and past tabs, one booking's details, cancelling it. */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsFragmentTest extends FeatureTileTest {

    /**
     * Uses the same seed as the home test, so the home list and the bookings come from one data
     * set.
     */
    @Override
    protected String[] seeds() {
        return new String[]{"stub-seed-coworking.json"};
    }

    static FragmentActivity openFromHome() {
        FragmentActivity home = CoworkingFragmentTest.open(new CoworkingFragment());
        // The toolbar belongs to the fragment hosted in R.id.container, so it is reached through
        // that fragment's view. The home list must load first so that the toolbar is in place.
        waitFor(() -> CoworkingFragmentTest.texts(home).contains("Hot Desk Zone"));
        ((RayToolbar) home.getSupportFragmentManager().findFragmentById(R.id.container).requireView()
                .findViewById(R.id.toolbar)).getRightText().performClick();
        // Returns the activity started by the toolbar tap, which is the bookings screen.
        return (FragmentActivity) StartApp.next();
    }

    static List<String> rows(FragmentActivity screen) {
        // Reads the whole pager, so a neighbouring tab that is laid out and VISIBLE can add its
        // rows too.
        return CoworkingFragmentTest.rowTexts(screen.findViewById(R.id.view_pager));
    }

    @Test
    public void upcomingAndPastBookingsAndCancellingOne() {
        FragmentActivity screen = openFromHome();
        waitFor(() -> rows(screen).contains("Team planning"));
        assertTrue(rows(screen).toString(), rows(screen).contains("Team planning"));
        // The upcoming tab loads first, and its request must carry is_upcoming=true.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /gw/resources/bookings") && r.contains("is_upcoming=true")));

        RecyclerView upcoming = findShown(screen);
        // Clicks the row found by its text, not by its index.
        for (int i = 0; i < upcoming.getChildCount(); i++) {
            if (CoworkingFragmentTest.rowTexts(upcoming.getChildAt(i)).contains("Team planning")) upcoming.getChildAt(i).performClick();
        }
        FragmentActivity details = (FragmentActivity) StartApp.next();
        waitFor(() -> CoworkingFragmentTest.texts(details).contains("Team planning") && details.findViewById(R.id.cancel_btn).isShown());
        // The booking id in the request path ties the details screen to the tapped row.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /gw/resources/bookings/702")));
        details.findViewById(R.id.cancel_btn).performClick();
        // The cancel button only opens a confirmation. The cancel request is sent once the
        // positive button is pressed.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !details.findViewById(R.id.cancel_btn).isShown());
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("PUT /gw/resources/bookings/702/cancel")));
        // The stored entry at index 1 is the cancelled booking, and its status must now read 3.
        assertEquals(3, server.list("coworking_bookings").get(1).getAsJsonObject().get("status").getAsInt());
        assertTrue(!details.findViewById(R.id.cancel_btn).isShown());

        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Index 1 selects the past tab, and its load must send is_upcoming=false.
        waitFor(() -> rows(screen).contains("Monday, 10 March 2025"));
        assertTrue(rows(screen).toString(), rows(screen).containsAll(List.of("Monday, 10 March 2025", "Meeting Room A")));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /gw/resources/bookings") && r.contains("is_upcoming=false")));
    }

    @Test
    public void withoutBookingsTheTabShowsNoData() {
        while (server.list("coworking_bookings").size() > 0) server.list("coworking_bookings").remove(0);
        FragmentActivity screen = openFromHome();
        // The null check covers the time before a tab's view is attached, when the no-data layout
        // cannot yet be found.
        waitFor(() -> screen.findViewById(R.id.no_data_layout) != null && screen.findViewById(R.id.no_data_layout).isShown());
        assertTrue(screen.findViewById(R.id.no_data_layout).isShown());
        assertEquals(0, findShown(screen).getChildCount());
    }

    private static RecyclerView findShown(FragmentActivity screen) {
        // Other tab fragments can exist without being resumed. Only the resumed
        // MyBookingCategoryFragment is taken, and every tab uses the same upcoming_recycler id.
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments()) {
            if (f instanceof MyBookingCategoryFragment && f.isResumed()) return ((mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView) f.requireView().findViewById(R.id.upcoming_recycler)).getRecyclerView();
        }
        // Fails the calling test with a message when no tab fragment is resumed.
        throw new AssertionError("no tab shown");
    }
}
