/*
 * Robolectric tests of MainActivity's bottom navigation. Each test syncs the seeded domain and may
 * store user roles and per-role tab setups in shared preferences. The tabs helper then starts the
 * activity and selects every tab in turn. For each tab it checks the pager page, the fragment type
 * and that the fragment has a view, and it returns the tab titles for comparison.
 */
package mobi.ixtevan.raylibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.Menu;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapper;
import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapperKt;
import mobi.ixtevan.raylibrary.features.home.ui.HomeFragment;
import mobi.ixtevan.raylibrary.features.invoices.ui.InvoicesFragment;
import mobi.ixtevan.raylibrary.features.my_profile.ui.MyProfileFragment;
import mobi.ixtevan.raylibrary.features.notifications.ui.NotificationsFragment;
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment;
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper;

/** MainActivity's bottom tabs, built by BottomTabsHandler from the bundled app config or a role's stored setup. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedInAndSynced() throws Exception {
        // Runs before each test, so every activity starts from the synced domain.
        syncSeededDomain();
    }

    /** Opens the main screen and selects each tab; returns the tab names, checking each tab shows its fragment. */
    private String tabs(Class<?>... fragments) {
        // setup drives the activity through create, start and resume, so the menu and pager exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = activity.findViewById(R.id.bottom_navigation);
        ViewPager2 pager = activity.findViewById(R.id.pager);
        Menu menu = nav.getMenu();
        // The expected fragment classes double as the tab count.
        assertEquals(fragments.length, menu.size());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            nav.setSelectedItemId(menu.getItem(i).getItemId());
            waitFor(() -> true);
            assertEquals(i, pager.getCurrentItem());
            // Read from the static handler rather than the pager, so the check covers what the
            // handler built for that index.
            Fragment shown = MainActivity.bottomTabsHandler.getTabFragmentAt(i);
            assertTrue(fragments[i].isInstance(shown));
            // Requires the fragment to be attached and to have created its view.
            assertTrue(shown.isAdded() && shown.getView() != null);
            // Titles are comma-joined, for example Home,Feed for the first two.
            names.append(i == 0 ? "" : ",").append(menu.getItem(i).getTitle());
        }
        // The bar shows only with two or more tabs, so the single Account tab of a limited tenant
        // hides it.
        assertEquals(menu.size() > 1 ? View.VISIBLE : View.GONE, nav.getVisibility());
        return names.toString();
    }

    @Test
    public void bundledConfigGivesOneTabPerConfiguredFeatureEachOpeningItsScreen() {
        // app_config.json: home, feed, notifications, my_profile (always last)
        assertEquals("Home,Feed,Notifications,Account", tabs(HomeFragment.class, RecentsFragment.class,
                NotificationsFragment.class, MyProfileFragment.class));
    }

    @Test
    public void rolesDecideTheTabs() {
        // a role's stored setup replaces the app config's tabs
        UserRoleWrapperKt.saveUserRoles(Collections.singletonList(new UserRoleWrapper("admin", null, 0)));
        // Stored under role_tabs_config_ followed by the role name, as a JSON list of index and
        // feature_name pairs.
        SharedPreferencesHelper.INSTANCE.put("role_tabs_config_admin",
                "[{\"index\":0,\"feature_name\":\"invoice\"},{\"index\":1,\"feature_name\":\"home\"}]");
        // Account is appended although the stored setup does not list my_profile.
        assertEquals("Invoices,Home,Account", tabs(InvoicesFragment.class, HomeFragment.class, MyProfileFragment.class));

        // a tenant loses the optional tabs its domain lacks (companies), keeps the rest
        List<UserRoleWrapper> tenant = Collections.singletonList(new UserRoleWrapper("tenant", null, 0));
        UserRoleWrapperKt.saveUserRoles(tenant);
        SharedPreferencesHelper.INSTANCE.put("role_tabs_config_tenant",
                "[{\"index\":0,\"feature_name\":\"companies\"},{\"index\":1,\"feature_name\":\"home\"}]");
        // The stored companies entry produces no tab, leaving Home and the appended Account.
        assertEquals("Home,Account", tabs(HomeFragment.class, MyProfileFragment.class));

        // a limited tenant gets the profile tab only, whatever is stored
        UserRoleWrapperKt.saveUserRoles(Collections.singletonList(new UserRoleWrapper("limited_tenant", null, 0)));
        SharedPreferencesHelper.INSTANCE.put("role_tabs_config_limited_tenant",
                "[{\"index\":0,\"feature_name\":\"home\"}]");
        // The stored home entry is ignored for this role.
        assertEquals("Account", tabs(MyProfileFragment.class));
    }
}
