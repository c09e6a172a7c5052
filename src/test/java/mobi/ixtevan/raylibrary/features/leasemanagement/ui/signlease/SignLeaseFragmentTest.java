/*
 * Tests signing a lease from the lease screen against the stub server, using seeded lease 503,
 * which is ready to sign, and lease 501, which is not. signForm opens lease 503, waits for its
 * sign button to become enabled and opens SignLeaseFragment; it stores the activity in the static
 * host so tests can later check which fragment is shown. Results are read from the stored lease
 * JSON through stored503 and from the latest dialog's message through latestMessage.
 * AppConfig.disableSigningLeases is a static switch that one test turns on, so the @After method
 * turns it off again for the tests that follow.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.StubServer;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;

@RunWith(RobolectricTestRunner.class)
public class SignLeaseFragmentTest extends LeaseScreens {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static so the static helpers can set and read it; each signForm call overwrites it.
     */
    private static FragmentActivity host;

    @After
    public void signingEnabled() {
        // Runs after every test, even a failing one, so the flag set in one test never carries
        // into another.
        AppConfig.disableSigningLeases = false;
    }

    /** The sign form, opened from the lease screen's sign button of the seeded signable lease 503. */
    private static View signForm() {
        LeaseFragment lease = leaseScreen(503);
        host = lease.requireActivity();
        View sign = lease.requireView().findViewById(R.id.btnSign);
        // The lease screen enables its sign button only for a ready lease, so the click waits for
        // that.
        assertTrue(waitFor(sign::isEnabled));
        sign.performClick();
        return shown(host, SignLeaseFragment.class).requireView();
    }

    private static JsonObject stored503() {
        // Looked up again on every call, so each assertion sees the server's current entry for
        // lease 503.
        return StubServer.find(server.list("leases"), "id", "503");
    }

    private static String latestMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the standard message view of the most recent dialog.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** A pending lease with its documents approved and down payment paid is signed with the typed name and shown signed. */
    @Test
    public void aReadyLeaseIsSignedFromTheLeaseScreenAndShownSigned() {
        View form = signForm();
        ((CheckBox) form.findViewById(R.id.termsCheckbox)).setChecked(true);
        ((EditText) form.findViewById(R.id.signatureInput)).setText("Ada Stone");
        form.findViewById(R.id.btnSign).performClick();

        // Both conditions are checked so the test waits until the form has closed, not merely
        // until a lease screen exists.
        assertTrue(waitFor(() -> shown(host, SignLeaseFragment.class) == null && shown(host, LeaseFragment.class) != null));
        // Status 2 is what the signed lease holds and what the screen shows as active; the failure
        // test expects status 1 to stay.
        assertEquals(2, stored503().get("status").getAsInt());
        assertEquals("Ada Stone", stored503().get("lessee_signature").getAsString());
        View lease = shown(host, LeaseFragment.class).requireView();
        assertTrue(waitFor(() -> texts(lease).contains(app.getString(R.string.active))));
        assertTrue(texts(lease).toString(), texts(lease).contains(app.getString(R.string.signature)));
        // Once the lease is signed the sign section is hidden.
        assertEquals(View.GONE, lease.findViewById(R.id.signSection).getVisibility());
    }

    /** Unpaid down payment and an unapproved required document keep the button disabled; the config hides it all. */
    @Test
    public void signingStaysDisabledUntilTheLeaseIsReadyAndHiddenWhenTheConfigDisablesIt() {
        // Lease 501 keeps its sign section visible but its button disabled.
        View notReady = leaseScreen(501).requireView();
        assertEquals(View.VISIBLE, notReady.findViewById(R.id.signSection).getVisibility());
        assertFalse(notReady.findViewById(R.id.btnSign).isEnabled());

        // The flag is set before lease 503's screen is built, so the section is hidden for a lease
        // that could otherwise be signed.
        AppConfig.disableSigningLeases = true;
        View disabled = leaseScreen(503).requireView();
        assertEquals(View.GONE, disabled.findViewById(R.id.signSection).getVisibility());
    }

    /** Unchecked terms and an empty name are refused without a request; a server error leaves the lease pending. */
    @Test
    public void theFormRefusesMissingConsentOrNameAndReportsAServerError() {
        View form = signForm();
        // Request count so far, compared later to show that both refused submits sent nothing.
        int asked = server.requests().size();
        ((EditText) form.findViewById(R.id.signatureInput)).setText("Ada Stone");
        // The name is filled but the terms are unchecked, and the terms message is expected.
        form.findViewById(R.id.btnSign).performClick();
        assertEquals(app.getString(R.string.please_accept_terms_and_conditions), latestMessage());

        ((CheckBox) form.findViewById(R.id.termsCheckbox)).setChecked(true);
        ((EditText) form.findViewById(R.id.signatureInput)).setText("  ");
        // A name of only spaces counts as empty, so the name is judged after trimming.
        form.findViewById(R.id.btnSign).performClick();
        assertEquals(app.getString(R.string.please_fill_all_the_required_fields), latestMessage());
        // Neither refused submit may have reached the server.
        assertEquals(asked, server.requests().size());

        server.failWith = 500;
        ((EditText) form.findViewById(R.id.signatureInput)).setText("Ada Stone");
        // Both fields are valid now, but the server answers with 500.
        form.findViewById(R.id.btnSign).performClick();
        assertTrue(waitFor(() -> app.getString(R.string.error_again).equals(latestMessage())));
        // After the error the button is enabled again and the stored lease stays at status 1.
        assertTrue(form.findViewById(R.id.btnSign).isEnabled());
        assertEquals(1, stored503().get("status").getAsInt());
    }
}
