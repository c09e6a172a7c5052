/*
 * Checks the My Units screen, opened directly in a FragmentContainerActivity, against the synced
 * seeded domain. It must list one unit, Unit 4B at Harbour Point; the unit's row opens
 * UnitBuildingFragment, and a row of that page's balances list opens BalanceDueFragment. The
 * helpers shown, started and texts are static imports from LeaseScreens, while the class itself
 * extends ServerTest. A second test expects the no-data view when the server answers 500.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui;

import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.shown;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.started;
import static mobi.ixtevan.raylibrary.features.leasemanagement.LeaseScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment;

@RunWith(RobolectricTestRunner.class)
public class MyUnitsFragmentTest extends ServerTest {

    /**
     * The application context that the containers are started from.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The my_units tile lists the units of the user's leases; a unit opens its page, its balance row the balance due screen. */
    @Test
    public void theUnitsOfTheLeasesAreListedAndOpenTheirPage() throws Exception {
        syncSeededDomain();
        FragmentContainerActivity.openFragment(app, new MyUnitsFragment());
        // A null source is passed because openFragment started the container from the application,
        // not from an activity.
        FragmentContainerActivity container = started(null, FragmentContainerActivity.class);
        MyUnitsFragment units = shown(container, MyUnitsFragment.class);
        RecyclerView rows = units.requireView().findViewById(R.id.units_recycler);
        assertTrue(waitFor(() -> texts(rows).contains("Unit 4B")));
        assertTrue(texts(rows).contains("Harbour Point"));
        // Exactly one item: the user's leases yield the single unit Unit 4B.
        assertEquals(1, rows.getAdapter().getItemCount());

        // getChildAt(0) needs the row to be laid out, and the waitFor on its text above makes sure
        // it is.
        rows.getChildAt(0).performClick();
        // The unit page opens in another FragmentContainerActivity.
        FragmentContainerActivity page = started(null, FragmentContainerActivity.class);
        View unitPage = shown(page, UnitBuildingFragment.class).requireView();
        // The unit name is looked for in the whole window's decor view, not only in the fragment's
        // view.
        assertTrue(texts(page.getWindow().getDecorView()).contains("Unit 4B"));

        // the domain's "balances" feature shows the unit's balances; a balance row opens the balance due screen
        assertEquals(View.VISIBLE, unitPage.findViewById(R.id.balance_container).getVisibility());
        RecyclerView balances = ((RecyclerWithLoaderView) unitPage.findViewById(R.id.balance_list_recycler)).getRecyclerView();
        // The first balance row is clicked without waiting, so the balances must already be listed
        // by this point.
        balances.getChildAt(0).performClick();
        FragmentContainerActivity due = started(null, FragmentContainerActivity.class);
        View screen = shown(due, BalanceDueFragment.class).requireView();
        assertTrue(texts(screen).toString(), texts(screen).contains("Service charge"));
    }

    @Test
    public void aFailingServerShowsNoUnits() {
        // failWith is set before the screen opens, so the first units load fails.
        server.failWith = 500;
        FragmentContainerActivity.openFragment(app, new MyUnitsFragment());
        MyUnitsFragment units = shown(started(null, FragmentContainerActivity.class), MyUnitsFragment.class);
        assertTrue(waitFor(() -> units.requireView().findViewById(R.id.no_data_text).getVisibility() == View.VISIBLE));
    }
}
