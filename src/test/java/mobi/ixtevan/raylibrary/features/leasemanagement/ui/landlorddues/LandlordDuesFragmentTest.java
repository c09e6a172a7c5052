package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.home;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity;

@RunWith(RobolectricTestRunner.class)
public class LandlordDuesFragmentTest extends ServerTest {

    /** Outstanding dues first, the collected ones on the second tab; a due opens its invoice. */
    @Test
    public void duesAreListedByTabAndOpenTheirInvoice() {
        androidx.fragment.app.FragmentActivity home = home();
        LeaseManagementActivity.openMode(home, LeaseManagementActivity.MODE.LANDLORD_DUES);
        LeaseManagementActivity host = started(home, LeaseManagementActivity.class);
        View screen = shown(host, LandlordDuesFragment.class).requireView();
        assertTrue(waitFor(() -> texts(screen).contains("GBP 2000")));
        assertFalse(texts(screen).contains("GBP 1200"));

        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        tabs.selectTab(tabs.getTabAt(1));
        assertTrue(waitFor(() -> texts(screen).contains("GBP 1200")));

        mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView list = screen.findViewById(R.id.recycler);
        View row = null;
        for (int i = 0; i < list.getRecyclerView().getChildCount(); i++) {
            if (texts(list.getRecyclerView().getChildAt(i)).contains("GBP 1200")) row = list.getRecyclerView().getChildAt(i);
        }
        row.performClick();
        android.content.Intent next = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals(8202, next.getIntExtra(LeaseManagementActivity.ARG_INVOICE_ID, 0));
    }
}
