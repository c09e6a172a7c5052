/*
 * Checks the landlord payment-details screen, which LeaseManagementActivity.openLandlordInvoice
 * opens directly from an invoice id. The first test uses invoice 8202 to check its remaining
 * amount, its payments list and the proof-of-payment upload. The second checks what a 404 response
 * shows. The upload goes through UploadInvoiceDocumentsFragment and a file picker whose result is
 * faked with Robolectric's shadow activity, and success is judged by the number of attachments the
 * stub server stores on the invoice.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import backend.StubServer;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.uploadinvoicedocuments.UploadInvoiceDocumentsFragment;

@RunWith(RobolectricTestRunner.class)
public class PaymentDetailsFragmentTest extends LeaseScreens {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A landlord invoice (as a dues row opens it) shows its remaining amount and payments; a proof of payment is uploaded to it. */
    @Test
    public void anInvoiceShowsItsPaymentsAndTakesAProofOfPayment() throws Exception {
        androidx.fragment.app.FragmentActivity home = home();
        LeaseManagementActivity.openLandlordInvoice(home, 8202);
        LeaseManagementActivity host = started(home, LeaseManagementActivity.class);
        PaymentDetailsFragment details = shown(host, PaymentDetailsFragment.class);
        // The content view is shown only after the invoice loads, so checks made earlier would see
        // hidden views.
        assertTrue(waitFor(() -> details.requireView().findViewById(R.id.content).getVisibility() == View.VISIBLE));
        // "GBP 0.0" is the remaining amount as the screen formats it, and the text list is the
        // failure message.
        assertTrue(texts(details.requireView()).toString(), texts(details.requireView()).contains("GBP 0.0"));
        assertEquals(View.VISIBLE, details.requireView().findViewById(R.id.paymentsRecycler).getVisibility());

        // The action is fired by calling onActionClicked with its key, without tapping any view.
        details.onActionClicked("ACTION_ADD_PROOF_OF_PAYMENT");
        UploadInvoiceDocumentsFragment upload = shown(host, UploadInvoiceDocumentsFragment.class);
        assertNotNull(upload);
        upload.requireView().findViewById(R.id.addProofOfPayment).performClick();
        // The picker is never run: its intent is captured so that a result can be delivered for
        // it.
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        // A real three-byte file is written because the result hands its path back in the "path"
        // extra.
        File file = new File(Files.createTempDirectory("proof").toFile(), "receipt.png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        // The check below relies on this object, found before the upload, later gaining the
        // attachments array with exactly one entry.
        JsonObject stored = StubServer.find(server.list("invoices"), "id", "8202");
        assertTrue(waitFor(() -> stored.has("attachments") && stored.getAsJsonArray("attachments").size() == 1));
        // The upload screen's content must be visible once the upload ends.
        assertTrue(waitFor(() -> upload.requireView().findViewById(R.id.content).getVisibility() == View.VISIBLE));
    }

    @Test
    public void aMissingInvoiceShowsTheError() {
        androidx.fragment.app.FragmentActivity home = home();
        // failWith is set before the screen opens, so the very first load of invoice 1 gets a 404.
        server.failWith = 404;
        LeaseManagementActivity.openLandlordInvoice(home, 1);
        PaymentDetailsFragment details = shown(started(home, LeaseManagementActivity.class), PaymentDetailsFragment.class);
        assertTrue(waitFor(() -> details.requireView().findViewById(R.id.errorText).getVisibility() == View.VISIBLE));
    }
}
