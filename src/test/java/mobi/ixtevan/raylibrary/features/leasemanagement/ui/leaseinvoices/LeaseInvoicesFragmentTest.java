/*
 * Drives the lease payment-schedule list and the landlord invoice list through the real UI against
 * the stub server inherited from LeaseScreens, checking both the rows shown and the requests the
 * screens send. Each test reaches LeaseInvoicesFragment a different way: the first clicks a
 * lease's payment schedule layout, and the second calls
 * LeaseManagementActivity.openLandlordInvoices with a status value. Both then hand the list to
 * firstRowOpensItsDetails, which taps the first row and checks the InvoiceDetailsFragment it
 * opens. The server's failWith is a field on the shared server, so the failure case is set up only
 * after the success checks have passed.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.FinancialCommitmentStatus;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;

@RunWith(RobolectricTestRunner.class)
public class LeaseInvoicesFragmentTest extends LeaseScreens {

    /**
     * Used only to resolve string resources, so the list's error text can be compared with them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The lease's payment schedule lists the lease's invoices from the server; a row opens that invoice's details. */
    @Test
    public void thePaymentScheduleListsTheLeasesInvoicesAndARowOpensItsDetails() throws Exception {
        // Every later fragment is looked up in the activity of the lease titled "Unit 4B lease",
        // so that activity is kept as host.
        LeaseFragment lease = leaseFromTile("Unit 4B lease");
        androidx.fragment.app.FragmentActivity host = lease.requireActivity();
        lease.requireView().findViewById(R.id.paymentScheduleLayout).performClick();
        RecyclerWithLoaderView list = shown(host, LeaseInvoicesFragment.class).requireView().findViewById(R.id.recycler);
        // The adapter fills only after the server answers, so the check goes through waitFor and
        // needs at least two invoices, not an exact count.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 2));
        // The request log must hold the lease invoices call with lease_id=501, which shows the
        // list was requested for this lease's id.
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Leases/GetInvoices") && s.contains("lease_id=501")));

        // The first row is expected to be the "Rent January" invoice numbered "#R-8001".
        firstRowOpensItsDetails(host, list, "Rent January", "#R-8001");
        // The trailing space in the pattern rules out longer paths that only begin with
        // Invoices/GetInvoice, so only the single-invoice call with id=8001 matches.
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Invoices/GetInvoice ") && s.contains("id=8001")));
    }

    /**
     * A landlord tile's status lists the invoices in that status and a row opens that invoice's details; a failing
     * server shows no items.
     */
    @Test
    public void landlordInvoicesByStatusARowOpensItsDetailsAndAFailingServer() throws Exception {
        syncSeededDomain();
        androidx.fragment.app.FragmentActivity home = home();
        // Status values are passed as ints from getValue(); the assertion below expects Overdue to
        // reach the server as status=1.
        LeaseManagementActivity.openLandlordInvoices(home, FinancialCommitmentStatus.Overdue.getValue());
        // openLandlordInvoices only starts LeaseManagementActivity from home, and started picks
        // that activity up so the fragment can be found in it.
        LeaseManagementActivity host = started(home, LeaseManagementActivity.class);
        RecyclerWithLoaderView list = shown(host, LeaseInvoicesFragment.class).requireView().findViewById(R.id.recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 1));
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Landlord/GetInvoices") && s.contains("status=1")));
        // On the landlord list the first row is expected to be "Rent February" with number
        // "#R-8201".
        firstRowOpensItsDetails(host, list, "Rent February", "#R-8201");

        // From here on the stub answers with status 500.
        server.failWith = 500;
        // The Collected status opens a second LeaseManagementActivity whose list load fails.
        LeaseManagementActivity.openLandlordInvoices(home, FinancialCommitmentStatus.Collected.getValue());
        RecyclerWithLoaderView failed = shown(started(home, LeaseManagementActivity.class), LeaseInvoicesFragment.class)
                .requireView().findViewById(R.id.recycler);
        // A failed load shows the same no_items_found text that an empty list would, and waitFor
        // holds the check until that text is set.
        assertTrue(waitFor(() -> app.getString(R.string.no_items_found).equals(failed.getErrorText())));
        // Repeats the check as assertEquals so that a failure reports the expected and actual
        // text.
        assertEquals(app.getString(R.string.no_items_found), failed.getErrorText());
    }

    /** Taps the list's first invoice row: the invoice details open and show that invoice's line and number. */
    private static void firstRowOpensItsDetails(androidx.fragment.app.FragmentActivity host, RecyclerWithLoaderView list,
                                                String line, String number) {
        // The row views live in the inner RecyclerView, not in RecyclerWithLoaderView itself.
        RecyclerView rows = list.getRecyclerView();
        // A view holder for position 0 exists only once that row has been laid out, and the click
        // below dereferences it.
        assertTrue(waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null));
        // The click goes to the invoice_layout inside the row, not to the row's root view.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.invoice_layout).performClick();
        // Details open in a separate FragmentContainerActivity started from host, not in host
        // itself.
        InvoiceDetailsFragment details = shown(started(host, FragmentContainerActivity.class), InvoiceDetailsFragment.class);
        assertTrue(waitFor(() -> texts(details.requireView()).contains(line)));
        // The full list of texts is the failure message, so a mismatch shows what the screen
        // actually held.
        assertTrue(texts(details.requireView()).toString(), texts(details.requireView()).contains(number));
    }
}
