/*
 * LeaseFragment is opened inside FragmentContainerActivity with a signed-in seeded domain, and the
 * test traces the lease from the stub server through Room to the views. open turns the fragment's
 * start intent into a live container and returns the fragment Hilt filled in, so its presenter and
 * database can be checked directly. The first test follows the default lease screen from fetch to
 * display, into a down payment's invoice details, and across to another screen sharing the same
 * database. The second checks a company's lease list and, with the server failing, the error
 * state.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMinimal;

/**
 * The lease tab screen as Hilt joins it: LeaseFragment gets its presenter from the fragment component,
 * the presenter its repository, LeaseManagementService and LeaseDao; the leases go server -> Room -> screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaseFragmentTest extends ServerTest {

    /**
     * Fragments are opened with the application context, so their start intents are read from the
     * application's queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() throws Exception {
        // Every test opens screens that read the active domain, so the seeded domain is synced
        // first.
        syncSeededDomain();
    }

    @SuppressWarnings("unchecked")
    private <F extends androidx.fragment.app.Fragment> F open(F fragment) {
        FragmentContainerActivity.openFragment(app, fragment);
        Intent started = shadowOf(app).getNextStartedActivity();
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        return (F) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }


    /**
     * Same walk as LeaseScreens.collect, hidden subtrees and empty texts skipped, but it fills and
     * returns the given list, so each call needs a fresh one.
     */
    private static List<String> texts(View v, List<String> into) {
        if (v.getVisibility() != View.VISIBLE) return into;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void injectedPresenterFetchesStoresAndShowsTheLease() throws Exception {
        LeaseFragment fragment = open(LeaseFragment.newInstance(-1));
        // The presenter field is read directly; being the concrete LeasePresenterImpl shows
        // injection ran rather than a field left unset.
        assertTrue(fragment.presenter instanceof LeasePresenterImpl);
        View root = fragment.requireView();
        Spinner spinner = root.findViewById(R.id.leaseSpinner);
        View badge = root.findViewById(R.id.statusBadge);
        // empty cache -> GetLeases -> stored in Room -> the Room stream fills the spinner -> the first
        // lease is selected -> GetLease + the Room lease stream show it
        waitFor(() -> badge.getVisibility() == View.VISIBLE
                && server.requests().stream().anyMatch(s -> s.contains("Leases/GetLease ") && s.contains("id=501")));

        // The wait above is not asserted, so these checks print the full request log if it ran out
        // before the lease loaded.
        List<String> sent = server.requests();
        assertTrue(sent.toString(), sent.stream().anyMatch(s -> s.contains("Leases/GetLeases")));
        assertTrue(sent.toString(), sent.stream().anyMatch(s -> s.contains("Leases/GetLease ") && s.contains("id=501")));
        // All three seeded leases reach the spinner through Room, not just the selected one.
        assertEquals(3, spinner.getAdapter().getCount());
        // The first lease fetched is the one selected, and the details request for id 501 above
        // matches it.
        assertEquals("Unit 4B lease", ((LeaseMinimal) spinner.getSelectedItem()).getTitle());

        List<String> shown = texts(root, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.pending)));
        assertTrue(shown.toString(), shown.contains("Ada Stone"));          // lessee, from the JSON column
        assertTrue(shown.toString(), shown.contains("GBP 24000"));          // annual value
        // the down payment (a JSON column) is listed through the item_invoice binding
        RecyclerView invoiceRows = root.findViewById(R.id.invoicesRecycler);
        // Only the down payment is listed, since the seeded lease has no security deposit or
        // membership.
        assertEquals(1, invoiceRows.getAdapter().getItemCount());
        assertTrue(shown.toString(), shown.contains(app.getString(R.string.down_payment) + " #DP-9001"));
        // a pending signable lease shows the sign section; the unpaid down payment keeps it disabled
        assertEquals(View.VISIBLE, root.findViewById(R.id.signSection).getVisibility());
        assertFalse(root.findViewById(R.id.btnSign).isEnabled());
        // the down payment's row opens that invoice's details
        invoiceRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.invoice_layout).performClick();
        // The invoice row starts its details from the fragment's activity, so that activity's
        // queue is read, not the application's.
        FragmentContainerActivity details = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(fragment.requireActivity()).getNextStartedActivity()).setup().get();
        View detailsRoot = details.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        // The details load on their own, so the wait lets them arrive before the assertion below.
        waitFor(() -> texts(detailsRoot, new ArrayList<>()).contains("Lease down payment"));
        assertTrue(texts(detailsRoot, new ArrayList<>()).toString(), texts(detailsRoot, new ArrayList<>()).contains("#DP-9001"));

        // the singleton AppDatabase the presenter's repository wrote to is the one other screens get injected
        InvoicesFragment invoices = open(InvoicesFragment.newInstance(-1));
        // Reading lease 501 through another screen's injected database shows both screens share
        // one instance; a separate instance would not hold the row the presenter stored.
        assertEquals("Unit 4B lease", invoices.appDatabase.leaseDao().getLeaseDistinct(501).blockingFirst().getTitle());
    }

    @Test
    public void aCompanysScreenListsOnlyItsLeasesAndAFailedFetchShowsTheError() throws Exception {
        // A company screen sends the company id with GetLeases, which the request check below
        // confirms.
        LeaseFragment company = open(LeaseFragment.newCompanyLeaseInstance(33));
        assertNotNull(company.presenter);
        Spinner spinner = company.requireView().findViewById(R.id.leaseSpinner);
        waitFor(() -> company.requireView().findViewById(R.id.statusBadge).getVisibility() == View.VISIBLE);
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Leases/GetLeases") && s.contains("company_id=33")));
        // Only the one lease of company 33 is listed, not the three the default screen shows.
        assertEquals(1, spinner.getAdapter().getCount());
        assertEquals("Studio 2 lease", ((LeaseMinimal) spinner.getSelectedItem()).getTitle());

        // Set after the first screen has loaded, so only the second screen's fetch fails.
        server.failWith = 500;
        LeaseFragment other = open(LeaseFragment.newCompanyLeaseInstance(77));
        TextView error = other.requireView().findViewById(R.id.errorTextView);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The failed fetch shows the error_again text, and the loader is hidden rather than left
        // spinning.
        assertEquals(app.getString(R.string.error_again), error.getText().toString());
        assertEquals(View.GONE, other.requireView().findViewById(R.id.loader).getVisibility());
    }
}
