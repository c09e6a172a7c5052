/*
 * Opens ArchivedSubscriptionActivity directly by intent with a subscription id, after seeding
 * subscription data and signing in as the seeded user. open builds and sets up the activity, then
 * waits until either the details content or the error view is visible, so each test starts from a
 * settled screen whichever way the load went. One test looks for the subscription's number among
 * the visible texts; the other forces a 500 and expects the error view.
 */
package mobi.ixtevan.raylibrary.features.subscription.archived_subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;

/** An archived subscription, opened as the archived list's row opens it (its id). */
@RunWith(RobolectricTestRunner.class)
public class ArchivedSubscriptionActivityTest extends ServerTest {

    @Before
    public void signIn() {
        // Loads the subscription rows that the tests open by id, such as sub-3.
        server.seedFile("stub-seed-subscriptions.json");
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
    }

    private static Activity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArchivedSubscriptionActivity.class);
        intent.putExtra(ArchivedSubscriptionActivity.ARG_SUBSCRIPTION_ID, id);
        Activity screen = Robolectric.buildActivity(ArchivedSubscriptionActivity.class, intent).setup().get();
        // Either view counts as loaded, so one helper serves both the success test and the error
        // test.
        waitFor(() -> screen.findViewById(R.id.vDetailsContent).getVisibility() == View.VISIBLE
                || screen.findViewById(R.id.vError).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void showsTheEndedSubscriptionReadOnly() {
        Activity screen = open("sub-3");
        List<String> texts = StartApp.visibleTexts(screen.getWindow().getDecorView());
        System.out.println("Archived subscription shows: " + texts);
        assertTrue(texts.toString(), texts.contains("SUB-0003"));
    }

    @Test
    public void aServerErrorShowsTheErrorView() {
        // Set before open, so the details request itself fails.
        server.failWith = 500;
        assertEquals(View.VISIBLE, open("sub-3").findViewById(R.id.vError).getVisibility());
    }
}
