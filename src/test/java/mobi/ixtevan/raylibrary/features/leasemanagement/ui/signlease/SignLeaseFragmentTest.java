package mobi.ixtevan.raylibrary.features.leasemanagement.ui.signlease;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.home;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease.LeaseFragment;

@RunWith(RobolectricTestRunner.class)
public class SignLeaseFragmentTest extends ServerTest {

    @After
    public void reseed() {
        server.seedFile("stub-seed-leases.json");
    }

    /** A pending lease whose down payment is paid is signed with the typed name; an empty name is refused. */
    @Test
    public void aPaidPendingLeaseIsSignedWithATypedName() {
        androidx.fragment.app.FragmentActivity home = home();
        JsonObject downPayment = StubServerLease.downPayment();
        downPayment.addProperty("status", 2);
        downPayment.addProperty("remaining_amount", 0.0);
        LeaseManagementActivity.openLease(home, 501);
        LeaseManagementActivity host = started(home, LeaseManagementActivity.class);
        LeaseFragment lease = shown(host, LeaseFragment.class);
        View sign = lease.requireView().findViewById(R.id.btnSign);
        assertTrue(waitFor(sign::isEnabled));
        sign.performClick();

        View form = shown(host, SignLeaseFragment.class).requireView();
        ((CheckBox) form.findViewById(R.id.termsCheckbox)).setChecked(true);
        form.findViewById(R.id.btnSign).performClick();
        assertFalse(server.requests().stream().anyMatch(s -> s.contains("SignLease")));

        ((EditText) form.findViewById(R.id.signatureInput)).setText("Ada Stone");
        form.findViewById(R.id.btnSign).performClick();
        assertTrue(waitFor(() -> server.list("leases").get(0).getAsJsonObject().get("status").getAsInt() == 2));
        assertEquals("Ada Stone", server.list("leases").get(0).getAsJsonObject().get("signature").getAsString());
        assertTrue(waitFor(() -> shown(host, SignLeaseFragment.class) == null));
    }

    /** The server's seeded lease 501. */
    private static final class StubServerLease {
        static JsonObject downPayment() {
            return server.list("leases").get(0).getAsJsonObject().getAsJsonObject("down_payment");
        }
    }
}
