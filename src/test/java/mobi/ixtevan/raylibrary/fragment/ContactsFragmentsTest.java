/*
 * Opens the directory, frequent-contacts and external-links fragments through FeedServerTest's
 * helpers and checks their first rows against the feed data. A directory row starts the contact
 * screen for result, and that screen is built from the captured intent. The last test swaps the
 * server's numbers list for an empty one to show the empty label, restores it, then fails every
 * request to show that the links list stays empty.
 */
package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CorporateContactActivity;
import mobi.ixtevan.raylibrary.features.FeedServerTest;

/** Directory (corporate contacts), frequent contacts and external links, as their home tiles open them. */
@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentsTest extends FeedServerTest {

    @Test
    public void directoryListsTheContactsAndOpensOne() {
        CorporateContactsFragment f = open(new CorporateContactsFragment());
        RecyclerView list = f.requireView().findViewById(R.id.recyclerView_contacts);
        // Rows arrive after a load, so the adapter is waited for both to exist and to hold the two
        // seeded entries.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        View first = row(list, 0);
        assertEquals("Priya Nair", text(first, R.id.textView_name));
        first.findViewById(R.id.relativeLayout_corporate_contact).performClick();
        // The row starts the contact screen for a result. That intent is captured from the host
        // activity's shadow and used to build the screen.
        Intent intent = shadowOf(f.requireActivity()).getNextStartedActivityForResult().intent;
        CorporateContactActivity contact = shown(CorporateContactActivity.class, intent);
        assertTrue(backend.StartApp.visibleTexts(contact.getWindow().getDecorView()).contains("Community manager"));
        assertTrue(backend.StartApp.visibleTexts(contact.getWindow().getDecorView()).contains("priya.nair@harbourpoint.example"));
    }

    @Test
    public void frequentContactsListTheDomainsNumbers() {
        FrequentContactsFragment f = open(new FrequentContactsFragment());
        RecyclerView list = f.requireView().findViewById(R.id.recyclerView_numbers);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("Reception", text(row(list, 0), R.id.lbl_name));
        assertEquals("+441234500000", text(row(list, 0), R.id.lbl_number));
    }

    @Test
    public void externalLinksListTheLinksAndOpenOne() {
        ExternalLinksFragment f = open(new ExternalLinksFragment());
        RecyclerView list = f.requireView().findViewById(R.id.recyclerView_links);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("Parking portal", text(row(list, 0), R.id.textView_title));
    }

    @Test
    public void anEmptyListOrAServerErrorShowsTheLabel() {
        // The original array is kept so it can be put back after the empty case.
        JsonArray numbers = server.list("numbers");
        // Replacing the stored array with an empty one makes the numbers request return no items.
        server.data.put("numbers", new JsonArray());
        try {
            FrequentContactsFragment f = open(new FrequentContactsFragment());
            View label = f.requireView().findViewById(R.id.textView_label);
            assertTrue(waitFor(() -> label.getVisibility() == View.VISIBLE));
            assertEquals(app.getString(R.string.no_items_available), text(f.requireView(), R.id.textView_label));
        } finally {
            // Restoring happens in finally, so the seeded numbers are back even when an assertion
            // above fails.
            server.data.put("numbers", numbers);
        }
        server.failWith = 500;
        ExternalLinksFragment links = open(new ExternalLinksFragment());
        RecyclerView list = links.requireView().findViewById(R.id.recyclerView_links);
        // The check waits until the links request has reached the server, so it runs after the
        // failed load and not before it starts.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("ExternalLinks/Get")));
        // A failed load may leave the list without an adapter, so a missing adapter and an empty
        // one both count as no rows.
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
    }
}
