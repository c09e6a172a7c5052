package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.activity.DealCodeActivity;
import mobi.ixtevan.raylibrary.activity.DealDetailsActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;

/**
 * The deals tile (FeatureActionHelper's "deals": openFragment(activity, new DealsCategoriesFragment())): the
 * seeded deals, a deal's details and its code.
 */
@RunWith(RobolectricTestRunner.class)
public class DealsCategoriesFragmentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void seed() {
        server.seedFile("stub-seed-events.json");
    }

    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        waitFor(() -> false);
        return activity;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aDealOpensItsDetailsAndCode() {
        Activity signedIn = StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        FragmentContainerActivity.openFragment(signedIn, new DealsCategoriesFragment());
        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View root = host.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
        waitFor(() -> root.findViewById(R.id.recyclerView_items) != null
                && ((RecyclerView) root.findViewById(R.id.recyclerView_items)).getChildCount() > 0);
        RecyclerView list = root.findViewById(R.id.recyclerView_items);
        assertEquals("20% off lunch", text(list.getChildAt(0), R.id.textView_title));

        list.getChildAt(0).performClick();
        DealDetailsActivity details = next(DealDetailsActivity.class);
        assertEquals("Weekdays from noon to three.", text(details.getWindow().getDecorView(), R.id.textView_description));
        details.findViewById(R.id.button_deals_view_code).performClick();
        DealCodeActivity code = next(DealCodeActivity.class);
        assertEquals("LUNCH20", text(code.getWindow().getDecorView(), R.id.textView_code));
    }
}
