/*
 * Robolectric tests drive the coworking home fragment against a stub server loaded from a JSON
 * seed, covering its category tabs, list of spaces, bookmarking, a space's details, a server error
 * and a closed space. The static helpers open, texts and rowTexts are public so that
 * MyBookingsFragmentTest can reach My bookings through the same home screen and read its rows the
 * same way. Each test opens a screen, waits with waitFor until the asynchronous load has produced
 * the expected views, and then checks both what is shown and what the server recorded, either as
 * requests or as stored collections.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.fragment.FeatureTileTest;

/** The coworking home tile (FeatureActionHelper "coworking"): categories, spaces, bookmarks, a space's details. */
@RunWith(RobolectricTestRunner.class)
public class CoworkingFragmentTest extends FeatureTileTest {

    /**
     * Names the seed file loaded into the stub server; both tests depend on the categories, spaces
     * and bookmarks it holds.
     */
    @Override
    protected String[] seeds() {
        return new String[]{"stub-seed-coworking.json"};
    }

    /** Opens a fragment the way FeatureActionHelper does and returns its screen. */
    public static FragmentActivity open(androidx.fragment.app.Fragment fragment) {
        // openFragment is given the application rather than an activity, so the start is only
        // recorded; started() from the base class then turns it into the running screen.
        FragmentContainerActivity.openFragment(RuntimeEnvironment.getApplication(), fragment);
        return started();
    }

    /**
     * Reads from the window's decor view, so tab titles, toolbar text and list rows all count, not
     * only the list.
     */
    public static List<String> texts(Activity a) {
        return StartApp.visibleTexts(a.getWindow().getDecorView());
    }

    /** The texts of a list's rows (laid out, though maybe scrolled off screen). */
    public static List<String> rowTexts(View view) {
        List<String> out = new java.util.ArrayList<>();
        // A view that is not VISIBLE cuts off its whole subtree. Only the visibility flag is
        // checked, not isShown, so rows that are laid out but scrolled off screen are still
        // collected.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof android.widget.TextView) out.add(((android.widget.TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            // The walk is depth-first in child-index order, so texts come out in layout order, row
            // by row.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.addAll(rowTexts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void showsCategoriesSpacesAndBookmarksAndOpensASpace() {
        FragmentActivity screen = open(new CoworkingFragment());
        RecyclerView list = screen.findViewById(R.id.coworking_list_recycler);
        // Waiting for three rows and one space's title avoids asserting while the list is still
        // loading.
        waitFor(() -> list.getChildCount() == 3 && texts(screen).contains("Hot Desk Zone"));
        assertTrue(texts(screen).toString(), texts(screen).containsAll(List.of("All", "Meeting rooms", "Desks", "Bookmarks")));
        List<String> rows = rowTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("Meeting Room A", "Hot Desk Zone", "Roof Terrace", "Harbour Point, floor 2")));

        // bookmark Meeting Room A from its card: the server keeps it and the strip shows it
        View card = list.getChildAt(0);
        card.findViewById(R.id.bookmark_image).performClick();
        // A count of two shows that the card's click reached the server and added one entry to the
        // stored bookmarks.
        waitFor(() -> server.list("coworking_bookmarks").size() == 2);
        assertEquals(2, server.list("coworking_bookmarks").size());

        // the category tab asks for that category only
        ((com.google.android.material.tabs.TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Tab index 2 is the third tab, counting "All" first. The filtered list must shrink to one
        // space, and the request log must show that category's id as a query parameter.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /gw/resources") && r.contains("category_id=12")));

        // tapping the space opens its details from the server
        list.getChildAt(0).performClick();
        // StartApp.next returns the activity started by the row's click.
        FragmentActivity details = (FragmentActivity) StartApp.next();
        waitFor(() -> texts(details).contains("Hot Desk Zone") && texts(details).contains(app.getString(R.string.book_now)));
        // This address differs from the one shown in the list row, which ties the screen to the
        // details response and not to the row's data.
        assertTrue(texts(details).toString(), texts(details).contains("Harbour Point, floor 3"));
    }

    @Test
    public void aServerErrorShowsNoSpacesAndAClosedSpaceDoesNotOpen() {
        // With failWith set to 500 the stub server answers with that status. It is reset to 0
        // before the second open so that the list loads normally.
        server.failWith = 500;
        FragmentActivity failed = open(new CoworkingFragment());
        waitFor(() -> failed.findViewById(R.id.no_data_text).isShown());
        assertTrue(failed.findViewById(R.id.no_data_text).isShown());
        assertEquals(0, ((RecyclerView) failed.findViewById(R.id.coworking_list_recycler)).getChildCount());

        server.failWith = 0;
        FragmentActivity screen = open(new CoworkingFragment());
        RecyclerView list = screen.findViewById(R.id.coworking_list_recycler);
        waitFor(() -> list.getChildCount() == 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Finds the row by its text, so the test does not depend on the position of the closed
            // space.
            if (rowTexts(list.getChildAt(i)).contains("Roof Terrace")) list.getChildAt(i).performClick();
        }
        // Idling the main looper runs the work queued by the click, so the dialog exists before it
        // is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && StartApp.visibleTexts(d.getWindow().getDecorView()).contains(app.getString(R.string.coworking__resource_not_available))));
        // No started activity means the closed space showed only the dialog and did not navigate.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
