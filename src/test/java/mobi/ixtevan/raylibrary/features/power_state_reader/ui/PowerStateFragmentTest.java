package mobi.ixtevan.raylibrary.features.power_state_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;

/** The power state screen, as its tab fragment, reading the site's power source from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PowerStateFragmentTest extends ServerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final JsonObject state = server.seed.getAsJsonObject("power_state");

    @After
    public void grid() {
        state.addProperty("status", "GRID");
    }

    private View open() {
        FragmentContainerActivity.openFragment(app, new PowerStateFragment());
        Intent started = shadowOf(app).getNextStartedActivity();
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGridAndViewDetailsOpensTheMetersPageOnTheStandIn() {
        View root = open();
        waitFor(() -> text(root, R.id.poweredByTitleValueText).length() > 0);
        assertEquals("Electricité du Liban", text(root, R.id.poweredByTitleValueText));

        root.findViewById(R.id.viewDetailsBtn).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.url("/bm.aspx"), page.getDataString());
    }

    @Test
    public void generatorAndAnUnknownReadingShowTheirStates() {
        state.addProperty("status", "GENERATOR");
        View root = open();
        waitFor(() -> text(root, R.id.poweredByTitleValueText).length() > 0);
        assertEquals("Hillcrest Utility", text(root, R.id.poweredByTitleValueText));

        state.addProperty("status", "");
        View outage = open();
        waitFor(() -> text(outage, R.id.poweredByValueText).contains("outage"));
        assertTrue(text(outage, R.id.poweredByValueText).contains("power \noutage"));
        assertEquals("", text(outage, R.id.poweredByTitleValueText));
    }

    @Test
    public void aServerErrorLeavesTheStateUnshown() {
        server.failWith = 500;
        View root = open();
        waitFor(() -> server.requests().stream().anyMatch(s -> s.contains("GetElectricityStatus")));
        assertEquals("", text(root, R.id.poweredByTitleValueText));
    }
}
