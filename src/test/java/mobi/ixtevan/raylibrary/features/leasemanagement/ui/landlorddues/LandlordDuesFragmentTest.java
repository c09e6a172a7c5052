/*
 * Tests the landlord dues mode of LeaseManagementActivity, which lists dues on two tabs from the
 * stub server. duesScreen opens the mode from a plain home activity and keeps the host so tests
 * can read the intents it starts later. The first test checks which amount each tab shows and that
 * a collected due opens its invoice in the single-invoice mode. The second removes the seeded dues
 * and then makes the server fail, expecting the same no-items message both times; the base class's
 * reseed restores the removed entry after the test.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;

@RunWith(RobolectricTestRunner.class)
public class LandlordDuesFragmentTest extends LeaseScreens {

    /**
     * Replaced by each duesScreen call, so it always refers to the most recently opened dues
     * screen.
     */
    private LeaseManagementActivity host;

    /** The landlord dues mode's screen, as the landlord dashboard opens it. */
    private View duesScreen() {
        FragmentActivity home = home();
        // Opening the mode and capturing the host must happen in this order, since started reads
        // the intent openMode queued.
        LeaseManagementActivity.openMode(home, LeaseManagementActivity.MODE.LANDLORD_DUES);
        host = started(home, LeaseManagementActivity.class);
        return shown(host, LandlordDuesFragment.class).requireView();
    }

    /** Outstanding dues first, the collected ones on the second tab; a due opens its landlord invoice. */
    @Test
    public void duesAreListedByTabAndOpenTheirInvoice() {
        View screen = duesScreen();
        // The outstanding tab shows only the outstanding amount, so the collected amount must be
        // absent.
        assertTrue(waitFor(() -> texts(screen).contains("GBP 2000")));
        assertFalse(texts(screen).contains("GBP 1200"));

        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        // Switching tabs reloads the list, hence the wait before the opposite check on the next
        // line.
        tabs.selectTab(tabs.getTabAt(1));
        assertTrue(waitFor(() -> texts(screen).contains("GBP 1200")));
        assertFalse(texts(screen).contains("GBP 2000"));

        RecyclerView rows = ((RecyclerWithLoaderView) screen.findViewById(R.id.recycler)).getRecyclerView();
        View row = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            // There is no break, so the last row with the amount wins; if none matches, row stays
            // null and the click below throws.
            if (texts(rows.getChildAt(i)).contains("GBP 1200")) row = rows.getChildAt(i);
        }
        // The click goes to the row's inner item view, not the row root, since that is where the
        // listener sits.
        row.findViewById(R.id.recent_item_view).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The due does not open a screen of its own; it reopens the host in the single-invoice
        // mode with the invoice id as an extra.
        assertEquals(LeaseManagementActivity.MODE.LANDLORD_SINGLE_INVOICE, next.getSerializableExtra(LeaseManagementActivity.ARG_MODE));
        assertEquals(8202, next.getIntExtra(LeaseManagementActivity.ARG_INVOICE_ID, 0));
    }

    /** No dues and a failing server both end in the "no items" message. */
    @Test
    public void noDuesOrAServerErrorShowNoItems() {
        String none = RuntimeEnvironment.getApplication().getString(R.string.no_items_found);
        // Removing the first seeded dues entry leaves the first tab with nothing to list; the base
        // class's reseed puts it back after the test.
        server.list("landlord_dues").remove(0);
        RecyclerWithLoaderView empty = duesScreen().findViewById(R.id.recycler);
        assertTrue(waitFor(() -> none.equals(empty.getErrorText())));

        // Set only after the empty case has loaded, so only the second screen's load fails.
        server.failWith = 500;
        RecyclerWithLoaderView failed = duesScreen().findViewById(R.id.recycler);
        assertTrue(waitFor(() -> none.equals(failed.getErrorText())));
    }
}
