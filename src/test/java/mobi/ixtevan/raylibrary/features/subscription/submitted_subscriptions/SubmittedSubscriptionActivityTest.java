/*
 * Covers SubmittedSubscriptionActivity, opened by intent with a subscription id after seeding
 * subscription and billing data and signing in. Each test drives the screen with clicks, then
 * polls the server's subscriptions list through stored until the change is recorded and the screen
 * has reloaded, and only then asserts. Screens this activity starts for a result, such as the
 * payment method picker and the new-slot review, are built by hand from the recorded intent and
 * driven; their result intent is fed back with receiveResult, since Robolectric does not run them
 * on its own. addContact and contactRow share the users-picker steps between the add and assign
 * tests.
 */
package mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import backend.StartApp;
import backend.StubServer;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.subscription.subscription_details.SubscriptionDetailsActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity;

/** A subscription opened from my subscriptions (its row's intent: the subscription id). */
@RunWith(RobolectricTestRunner.class)
public class SubmittedSubscriptionActivityTest extends ServerTest {

    @Before
    public void signIn() {
        // The tests expect sub-1, sub-4 and sub-5 to be present in this seeded data, and sub-404
        // to be absent.
        server.seedFile("stub-seed-subscriptions.json");
        server.seedFile("stub-seed-billing.json");
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
    }

    /**
     * Public and static, so other test classes can use it as well. It returns once either the
     * details or the error view is visible, so callers must check which one they got.
     */
    public static Activity open(String subscriptionId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmittedSubscriptionActivity.class);
        intent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, subscriptionId);
        Activity screen = Robolectric.buildActivity(SubmittedSubscriptionActivity.class, intent).setup().get();
        waitFor(() -> screen.findViewById(R.id.vDetailsContent).getVisibility() == View.VISIBLE
                || screen.findViewById(R.id.vError).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Looks the row up afresh on every call, so each poll sees the server's latest state for that
     * id.
     */
    private static JsonObject stored(String id) {
        return StubServer.find(server.list("subscriptions"), "id", id);
    }

    @Test
    public void showsTheSubscriptionAndCancelsIt() {
        Activity screen = open("sub-1");
        List<String> texts = StartApp.visibleTexts(screen.getWindow().getDecorView());
        System.out.println("Submitted subscription shows: " + texts);
        assertTrue(texts.toString(), texts.contains("SUB-0001"));

        // On this active subscription btnProceed opens a confirmation dialog, and its positive
        // button sends the cancellation.
        screen.findViewById(R.id.btnProceed).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both the stored state and the hidden button, because the screen reloads only
        // after the server has changed.
        waitFor(() -> "unsubscribed".equals(stored("sub-1").get("state").getAsString())
                && screen.findViewById(R.id.btnProceed).getVisibility() == View.GONE);
        assertEquals("unsubscribed", stored("sub-1").get("state").getAsString());
        assertEquals(View.GONE, screen.findViewById(R.id.btnProceed).getVisibility());
    }

    @Test
    public void changesThePaymentToCash() {
        Activity screen = open("sub-1");
        screen.findViewById(R.id.llPaymentMethod).performClick();
        // The picker is started for a result, so its intent is taken from the screen's own shadow
        // rather than from the application.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertTrue(started.getBooleanExtra(SubscriptionPaymentMethodActivity.ARG_CHANGE_PAYMENT, false));
        Activity payment = Robolectric.buildActivity(SubscriptionPaymentMethodActivity.class, started).setup().get();
        // Waits until the cash option is actually shown, since the payment methods load after
        // setup.
        waitFor(() -> payment.findViewById(R.id.radio_button_cash).isShown());
        payment.findViewById(R.id.radio_button_cash).performClick();
        payment.findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes the picker with a result, which is checked here before that result
        // is handed back.
        assertTrue(payment.isFinishing());

        // Passes the picker's result intent back to the subscription screen, as if the picker had
        // returned normally.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(payment).getResultIntent());
        // Cash is recorded as payment_method_type 0, the same value the payment tests check after
        // paying in cash.
        waitFor(() -> stored("sub-1").get("payment_method_type").getAsInt() == 0
                && screen.findViewById(R.id.vDetailsContent).getVisibility() == View.VISIBLE);
        assertEquals(0, stored("sub-1").get("payment_method_type").getAsInt());
    }

    /** The users row's Manage, then Add, the contact ticked, Done; gives the users row. */
    private View addContact(Activity screen, String name) {
        // The users row holds the Manage action, the user count and the unassigned warning that
        // the tests read.
        View selectUsers = screen.findViewById(R.id.vSubscriptionSelectUsers);
        selectUsers.findViewById(R.id.tvAction).performClick();
        // The Add button exists only once the manage view is up, hence the null check before
        // isShown.
        waitFor(() -> screen.findViewById(R.id.btnAdd) != null && screen.findViewById(R.id.btnAdd).isShown());
        screen.findViewById(R.id.btnAdd).performClick();
        // Contact rows load asynchronously; contactRow returns null until a row with this name is
        // bound.
        waitFor(() -> contactRow(screen, name) != null);
        contactRow(screen, name).findViewById(R.id.cbSelectUser).performClick();
        // What Done leads to depends on the subscription: a shared one saves directly, while a
        // paid slot opens a review. Callers therefore wait for their own outcome.
        screen.findViewById(R.id.tvDone).performClick();
        // Returned so that callers can watch it for the reloaded user count.
        return selectUsers;
    }

    /** The shared family pass: Manage users, Add, tick a contact, Done; the group is stored and the screen reloads. */
    @Test
    public void addsAUserToTheSharedSubscription() {
        Activity screen = open("sub-4");
        View selectUsers = addContact(screen, "Lee Park");
        // The new user is looked for in the first consumption's users array, and the count must
        // reach 3 after the reload.
        waitFor(() -> stored("sub-4").getAsJsonArray("consumptions").get(0).getAsJsonObject()
                .getAsJsonArray("users").toString().contains("Lee Park")
                && selectUsers.isShown() && "3".equals(((TextView) selectUsers.findViewById(R.id.tvUsersCount)).getText().toString()));
        System.out.println("Shared users stored: " + stored("sub-4").getAsJsonArray("consumptions").get(0).getAsJsonObject().getAsJsonArray("users")
                + "; screen shows: " + StartApp.visibleTexts(selectUsers));
        assertEquals("3", ((TextView) selectUsers.findViewById(R.id.tvUsersCount)).getText().toString());
    }

    /**
     * The paid desk slots (sub-5): Manage slots, Add, tick Lee Park, Done; the review of the new slot confirms it
     * back to the screen, which adds the slot and reloads.
     */
    @Test
    public void addsAPaidSlotThroughItsReview() {
        Activity screen = open("sub-5");
        View selectUsers = addContact(screen, "Lee Park");

        // On this paid subscription, Done starts the review for a result instead of saving
        // straight away.
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity review = Robolectric.buildActivity(SubscriptionDetailsActivity.class, started).setup().get();
        waitFor(() -> review.findViewById(R.id.vFirstBillingBox).isShown());
        System.out.println("New slot review shows: " + StartApp.visibleTexts(review.getWindow().getDecorView()));
        // Proceed in the review confirms the slot and finishes it with a result.
        review.findViewById(R.id.btnProceed).performClick();
        assertTrue(review.isFinishing());
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(review).getResultIntent());

        // The new slot is appended as a third consumption, so index 2 holds the added contact.
        waitFor(() -> stored("sub-5").getAsJsonArray("consumptions").size() == 3 && selectUsers.isShown()
                && "3".equals(((TextView) selectUsers.findViewById(R.id.tvUsersCount)).getText().toString()));
        System.out.println("Slots stored: " + stored("sub-5").getAsJsonArray("consumptions") + "; screen shows: " + StartApp.visibleTexts(selectUsers));
        assertTrue(stored("sub-5").getAsJsonArray("consumptions").get(2).toString().contains("Lee Park"));
        assertEquals("3", ((TextView) selectUsers.findViewById(R.id.tvUsersCount)).getText().toString());
    }

    /** The free slot of sub-5: its row's Edit, Assign, pick Sam Ortiz; the slot is his and none is left unassigned. */
    @Test
    public void assignsTheFreeSlot() {
        Activity screen = open("sub-5");
        View selectUsers = screen.findViewById(R.id.vSubscriptionSelectUsers);
        // Before assigning, sub-5 has a free slot, which shows as the unassigned warning.
        assertEquals(View.VISIBLE, selectUsers.findViewById(R.id.tvUnassignedWarning).getVisibility());
        selectUsers.findViewById(R.id.tvAction).performClick();
        // Position 1 is the free slot's row, matching consumption index 1, which is checked at the
        // end.
        waitFor(() -> screen.findViewById(R.id.rvUsers) != null
                && ((RecyclerView) screen.findViewById(R.id.rvUsers)).findViewHolderForAdapterPosition(1) != null);
        ((RecyclerView) screen.findViewById(R.id.rvUsers)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvEditUser).performClick();
        waitFor(() -> screen.findViewById(R.id.tvEdit) != null && screen.findViewById(R.id.tvEdit).isShown());
        screen.findViewById(R.id.tvEdit).performClick();
        // Dialog item 0 is the Assign choice, which opens the contact list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> contactRow(screen, "Sam Ortiz") != null);
        // Ticking the contact is enough to save here; unlike addContact, no Done is tapped.
        contactRow(screen, "Sam Ortiz").findViewById(R.id.cbSelectUser).performClick();

        // Waits for the warning to disappear as well as for the stored slot, so the assertion
        // below sees the reloaded screen.
        waitFor(() -> stored("sub-5").getAsJsonArray("consumptions").get(1).toString().contains("Sam Ortiz")
                && selectUsers.isShown() && !selectUsers.findViewById(R.id.tvUnassignedWarning).isShown());
        System.out.println("Slot assigned: " + stored("sub-5").getAsJsonArray("consumptions").get(1) + "; screen shows: " + StartApp.visibleTexts(selectUsers));
        assertEquals(View.GONE, selectUsers.findViewById(R.id.tvUnassignedWarning).getVisibility());
    }

    /**
     * Searches only the child views currently bound in rvContacts, not the adapter, so a contact
     * scrolled out of view is not found. A missing list or no match returns null.
     */
    private static View contactRow(Activity screen, String name) {
        RecyclerView contacts = screen.findViewById(R.id.rvContacts);
        for (int i = 0; contacts != null && i < contacts.getChildCount(); i++) {
            TextView tv = contacts.getChildAt(i).findViewById(R.id.tvUserName);
            // Matches the whole visible name, not a prefix or substring.
            if (tv != null && name.contentEquals(tv.getText())) return contacts.getChildAt(i);
        }
        return null;
    }

    @Test
    public void anUnknownSubscriptionShowsTheErrorView() {
        // An id the server does not hold; the test expects the load to end on the error view.
        Activity screen = open("sub-404");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vError).getVisibility());
    }
}
