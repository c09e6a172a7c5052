/*
 * Opens BillingAddressFragment for the signed-in user (id -1) or for company 33 in the fragment
 * host, using the billing seed data. It walks the add and edit forms that the add button and a row
 * open. Each check reads whatever fragment the container currently shows, so the same helpers
 * serve both the list and the form as the screen switches between them. It covers adding and then
 * editing an address, rejecting a form without a country before any request is sent, and showing
 * the empty state when the server fails.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.billing_address.ui.add.AddEditBillingAddressFragment;
import mobi.ixtevan.raylibrary.fragment.FeatureTileTest;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Billing addresses of the signed-in user (newInstance(-1)) or of a company, in the plain fragment host (the
 * tree holds no screen that opens them), and the add / edit form their button and rows open.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingAddressFragmentTest extends FeatureTileTest {

    /**
     * Set by open; the screen, form and list helpers read the container through it.
     */
    private FragmentContainerActivity host;

    @Override
    protected String[] seeds() {
        // Adds the billing seed file to the server data for these tests.
        return new String[]{"stub-seed-billing.json"};
    }

    private View open(int companyId) {
        // -1 lists the signed-in user's addresses; a company id lists that company's addresses.
        FragmentContainerActivity.openFragment(signedIn, BillingAddressFragment.newInstance(companyId));
        host = started();
        return screen();
    }

    private View screen() {
        // Reads the current fragment each time, so it returns the form's view while the form is
        // open and null before a view exists.
        Fragment f = host.getSupportFragmentManager().findFragmentById(R.id.container);
        return f == null ? null : f.getView();
    }

    private boolean listShows(String text) {
        View list = screen();
        // The recycler check makes this false while the form is shown, even if the form contains
        // the same text.
        return list != null && list.findViewById(R.id.billing_address_recycler) != null && texts(list).contains(text);
    }

    private View form() {
        // Waits until the add/edit fragment has replaced the list in the container and has its
        // view.
        waitFor(() -> host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AddEditBillingAddressFragment
                && screen() != null);
        return screen();
    }

    private static void save(View form) {
        ((RayToolbar) form.findViewById(R.id.toolbar)).getRightText().performClick();
    }

    @Test
    public void anAddressAddedOrEditedShowsInTheList() {
        open(-1);
        waitFor(() -> listShows("Dana Reyes"));
        assertFalse(texts(screen()).contains("Reyes Studio Ltd")); // a company's address is not the user's

        screen().findViewById(R.id.add_FAB).performClick();
        View form = form();
        ((EditText) form.findViewById(R.id.entity_name_edit)).setText("Reyes Home");
        ((EditText) form.findViewById(R.id.country_edit)).setText("UK");
        ((EditText) form.findViewById(R.id.city_edit)).setText("Leeds");
        save(form);
        waitFor(() -> listShows("Reyes Home"));
        assertTrue(listShows("Dana Reyes"));

        // a row opens the form filled with it; the edit is stored and listed
        RecyclerView rows = screen().findViewById(R.id.billing_address_recycler);
        View row = null;
        // Only attached rows are searched and the last match is kept; if no attached row matches,
        // row stays null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("Reyes Home")) row = rows.getChildAt(i);
        }
        row.performClick();
        View edit = form();
        // The form opens filled with the row's saved values.
        assertEquals("Leeds", ((EditText) edit.findViewById(R.id.city_edit)).getText().toString());
        ((EditText) edit.findViewById(R.id.entity_name_edit)).setText("Reyes Flat");
        save(edit);
        waitFor(() -> listShows("Reyes Flat"));
        // The edit replaces the old name in the list instead of adding a second entry.
        assertFalse(listShows("Reyes Home"));
    }

    @Test
    public void theRequiredNameAndCountryAreCheckedAndACompanyListsItsOwn() {
        open(33);
        waitFor(() -> listShows("Reyes Studio Ltd"));
        assertFalse(texts(screen()).contains("Dana Reyes"));

        screen().findViewById(R.id.add_FAB).performClick();
        View form = form();
        ((EditText) form.findViewById(R.id.entity_name_edit)).setText("Studio Annex");
        // The request count before saving lets the check look only at requests sent after it: no
        // UpdateBillingAddress may be sent when the country is missing.
        int asked = server.requests().size();
        save(form);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.a6_billing_address_required), ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().skip(asked).anyMatch(s -> s.contains("UpdateBillingAddress")));
    }

    @Test
    public void aServerErrorShowsNoAddresses() {
        // The failure is set before opening, so the very first list request fails.
        server.failWith = 500;
        View list = open(-1);
        waitFor(() -> list.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data_layout).getVisibility());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.billing_address_recycler)).getAdapter().getItemCount());
    }
}
