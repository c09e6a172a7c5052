/*
 * Robolectric tests that start MainActivity, wait for its HomeFragment and check the home's
 * sections against the server's seeded domain, profile and bookings. The sections container is
 * read by position: highlights at 0, the next booking at 1, coworking categories at 2 and the
 * service tiles at 3, out of five children. AppConfig.hasCoworkingCategoriesInHome is a static
 * flag that the tests set and resetConfig clears after each test, so one test's value never
 * reaches the next. The tests also check the bell, a tile's click, and that destroying the
 * activity unregisters the home's push receiver.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;

/** Home as the main screen's first tab shows it: the synced domain's categories and the stand-in's booking. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends SignedInTest {

    /**
     * Polls the fragment manager until a HomeFragment with a created view appears; the one-element
     * array lets the lambda store the result, since it can only capture effectively final locals.
     * If several match, the last one in the list is returned.
     */
    public static HomeFragment openHome(MainActivity main) {
        HomeFragment[] home = new HomeFragment[1];
        waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof HomeFragment && f.getView() != null) home[0] = (HomeFragment) f;
            }
            return home[0] != null;
        });
        return home[0];
    }

    @After
    public void resetConfig() {
        // Without this reset, the flag set in one test would stay true for later tests in the same
        // process.
        AppConfig.hasCoworkingCategoriesInHome = false;
    }

    @Test
    public void showsWelcomeCategoriesNextBookingAndTheNotificationDot() {
        // Two unread notifications stored in preferences are what makes the dot visible at the
        // later check.
        SharedPreferencesHelper.put("UNREAD_NOTIFICATIONS_COUNT", 2);
        AppConfig.hasCoworkingCategoriesInHome = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = openHome(main);
        View root = home.requireView();
        ViewGroup sections = root.findViewById(R.id.relative_layout_home_activity_screen);
        // The sections fill in from separate requests, so the wait needs all three: five children,
        // a booking title with text, and an adapter on the categories list.
        waitFor(() -> sections.getChildCount() == 5 && text(sections.getChildAt(1), R.id.coworking_area_title).length() > 0
                && ((RecyclerView) sections.getChildAt(2).findViewById(R.id.recyclerView_category)).getAdapter() != null);

        // "Dana" comes from the seeded profile and is formatted into the welcome string.
        assertEquals(app.getString(R.string.welcome_v1, "Dana"), text(root, R.id.textView_welcome));
        assertEquals("Harbour Point", text(root, R.id.textView_company_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.notifications_dot_image).getVisibility());
        // highlights first, then the next booking and the coworking categories, then the tile rows
        RecyclerView highlights = sections.getChildAt(0).findViewById(R.id.recyclerView_category);
        // The seed gives two highlights.
        assertEquals(2, highlights.getAdapter().getItemCount());
        View booking = sections.getChildAt(1);
        assertEquals("Meeting Room A", text(booking, R.id.coworking_area_title));
        assertEquals(app.getString(R.string.upcoming), text(booking, R.id.upcoming_booking_title));
        RecyclerView categories = sections.getChildAt(2).findViewById(R.id.recyclerView_category);
        // The categories row appears only because the flag was set to true above.
        assertEquals(2, categories.getAdapter().getItemCount());
        View services = sections.getChildAt(3);
        assertEquals("Services", text(services, R.id.textView_category_title));
        RecyclerView tiles = services.findViewById(R.id.recyclerView_category);
        assertTrue(tiles.getAdapter().getItemCount() > 0);
        // The first tile's name is read from its bound row, so the tile list must already be laid
        // out.
        assertEquals("Book a space", text(tiles.getChildAt(0), R.id.text_view_card_view_name));

        // the bell opens the notifications list
        root.findViewById(R.id.notifications_image).performClick();
        // getNextStartedActivity removes the intent it returns, so the later tile check sees only
        // the intent that the tile started.
        Intent bell = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationsFragment.class.getName(), bell.getStringExtra("fragment_container_class"));
        // a tile opens its feature through the router
        tiles.getChildAt(0).performClick();
        // Only checks that some activity was started, not which one.
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noBookingNoCategoriesAndNoUnreadHideTheirSections() {
        // A deep copy of the seeded bookings, put back in the finally block so later tests see
        // them even if an assertion fails.
        JsonArray bookings = server.list("coworking_bookings").deepCopy();
        server.data.put("coworking_bookings", new JsonArray());
        AppConfig.hasCoworkingCategoriesInHome = false;
        try {
            org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            View root = openHome(main).requireView();
            ViewGroup sections = root.findViewById(R.id.relative_layout_home_activity_screen);
            // Waiting for the bookings request means the hidden booking section reflects an empty
            // reply, not a section that simply has not loaded yet.
            waitFor(() -> server.requests().stream().anyMatch(s -> s.contains("resources/bookings")));
            waitFor(() -> sections.getChildCount() == 5 && sections.getChildAt(1).getVisibility() == View.GONE);
            assertEquals(View.GONE, sections.getChildAt(1).getVisibility());
            // The categories section is hidden because the flag is false here.
            assertEquals(View.GONE, sections.getChildAt(2).getVisibility());
            // No unread count was stored in this test, so the dot stays hidden.
            assertEquals(View.GONE, root.findViewById(R.id.notifications_dot_image).getVisibility());

            // closed, the home leaves no receiver of pushes behind
            controller.destroy();
            // The action checked is the same one NotificationsFragmentTest broadcasts to deliver a
            // push.
            assertTrue(shadowOf(app).getReceiversForIntent(new Intent("receive_fcm_to_fragment")).isEmpty());
        } finally {
            server.data.put("coworking_bookings", bookings);
        }
    }
}
