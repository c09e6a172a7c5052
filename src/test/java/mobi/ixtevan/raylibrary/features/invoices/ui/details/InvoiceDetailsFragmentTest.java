/*
 * Opens invoice details inside FragmentContainerActivity from the signed-in activity, with the
 * leases and billing seeds. Each action is checked both on screen and against the invoice as the
 * stub server now stores it, read back through invoice(id). The details fragment hosts a
 * ViewPager2 whose pages are child fragments tagged "f0" (lines) and "f1" (transactions). The
 * tests cover opening from a list row, paying with a saved card through the shared CSC and 3-D
 * Secure helper, approving and exporting a PDF, rejecting with a reason, and a failed load.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import backend.StubServer;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod;
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment;
import mobi.ixtevan.raylibrary.fragment.FeatureTileTest;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodActivityTest;

/** An invoice opened from the invoices list the way its rows open it, for the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDetailsFragmentTest extends FeatureTileTest {

    @Override
    protected String[] seeds() {
        return new String[]{"stub-seed-leases.json", "stub-seed-billing.json"};
    }

    /** The details screen as an invoice row opens it (InvoicesFragment's list, no company). */
    private InvoiceDetailsFragment open(int invoiceId) {
        // Waits for the view model's invoice, so callers can read the loaded state right away. A
        // test that expects the load to fail cannot use this helper, because the wait would never
        // succeed.
        FragmentContainerActivity.openFragment(signedIn, InvoiceDetailsFragment.newInstance(invoiceId, -1));
        InvoiceDetailsFragment details = (InvoiceDetailsFragment) started().getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> details.getViewModel().getInvoice().getValue() != null);
        return details;
    }

    private static JsonObject invoice(int id) {
        // Reads the invoice straight from the stub server's data. Payment, approval, rejection and
        // uploads change that data, so the assertions check what the app actually sent.
        return StubServer.find(server.list("invoices"), "id", String.valueOf(id));
    }

    /** The details' Transactions tab: its list of the payments made. */
    private static RecyclerView payments(InvoiceDetailsFragment details) {
        ((ViewPager2) details.requireView().findViewById(R.id.details_pager)).setCurrentItem(1, false);
        waitFor(() -> details.getChildFragmentManager().findFragmentByTag("f1") != null);
        View transactions = details.getChildFragmentManager().findFragmentByTag("f1").requireView();
        return ((RecyclerWithLoaderView) transactions.findViewById(R.id.payments_recycler)).getRecyclerView();
    }

    @Test
    public void showsLinesPaymentsAndProofsOfTheInvoiceARowOpens() throws IOException {
        FragmentContainerActivity.openFragment(signedIn, new InvoicesFragment());
        View list = started().findViewById(R.id.invoices_recycler);
        RecyclerView rows = ((RecyclerWithLoaderView) list).getRecyclerView();
        // The list needs more than two rows before position 2 exists. Scrolling makes sure that
        // row's view holder is bound before it is clicked. This row is invoice 8003, whose proofs
        // are checked at the end.
        waitFor(() -> rows.getAdapter().getItemCount() > 2);
        rows.scrollToPosition(2);
        waitFor(() -> rows.findViewHolderForAdapterPosition(2) != null);
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.invoice_layout).performClick();
        FragmentContainerActivity host = started();
        InvoiceDetailsFragment details = (InvoiceDetailsFragment) host.getSupportFragmentManager().findFragmentById(R.id.container);
        // The lines tab is a child fragment of its own, so the test waits for it to exist and to
        // show the Parking line.
        waitFor(() -> details.getChildFragmentManager().findFragmentByTag("f0") != null
                && texts(details.getChildFragmentManager().findFragmentByTag("f0").requireView()).contains("Parking"));
        assertTrue(texts(details.requireView()).toString(), texts(details.requireView()).contains("Parking"));

        // transactions tab: the payment made, then the proofs of payment
        RecyclerView payments = payments(details);
        waitFor(() -> payments.getChildCount() == 1);
        assertEquals(1, payments.getAdapter().getItemCount());
        // its date as the app shows dates (dd MMM yyyy), not as the API sends it
        List<String> paid = texts(payments.getChildAt(0));
        assertTrue(paid.toString(), paid.contains("05 Jan 2026") && !paid.contains("2026-01-05 10:00:00"));
        // The proof link on the transactions page opens ProofsOfPaymentFragment in place of the
        // details, in the same container.
        details.getChildFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.proof_text).performClick();
        waitFor(() -> host.getSupportFragmentManager().findFragmentById(R.id.container) instanceof
                mobi.ixtevan.raylibrary.features.invoices.ui.details.transactions.proofs.ProofsOfPaymentFragment);
        View proofs = host.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        waitFor(() -> texts(proofs).contains("transfer-61.pdf"));
        assertTrue(texts(proofs).contains("transfer-61.pdf"));

        // a new proof: the file the user picks is uploaded and listed, pending review
        proofs.findViewById(R.id.upload_btn).performClick();
        // The upload button starts an activity for a result. The test answers it with a file URI,
        // as a file picker would.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        File receipt = new File(app.getFilesDir(), "receipt.pdf");
        // The file holds only a PDF header, which is enough for the upload to have bytes to send.
        Files.write(receipt.toPath(), "%PDF-1.4".getBytes(StandardCharsets.UTF_8));
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        RecyclerView proofRows = proofs.findViewById(R.id.proofs_recycler);
        waitFor(() -> proofRows.getChildCount() == 2);
        assertEquals(List.of("receipt.pdf", "pending"), texts(proofRows.getChildAt(1)));
        // The server now holds two proofs: the seeded one and the one just uploaded.
        assertEquals(2, invoice(8003).getAsJsonArray("payment_proofs").size());
    }

    @Test
    public void paysWithASavedCardThroughTheCscPromptAnd3DS() {
        // the card the user picked before (SelectPaymentFragment stores it as the default payment method)
        S.prefs.setDefaultPaymentMethod(new PaymentModel(1, "Card", R.drawable.ic_card_payment, PaymentMethod.CARD,
                "555555XXXXXX4444", "card-2", "mastercard", true, false));
        InvoiceDetailsFragment details = open(8001);
        View root = details.requireView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.payment_view).getVisibility());
        root.findViewById(R.id.pay_btn).performClick();

        // the gateway asks for the card's CSC, then 3-D Secure: its page, confirmed, lands on the ACS hook
        PaymentMethodActivityTest.passCscAnd3DS();

        // The server must reach status 2 and the success screen must replace the details. The view
        // model's own copy is refreshed separately, which is why it is awaited again below.
        waitFor(() -> invoice(8001).get("status").getAsInt() == 2
                && details.requireActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof SuccessFragment);
        assertEquals(0.0, invoice(8001).get("remaining_amount").getAsDouble(), 0);
        // The single payment of 1500.0 clears the invoice, which leaves a remaining amount of 0.0.
        assertEquals(1500.0, invoice(8001).getAsJsonArray("payments").get(0).getAsJsonObject().get("amount").getAsDouble(), 0);
        assertTrue(details.requireActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof SuccessFragment);
        waitFor(() -> details.getViewModel().getInvoice().getValue().getStatus() == 2);
        assertEquals(2, details.getViewModel().getInvoice().getValue().getStatus());

        // opened again, its Transactions tab lists the card payment as collected
        details.requireActivity().findViewById(R.id.done_button).performClick();
        RecyclerView payments = payments(open(8001));
        waitFor(() -> payments.getChildCount() == 1);
        List<String> row = texts(payments.getChildAt(0));
        assertTrue(row.toString(), row.containsAll(List.of(app.getString(R.string.card),
                app.getString(R.string.price_v1_v2, "GBP", "1500.0"), app.getString(R.string.collected))));
    }

    @Test
    public void approvesAnInvoiceAwaitingApprovalAndExportsItsPdf() {
        InvoiceDetailsFragment details = open(8004);
        View root = details.requireView();
        // Invoice 8004 is awaiting approval, so it shows the approval view. After approval the
        // screen reloads, shows the payment view and hides the approval view.
        assertEquals(View.VISIBLE, root.findViewById(R.id.approval_view).getVisibility());
        root.findViewById(R.id.approve_btn).performClick();
        // reloaded once approved: it can now be paid
        waitFor(() -> root.findViewById(R.id.payment_view).getVisibility() == View.VISIBLE);
        assertEquals(1, invoice(8004).get("is_approved").getAsInt());
        assertEquals(View.GONE, root.findViewById(R.id.approval_view).getVisibility());

        ((RayToolbar) root.findViewById(R.id.toolbar)).getRightButton().performClick();
        waitFor(() -> details.getViewModel().getInvoiceUrl().getValue() != null);
        assertEquals(server.url("/files/invoice-8004.pdf"), details.getViewModel().getInvoiceUrl().getValue());
    }

    @Test
    public void rejectsWithAReasonAndAsksForOneFirst() {
        InvoiceDetailsFragment details = open(8004);
        details.requireView().findViewById(R.id.reject_btn).performClick();
        waitFor(() -> details.requireActivity().getSupportFragmentManager().findFragmentById(R.id.container) instanceof RejectInvoiceFragment);
        View reject = details.requireActivity().getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        // Kept as a Runnable because the same submit is pressed three times.
        Runnable submit = () -> ((RayToolbar) reject.findViewById(R.id.toolbar)).getRightText().performClick();

        // Validation runs in order: first a missing reason, then reason4 with no typed text. The
        // server invoice stays unrejected until both checks pass.
        submit.run();
        waitFor(() -> true);
        assertEquals("Please select a rejection reason", ShadowToast.getTextOfLatestToast());
        reject.findViewById(R.id.reason4_radio).performClick();
        submit.run();
        waitFor(() -> true);
        assertEquals("Please type your reason", ShadowToast.getTextOfLatestToast());
        assertEquals(0, invoice(8004).get("is_rejected").getAsInt());

        ((EditText) reject.findViewById(R.id.other_reason_edittext)).setText("Wrong amount");
        submit.run();
        // An accepted rejection returns the container to the details fragment, which then hides
        // its action view.
        waitFor(() -> details.requireActivity().getSupportFragmentManager().findFragmentById(R.id.container) == details);
        assertEquals(1, invoice(8004).get("is_rejected").getAsInt());
        assertEquals("Wrong amount", invoice(8004).get("user_comment").getAsString());
        assertEquals(View.GONE, details.requireView().findViewById(R.id.invoice_action_view).getVisibility());
    }

    @Test
    public void aServerErrorShowsItsMessage() {
        server.failWith = 500;
        // Opens the screen directly instead of through open(), whose wait for a loaded invoice
        // would never succeed here.
        FragmentContainerActivity.openFragment(signedIn, InvoiceDetailsFragment.newInstance(8001, -1));
        InvoiceDetailsFragment details = (InvoiceDetailsFragment) started().getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> details.getViewModel().getShowSnackBar().getValue() != null);
        // The error reaches the user as the view model's snackbar text, and the invoice stays
        // null.
        assertEquals("Something went wrong", details.getViewModel().getShowSnackBar().getValue());
        assertEquals(null, details.getViewModel().getInvoice().getValue());
    }
}
