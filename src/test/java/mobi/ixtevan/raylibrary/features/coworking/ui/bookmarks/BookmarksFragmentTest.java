/*
 * Robolectric tests that reach the bookmarks list the way a user does, through the coworking
 * home's see-all button, and check it against the test server's seeded coworking data. Each test
 * first waits for the home to show "Hot Desk Zone", so the click lands on a loaded screen, and
 * StartApp.next then returns the activity that the click started. The cases cover the list's
 * request and the removal of its only bookmark, a failing server, and keeping every row across a
 * recreation after a second page has loaded.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StartApp;
import backend.StubServer;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragment;
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingFragmentTest;
import mobi.ixtevan.raylibrary.fragment.FeatureTileTest;

/** Bookmarked spaces, opened from the coworking home's "See all". */
@RunWith(RobolectricTestRunner.class)
public class BookmarksFragmentTest extends FeatureTileTest {

    @Override
    protected String[] seeds() {
        // The server's coworking_resources and coworking_bookmarks lists, which the tests read and
        // extend, start from this seed.
        return new String[]{"stub-seed-coworking.json"};
    }

    /**
     * Any server change that the list should see has to be made before this call, as the rotation
     * test does, because the list is requested once the opened screen is up.
     */
    private static FragmentActivity openFromHome() {
        FragmentActivity home = CoworkingFragmentTest.open(new CoworkingFragment());
        // Clicking before the home has drawn its spaces could find the see-all button not yet
        // usable, so the click waits for this text.
        waitFor(() -> CoworkingFragmentTest.texts(home).contains("Hot Desk Zone"));
        home.findViewById(R.id.see_all).performClick();
        return (FragmentActivity) StartApp.next();
    }

    @Test
    public void listsTheBookmarkedSpaceAndRemovingItEmptiesTheList() {
        FragmentActivity screen = openFromHome();
        RecyclerWithLoaderView list = screen.findViewById(R.id.bookmarks_list_recycler);
        // A single bound row means the seed holds exactly one bookmark.
        waitFor(() -> list.getRecyclerView().getChildCount() == 1);
        // The list is fetched from the resources endpoint with a bookmarked filter, not from a
        // separate bookmarks route.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /gw/resources") && r.contains("is_bookmarked=true")));
        // no location was chosen on the home, so the bookmarks are not filtered by one
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("is_bookmarked=true") && r.contains("location_id=")));
        View row = list.getRecyclerView().getChildAt(0);
        assertTrue(CoworkingFragmentTest.rowTexts(row).contains("Hot Desk Zone"));

        // Tapping the row's bookmark icon removes the bookmark, so the test checks both the
        // adapter and the server's stored list afterwards.
        row.findViewById(R.id.bookmark_image).performClick();
        waitFor(() -> list.getRecyclerView().getAdapter().getItemCount() == 0);
        assertEquals(0, server.list("coworking_bookmarks").size());
        // The screen's texts are passed as the failure message, so a missing empty-state string
        // shows what was on screen instead.
        assertTrue(CoworkingFragmentTest.texts(screen).toString(), CoworkingFragmentTest.texts(screen).contains(screen.getString(R.string.no_bookmarks)));
    }

    @Test
    public void aServerErrorShowsNoBookmarks() {
        FragmentActivity home = CoworkingFragmentTest.open(new CoworkingFragment());
        waitFor(() -> CoworkingFragmentTest.texts(home).contains("Hot Desk Zone"));
        // The failure is set only after the home has loaded, so the home's own requests succeed
        // and only the bookmarks request gets the 500.
        server.failWith = 500;
        home.findViewById(R.id.see_all).performClick();
        FragmentActivity screen = (FragmentActivity) StartApp.next();
        waitFor(() -> screen.findViewById(R.id.no_data_layout).isShown());
        assertTrue(screen.findViewById(R.id.no_data_layout).isShown());
        // No child rows means the error left the list empty rather than showing partial data.
        assertEquals(0, ((RecyclerWithLoaderView) screen.findViewById(R.id.bookmarks_list_recycler)).getRecyclerView().getChildCount());
    }

    @Test
    public void aRotationAfterTwoPagesKeepsEveryBookmark() {
        // Space 502 is the template: each copy gets resource id 1000+i and a bookmark with id
        // 2000+i pointing to it, e.g. i = 3 gives "Desk 3" with id 1003 and bookmark 2003.
        JsonObject desk = StubServer.find(server.list("coworking_resources"), "id", "502");
        for (int i = 0; i < 10; i++) { // eleven bookmarks: two pages of ten
            JsonObject copy = desk.deepCopy();
            copy.addProperty("id", 1000 + i);
            copy.addProperty("name", "Desk " + i);
            server.list("coworking_resources").add(copy);
            JsonObject bookmark = new JsonObject();
            bookmark.addProperty("id", 2000 + i);
            bookmark.addProperty("resource_id", 1000 + i);
            bookmark.addProperty("user_id", 7);
            server.list("coworking_bookmarks").add(bookmark);
        }
        FragmentActivity screen = openFromHome();
        // A count of 11 is only reachable after the second page has loaded, so this wait also
        // proves paging worked.
        waitFor(() -> count(screen) == 11);
        // recreated rebuilds the activity as a rotation does; the list has to restore both pages,
        // and the first page's "Hot Desk Zone" must still be present.
        FragmentActivity rotated = recreated(screen);
        assertTrue(waitFor(() -> count(rotated) == 11));
        assertTrue(CoworkingFragmentTest.rowTexts(rotated.findViewById(R.id.bookmarks_list_recycler)).contains("Hot Desk Zone"));
    }

    /** Spaces in the bookmarks list, laid out so that its loader row asks for the next page. */
    private static long count(FragmentActivity screen) {
        androidx.recyclerview.widget.RecyclerView list = ((RecyclerWithLoaderView) screen.findViewById(R.id.bookmarks_list_recycler)).getRecyclerView();
        // Measuring before the layout pass lets the RecyclerView bind rows outside a real window.
        list.measure(0, 0);
        // At 1080 by 20000 pixels there is room for all eleven rows plus the loader at once, so
        // the last row is bound in the same pass.
        list.layout(0, 0, 1080, 20000);
        // Only Coworking items are counted, so any loader or other non-space entries in the data
        // set are left out of the total.
        return ((BookmarksAdapter) list.getAdapter()).getDataSet().stream().filter(o -> o instanceof mobi.ixtevan.raylibrary.features.coworking.model.Coworking).count();
    }
}
