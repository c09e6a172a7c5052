package mobi.ixtevan.raylibrary.features.leasemanagement.ui;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace.MarketplaceFragment;

@RunWith(RobolectricTestRunner.class)
public class LeaseManagementActivityTest extends ServerTest {

    /** The lease host shows its Hilt fragments: a RayBaseActivity screen has an activity component. */
    @Test
    public void theMarketplaceModeShowsTheInjectedMarketplace() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LeaseManagementActivity.class)
                .putExtra(LeaseManagementActivity.ARG_MODE, LeaseManagementActivity.MODE.MARKETPLACE);
        LeaseManagementActivity activity = Robolectric.buildActivity(LeaseManagementActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MarketplaceFragment));
    }
}
