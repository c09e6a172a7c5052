/*
 * Drives the marketplace screen's paged list against the test server. seedUnits replaces the
 * server's marketplace units with 15 known ones before each test. openMarketplace launches
 * MarketplaceFragment inside FragmentContainerActivity and returns its recycler. The tests act as
 * a user would, by scrolling to the loader row, tapping the toolbar and search bar, or forcing a
 * 500, and then poll the adapter's item count and the server's request log.
 */
package mobi.ixtevan.raylibrary.common.pagination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;


import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderItem;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * The paged list of a screen (the marketplace: PaginationViewImpl, PaginationPresenterImpl, a
 * PaginationAdapter) against the stand-in server: the loader row asks for the next page, the
 * toolbar's search bar starts again from page one, a failed call shows the message.
 */
@RunWith(RobolectricTestRunner.class)
public class PaginationAdapterTest extends ServerTest {

    /**
     * Set by openMarketplace. The tests reach the current fragment, its toolbar and string
     * resources through it.
     */
    private FragmentContainerActivity activity;

    @Before
    public void seedUnits() {
        // The list is emptied in place rather than replaced, so the server's own data object holds
        // the new units. Removing index 0 until the size is zero clears it.
        JsonArray units = server.list("marketplace_units");
        while (units.size() > 0) units.remove(0);
        for (int i = 1; i <= 15; i++) {
            JsonObject u = new JsonObject();
            u.addProperty("id", i);
            // Only unit 7 gets a distinct name, so a search for "Harbour" matches exactly one
            // unit.
            u.addProperty("name", i == 7 ? "Harbour Loft" : "Unit " + i);
            u.add("images", new JsonArray());
            units.add(u);
        }
    }

    private RecyclerWithLoaderView openMarketplace() {
        Application app = RuntimeEnvironment.getApplication();
        // openFragment only starts an intent on the application. Robolectric records that intent,
        // and the test builds and sets up the activity from it by hand.
        FragmentContainerActivity.openFragment(app, new MarketplaceFragment());
        Intent intent = shadowOf(app).getNextStartedActivity();
        activity = Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
        return ((MarketplaceFragment) activity.getCurrentFragment()).getRecycler();
    }


    /**
     * Counts logged GetUnits requests whose text contains part. For example, "page=2" counts
     * second-page loads and "search_value" counts any search.
     */
    private static long requests(String part) {
        return server.requests().stream().filter(r -> r.contains("Marketplace/GetUnits") && r.contains(part)).count();
    }

    @Test
    public void loaderRowLoadsNextPageAndSearchStartsAgainFromFirstPage() {
        RecyclerWithLoaderView recycler = openMarketplace();
        PaginationAdapter adapter = (PaginationAdapter) recycler.getAdapter();

        // page 1: ten units and the loader row, since the server has more
        waitUntil(() -> adapter.getItemCount() > 0);
        // showing the loader row asks for page 2, which is appended in its place, with no loader left
        recycler.scrollToPosition(adapter.getItemCount() - 1);
        // 15 is the 10 units of page 1 plus the 5 left on page 2. The loader row is gone because
        // no further page exists.
        waitUntil(() -> adapter.getItemCount() == 15);
        // Exactly one page-2 request, so showing the loader row did not ask twice.
        assertEquals(1, requests("page=2"));
        assertTrue(adapter.getDataSet().get(14) instanceof MarketplaceUnit);
        assertEquals("Unit 15", ((MarketplaceUnit) adapter.getDataSet().get(14)).getName());
        assertFalse(adapter.getDataSet().stream().anyMatch(o -> o instanceof ListLoaderItem));

        // the toolbar's search button opens the search bar; a search replaces the list
        RayToolbar toolbar = ((MarketplaceFragment) activity.getCurrentFragment()).toolbar;
        View searchBar = toolbar.getSearchBar();
        EditText field = searchBar.findViewById(R.id.searchEditText);
        // The search field stays hidden until the toolbar's right button opens the bar.
        assertFalse(field.isShown());
        toolbar.getRightButton().performClick();
        assertTrue(field.isShown());
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling the main looper runs anything the blank search might have queued before the
        // request count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a blank search sends nothing", 0, requests("search_value"));
        field.setText("Harbour");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A count of 1 is the single matching unit with no loader row after it.
        waitUntil(() -> adapter.getItemCount() == 1);
        assertEquals("Harbour Loft", ((MarketplaceUnit) adapter.getDataSet().get(0)).getName());
        assertEquals(1, requests("search_value=Harbour"));

        // closing the search clears it and loads page 1 again
        searchBar.findViewById(R.id.closeIcon).performClick();
        // 11 is page 1's ten units plus the loader row again, the same as on first open.
        waitUntil(() -> adapter.getItemCount() == 11);
        assertEquals("", field.getText().toString());
        assertFalse(field.isShown());
        assertTrue(adapter.getDataSet().get(10) instanceof ListLoaderItem);
    }

    @Test
    public void failedPageShowsMessageInPlaceOfList() {
        // Every response fails from the start, so the very first page load errors.
        server.failWith = 500;
        RecyclerWithLoaderView recycler = openMarketplace();
        String message = activity.getString(R.string.no_items_found);
        // The recycler's error text shows the no-items message in place of the list, and its
        // loading state has ended.
        waitUntil(() -> message.equals(recycler.getErrorText()));
        assertFalse(recycler.isLoading());
    }

    /**
     * Turns a false result from waitFor into a "timed out" failure, so a condition that never
     * holds fails the test instead of passing silently.
     */
    private static void waitUntil(BooleanSupplier done) {
        assertTrue("timed out", waitFor(done));
    }
}
