/*
 * Opens the invoices screen through FeatureTileTest's openTile with the leases seed. It checks
 * that the fragment's view model is the instance Hilt's default factory provides for the
 * fragment's store. It then checks that the list, counts and totals follow paging and filtering.
 * Pages hold three invoices, so the fourth arrives only after scrolling to the loader row. The
 * paid chip sends filter_criteria=2, where the first load sent 0.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.fragment.FeatureTileTest;

/**
 * The invoices tile (FeatureActionHelper's "invoice": openFragment(activity, new InvoicesFragment())) for the
 * signed-in user: the view model comes from Hilt's factory, the data-bound screen and rows show what it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesFragmentTest extends FeatureTileTest {

    @Override
    protected String[] seeds() {
        return new String[]{"stub-seed-leases.json"};
    }

    private InvoicesFragment openTile() {
        // openTile returns a view. FragmentManager.findFragment walks up from that view to the
        // fragment that owns it.
        return FragmentManager.findFragment(openTile(new InvoicesFragment()));
    }

    @Test
    public void listsInvoicesByStatusAndLoadsTheNextPageOnScroll() {
        InvoicesFragment fragment = openTile();
        // A provider built from the fragment's own store and factory returns the stored instance.
        // assertSame therefore shows that the fragment obtained its view model the same way.
        InvoicesViewModel vm = new ViewModelProvider(fragment.getViewModelStore(), fragment.getDefaultViewModelProviderFactory())
                .get(InvoicesViewModel.class);
        assertSame(fragment.getViewModel(), vm);
        View root = fragment.requireView();
        RecyclerView list = ((RecyclerWithLoaderView) root.findViewById(R.id.invoices_recycler)).getRecyclerView();
        // the first page (three a page) and the loader row
        waitFor(() -> list.getChildCount() > 0 && "2".equals(text(root, R.id.open_invoices_count_text)));
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Invoices/GetInvoices") && s.contains("filter_criteria=0")));
        // The open total on the first page is 1550.0. After page 2 it is 1630.0, so the fourth
        // invoice adds 80.0, and the open count goes from 2 to 3.
        assertEquals(app.getString(R.string.price_v1_v2, "GBP", "1550.0"), text(root, R.id.open_invoices_amount_text));
        assertEquals("1", text(root, R.id.paid_invoices_count_text));
        View row = list.getChildAt(0);
        assertEquals(app.getString(R.string.rent) + " #R-8001", text(row, R.id.invoice_title_text));
        assertEquals(app.getString(R.string.price_v1_v2, "GBP", "1500.0"), text(row, R.id.amount_text));

        // scrolling to the end asks for page 2: the fourth invoice joins the list and the overview
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> "3".equals(text(root, R.id.open_invoices_count_text)));
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Invoices/GetInvoices") && s.contains("page=2")));
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.price_v1_v2, "GBP", "1630.0"), text(root, R.id.open_invoices_amount_text));

        // the paid chip asks the server for paid invoices only
        root.findViewById(R.id.paid_chip).performClick();
        // Only the one paid invoice remains, which matches the paid count of 1 shown earlier.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Invoices/GetInvoices") && s.contains("filter_criteria=2")));
        assertEquals(View.GONE, root.findViewById(R.id.no_data_text).getVisibility());
    }

    @Test
    public void aServerErrorEmptiesTheListAndShowsNoData() {
        server.failWith = 500;
        InvoicesFragment fragment = openTile();
        View root = fragment.requireView();
        RecyclerView list = ((RecyclerWithLoaderView) root.findViewById(R.id.invoices_recycler)).getRecyclerView();
        waitFor(() -> root.findViewById(R.id.no_data_text).getVisibility() == View.VISIBLE);
        // After the failure the adapter holds nothing, not even the loader row.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_data_text).getVisibility());
    }
}
