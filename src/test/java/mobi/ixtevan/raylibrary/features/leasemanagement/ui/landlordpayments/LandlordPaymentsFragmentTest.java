/*
 * Tests LeaseManagementActivity's landlord payments and checks modes, which both show
 * LandlordPaymentsFragment. The payments mode is opened the usual way from a home activity and
 * must send the collected-payments status. The checks mode is started by hand with a check status
 * the seed has no checks for, and must end in the no-items message.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;

@RunWith(RobolectricTestRunner.class)
public class LandlordPaymentsFragmentTest extends LeaseScreens {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Collected payments are listed; checks of a status none has show no items. */
    @Test
    public void collectedPaymentsAndAnEmptyChecksStatus() {
        androidx.fragment.app.FragmentActivity home = home();
        LeaseManagementActivity.openMode(home, LeaseManagementActivity.MODE.LANDLORD_PAYMENTS);
        RecyclerWithLoaderView list = shown(started(home, LeaseManagementActivity.class), LandlordPaymentsFragment.class)
                .requireView().findViewById(R.id.recycler);
        // Both conditions are needed: a row may be bound while a later page is still loading, and
        // loading can end with nothing listed.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 1 && !list.isLoading()));
        // The payments mode asks the server for status=2, which the stub's request log shows.
        assertTrue(server.requests().stream().anyMatch(s -> s.contains("Landlord/GetPayments") && s.contains("status=2")));

        // Started by hand with the application context, which needs FLAG_ACTIVITY_NEW_TASK, and
        // the check status is passed as an extra next to the mode.
        app.startActivity(new Intent(app, LeaseManagementActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(LeaseManagementActivity.ARG_MODE, LeaseManagementActivity.MODE.LANDLORD_CHECKS)
                .putExtra(LeaseManagementActivity.ARG_CHECK_STATUS, 1));
        // The application started it, so the intent is read from the application's queue with a
        // null from.
        RecyclerWithLoaderView checks = shown(started(null, LeaseManagementActivity.class), LandlordPaymentsFragment.class)
                .requireView().findViewById(R.id.recycler);
        String none = app.getString(R.string.no_items_found);
        assertTrue(waitFor(() -> none.equals(checks.getErrorText())));
        assertEquals(none, checks.getErrorText());
    }
}
