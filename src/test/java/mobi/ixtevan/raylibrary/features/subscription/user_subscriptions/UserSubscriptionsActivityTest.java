/*
 * Opens three list screens (my subscriptions, my perks and archived subscriptions) with a bare
 * intent, as their callers start them, against the seeded subscriptions. Each list is checked for
 * a known title, and its first row must start the expected detail screen with the expected
 * subscription id. The helper open waits for either rows or the message view, so one helper also
 * serves the empty and error cases. tapFirst does not launch the detail screen; it only reads the
 * intent the tap started.
 */
package mobi.ixtevan.raylibrary.features.subscription.user_subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.subscription.archived_subscription.ArchivedSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.archived_subscriptions.ArchivedSubscriptionsActivity;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_perks.MyPerksSubscriptionActivity;

/**
 * My subscriptions, my perks and archived subscriptions, each opened with the plain intent the subscriptions
 * screen (its toolbar button and "My perks") and my subscriptions' archive button start.
 */
@RunWith(RobolectricTestRunner.class)
public class UserSubscriptionsActivityTest extends ServerTest {

    @Before
    public void signIn() {
        server.seedFile("stub-seed-subscriptions.json");
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
    }

    /**
     * Builds the screen with an intent that carries no extras, and runs it through setup so it
     * reaches the resumed state and starts loading.
     */
    private static Activity open(Class<? extends Activity> screen) {
        Activity a = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // Loading ends either in rows or in the message view. Waiting for either one lets the same
        // helper serve both the filled and the empty or failed cases.
        waitFor(() -> a.findViewById(R.id.vMessage).getVisibility() == View.VISIBLE
                || ((RecyclerView) a.findViewById(R.id.rvMySubscriptions)).getChildCount() > 0);
        return a;
    }

    /** Opens the first row and returns the screen it starts. */
    private static Intent tapFirst(Activity list) {
        ((RecyclerView) list.findViewById(R.id.rvMySubscriptions)).getChildAt(0).findViewById(R.id.vMySubscription).performClick();
        // Robolectric records started activities without running them, so the intent is read from
        // the application's shadow and not from a live screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mySubscriptionsListMineAndOpenOne() {
        Activity list = open(UserSubscriptionsActivity.class);
        List<String> texts = StartApp.visibleTexts(list.getWindow().getDecorView());
        System.out.println("My subscriptions show: " + texts);
        assertTrue(texts.toString(), texts.contains("Gym Access"));
        // The adapter count (3) is checked, not the child count, because only laid-out rows are
        // children.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.rvMySubscriptions)).getAdapter().getItemCount());
        Intent opened = tapFirst(list);
        assertEquals(SubmittedSubscriptionActivity.class.getName(), opened.getComponent().getClassName());
        // The first row is "sub-1", which also shows the list keeps the seeded order.
        assertEquals("sub-1", opened.getStringExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID));
    }

    @Test
    public void myPerksListThePerks() {
        Activity list = open(MyPerksSubscriptionActivity.class);
        List<String> texts = StartApp.visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Residents' Lounge"));
        // Perks open the same submitted-subscription screen, here with "sub-2" as the first perk.
        assertEquals("sub-2", tapFirst(list).getStringExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID));
    }

    @Test
    public void archivedListsTheEndedOnes() {
        Activity list = open(ArchivedSubscriptionsActivity.class);
        List<String> texts = StartApp.visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Pool Club"));
        Intent opened = tapFirst(list);
        assertEquals(ArchivedSubscriptionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("sub-3", opened.getStringExtra(ArchivedSubscriptionActivity.ARG_SUBSCRIPTION_ID));
    }

    @Test
    public void noSubscriptionsOrAServerErrorShowTheirMessages() {
        // Emptying the stored list makes the server answer with no subscriptions, which must show
        // "No subscriptions", not an error.
        server.list("subscriptions").asList().clear();
        Activity empty = open(UserSubscriptionsActivity.class);
        assertEquals("No subscriptions", ((TextView) empty.findViewById(R.id.vMessage)).getText().toString());
        // From here on every request fails with 500, so a second fresh screen must show "Error" in
        // the same message view.
        server.failWith = 500;
        Activity failed = open(UserSubscriptionsActivity.class);
        assertEquals("Error", ((TextView) failed.findViewById(R.id.vMessage)).getText().toString());
    }
}
