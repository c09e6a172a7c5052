/*
 * Robolectric tests for PowerStateFragment, which requests GetElectricityStatus and shows a
 * provider title and value text that depend on the seeded "power_state" status. state is the live
 * seed object, so a test sets a status before open and the fragment's next request returns it.
 * grid resets the status after every test. One test also follows the view-details link and reads
 * the page the server returns there.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.features.home.ui.SignedInTest;

/** The power state tab fragment of the signed-in user, reading the site's power source from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PowerStateFragmentTest extends SignedInTest {

    /**
     * The same object the server answers from, not a copy, so addProperty here changes what the
     * next request returns.
     */
    private final JsonObject state = server.seed.getAsJsonObject("power_state");

    @After
    public void grid() {
        // Puts GRID back so that a status set by one test does not leak into the next.
        state.addProperty("status", "GRID");
    }

    private View open() {
        FragmentContainerActivity.openFragment(app, new PowerStateFragment());
        return started().getSupportFragmentManager().findFragmentById(R.id.container).requireView();
    }

    @Test
    public void showsTheGridAndViewDetailsOpensTheMetersPageOnTheStandIn() throws Exception {
        View root = open();
        waitFor(() -> text(root, R.id.poweredByTitleValueText).length() > 0);
        // GRID maps to this provider title; GENERATOR maps to "Hillcrest Utility" in the next
        // test.
        assertEquals("Electricité du Liban", text(root, R.id.poweredByTitleValueText));

        root.findViewById(R.id.viewDetailsBtn).performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        // View details opens a browser intent at the server's /bm.aspx instead of an in-app
        // screen.
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.url("/bm.aspx"), page.getDataString());
        // what the browser shows there: a page of the meter's details and the source it reads now
        java.net.URLConnection shown = new java.net.URL(page.getDataString()).openConnection();
        assertTrue(shown.getContentType().startsWith("text/html"));
        String html = new String(shown.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<h1>Meter details</h1>") && html.contains("<th>Meter</th><td>BM-2041</td>")
                && html.contains("<th>Reading</th><td>48213.6 kWh</td>") && html.contains("<th>Power source</th><td>GRID</td>"));
    }

    @Test
    public void generatorAndAnUnknownReadingShowTheirStates() {
        state.addProperty("status", "GENERATOR");
        View root = open();
        waitFor(() -> text(root, R.id.poweredByTitleValueText).length() > 0);
        assertEquals("Hillcrest Utility", text(root, R.id.poweredByTitleValueText));

        // An empty status is the unknown case; the second open builds a new fragment, which
        // fetches the changed status.
        state.addProperty("status", "");
        View outage = open();
        waitFor(() -> text(outage, R.id.poweredByValueText).contains("outage"));
        // The value text puts a line break between "power" and "outage", and the title stays
        // empty.
        assertTrue(text(outage, R.id.poweredByValueText).contains("power \noutage"));
        assertEquals("", text(outage, R.id.poweredByTitleValueText));
    }

    @Test
    public void aServerErrorLeavesTheStateUnshown() {
        server.failWith = 500;
        View root = open();
        // The test waits for the request itself because a failed answer changes nothing in the
        // view that could be waited on.
        waitFor(() -> server.requests().stream().anyMatch(s -> s.contains("GetElectricityStatus")));
        assertEquals("", text(root, R.id.poweredByTitleValueText));
    }
}
