package mobi.ixtevan.raylibrary.features.invoices.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;

/**
 * InvoicesFragment's view model comes from Hilt's view model factory (InvoicesViewModel_Factory with the
 * component's InvoicesRepository -> InvoiceService); the data-bound screen and rows show what it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoicesFragmentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedIn() throws Exception {
        mobi.ixtevan.raylibrary.utils.S.prefs.setUserProfile(new mobi.ixtevan.raylibrary.object.User(
                new mobi.ixtevan.http.json.JSONObject(server.seed.get("profile").toString())));
    }

    private static void waitUntil(BooleanSupplier done) {
        waitFor(done);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void hiltViewModelLoadsInvoicesIntoTheBoundScreenAndFilters() throws Exception {
        FragmentContainerActivity.openFragment(app, InvoicesFragment.newInstance(-1));
        Intent started = shadowOf(app).getNextStartedActivity();
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        InvoicesFragment fragment = (InvoicesFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        // by viewModels() goes through the fragment's Hilt factory: the same instance, built with its repository
        InvoicesViewModel vm = new ViewModelProvider(fragment.getViewModelStore(), fragment.getDefaultViewModelProviderFactory())
                .get(InvoicesViewModel.class);
        assertSame(fragment.getViewModel(), vm);
        assertNotNull(fragment.appDatabase);

        View root = fragment.requireView();
        RecyclerView list = ((RecyclerWithLoaderView) root.findViewById(R.id.invoices_recycler)).getRecyclerView();
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Invoices/GetInvoices") && s.contains("filter_criteria=0")));
        // overview from the loaded page: unpaid + partially paid are open, one paid
        assertEquals("2", text(root, R.id.open_invoices_count_text));
        assertEquals(app.getString(R.string.price_v1_v2, "GBP", "1550.0"), text(root, R.id.open_invoices_amount_text));
        assertEquals("1", text(root, R.id.paid_invoices_count_text));
        // a row bound through ItemInvoiceBinding
        View row = list.getChildAt(0);
        assertEquals(app.getString(R.string.rent) + " #R-8001", text(row, R.id.invoice_title_text));
        assertEquals(app.getString(R.string.price_v1_v2, "GBP", "1500.0"), text(row, R.id.amount_text));
        assertEquals(View.GONE, row.findViewById(R.id.payment_info_chip).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.no_data_text).getVisibility());

        // the paid chip asks the server for paid invoices only
        root.findViewById(R.id.paid_chip).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Invoices/GetInvoices") && s.contains("filter_criteria=2")));
        assertEquals(1, list.getAdapter().getItemCount());

        // a failing server empties the list and shows the no-data text (bound to showNoData)
        server.failWith = 500;
        vm.refresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.no_data_text).getVisibility());
    }
}
