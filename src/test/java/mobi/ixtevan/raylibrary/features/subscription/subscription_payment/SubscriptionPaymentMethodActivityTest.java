/*
 * Tests SubscriptionPaymentMethodActivity for the paid monthly gym model. Before each test, the
 * review is reached through SubscriptionDetailsActivityTest.review(0, 0), Pay is tapped, and the
 * test waits until a default credit card is in prefs, so the saved cards have loaded. Each test
 * then picks a method and confirms, follows the next started activity, and checks the newest
 * server subscription through lastSubscription. The cash test also walks My subscriptions to find
 * the new row; the card tests check the subscribed state and the card id, and for the CSC card
 * also the gateway order's paid status.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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

import java.util.Calendar;
import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_details.SubscriptionDetailsActivityTest;
import mobi.ixtevan.raylibrary.features.subscription.user_subscriptions.UserSubscriptionsActivity;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter;
import mobi.ixtevan.raylibrary.features.payment.PaymentMethodActivityTest;

/** Paying for the monthly gym pass from its review's Pay button. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPaymentMethodActivityTest extends ServerTest {

    /**
     * Set fresh in openPayment before every test.
     */
    private Activity payment;

    @Before
    public void openPayment() {
        Activity review = SubscriptionDetailsActivityTest.review(0, 0);
        review.findViewById(R.id.btnProceed).performClick();
        payment = StartApp.next();
        assertTrue(payment instanceof SubscriptionPaymentMethodActivity);
        // The card options are chosen from the saved cards, so the tests wait until a default card
        // has been stored.
        waitFor(() -> S.prefs.getDefaultCreditCard() != null);
    }

    /**
     * The newest subscription is the last in the server's list; each test creates one, so this is
     * the subscription just paid for.
     */
    private static JsonObject lastSubscription() {
        return server.list("subscriptions").get(server.list("subscriptions").size() - 1).getAsJsonObject();
    }

    /** Cash is posted (paid on the spot): the confirmation shows its reference. */
    public static Activity payCash(Activity payment) {
        // Public and static, so other tests can pay in cash from a payment screen they opened. It
        // returns the activity that the confirm starts.
        payment.findViewById(R.id.radio_button_cash).performClick();
        payment.findViewById(R.id.btn_confirm).performClick();
        return StartApp.next();
    }

    /**
     * ... and my subscriptions, opened as the subscriptions screen's button opens them, list it: one row (found
     * by the stored id its tap opens, as earlier tests may have bought more) shows it pending payment.
     */
    @Test
    public void cashIsPostedConfirmedAndListedInMySubscriptions() {
        Activity success = payCash(payment);
        assertTrue(String.valueOf(success), success instanceof SubscriptionPaymentSuccessActivity);
        // Cash leaves the subscription posted rather than subscribed, with payment_method_type 0.
        assertEquals("posted", lastSubscription().get("state").getAsString());
        assertEquals(0, lastSubscription().get("payment_method_type").getAsInt());

        // The id is read now so the new row can be picked out later, since the list may hold
        // subscriptions from earlier tests.
        String id = lastSubscription().get("id").getAsString();
        Application app = RuntimeEnvironment.getApplication();
        Activity mine = Robolectric.buildActivity(UserSubscriptionsActivity.class, new Intent(app, UserSubscriptionsActivity.class)).setup().get();
        RecyclerView rows = mine.findViewById(R.id.rvMySubscriptions);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        List<String> newRow = null;
        // Walks the rows until the one whose tap opens this id is found; the loop stops at the end
        // of the list or once newRow is set.
        for (int i = 0; i < rows.getAdapter().getItemCount() && newRow == null; i++) {
            // Copied to an effectively final local so the lambda below can use it.
            int position = i;
            // Scrolling first binds the holder; positions out of view give no holder.
            rows.scrollToPosition(position);
            waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
            View row = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.vMySubscription);
            row.performClick();
            // Reading the next started intent removes it from the record, so each row's tap is
            // checked on its own.
            Intent opened = shadowOf(app).getNextStartedActivity();
            if (id.equals(opened.getStringExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID))) newRow = StartApp.visibleTexts(row);
        }
        System.out.println("My subscriptions list " + id + " as: " + newRow);
        // A null newRow means that no row opened the new id.
        assertTrue(String.valueOf(newRow), newRow != null && newRow.containsAll(List.of("Monthly pass", "Pending payment")));
    }

    /** The subscription opened shows its next bill a month on (from when it was bought) and the card that pays it. */
    @Test
    public void aSavedCardSubscribesAndOpensTheSubscription() {
        // Taken before paying, so the expected next-bill date can be bracketed by the purchase
        // time and the time of the check.
        long bought = System.currentTimeMillis();
        payment.findViewById(R.id.radio_button_visa).performClick();
        payment.findViewById(R.id.btn_confirm).performClick();
        Activity submitted = StartApp.next();
        assertTrue(String.valueOf(submitted), submitted instanceof SubmittedSubscriptionActivity);
        assertEquals("subscribed", lastSubscription().get("state").getAsString());
        assertEquals("card-1", lastSubscription().getAsJsonObject("subscriber").getAsJsonObject("payment_method").get("id").getAsString());

        waitFor(() -> submitted.findViewById(R.id.vDetailsContent).getVisibility() == View.VISIBLE);
        List<String> billing = StartApp.visibleTexts(submitted.findViewById(R.id.vSubmittedBillingInfo));
        List<String> aMonthOn = new java.util.ArrayList<>();
        // A month on is computed from both the purchase time and now, and the shown date must
        // match one of them. If the test crosses midnight between the 14th and the 15th, either
        // the 14th or the 15th of next month is accepted.
        for (long t : new long[]{bought, System.currentTimeMillis()}) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(t);
            // Calendar.add clamps the day, so a month on from 31 January is the last day of
            // February.
            day.add(Calendar.MONTH, 1);
            aMonthOn.add(StringDateConverter.getDateFromMillis(day.getTimeInMillis()));
        }
        System.out.println("New subscription's billing shows: " + billing);
        assertTrue(billing.toString(), billing.contains(submitted.getString(R.string.next_billing_date))
                && (billing.contains(aMonthOn.get(0)) || billing.contains(aMonthOn.get(1))));
        // card-1 is expected to show as x4242.
        assertEquals("x4242", ((TextView) submitted.findViewById(R.id.tvPaymentType)).getText().toString());
    }

    /** The other saved card, taken from the card list, asks for its CSC, then 3-D Secure; then it subscribes. */
    @Test
    public void aCardNeedingCscAnd3DSSubscribesOnceAuthenticated() {
        // chooseSecondCard takes card-2 from the card list instead of using a radio option on this
        // screen.
        PaymentMethodActivityTest.chooseSecondCard(payment);
        payment.findViewById(R.id.btn_confirm).performClick();
        // passCscAnd3DS completes both challenges; only after that does the subscription screen
        // open.
        PaymentMethodActivityTest.passCscAnd3DS();

        Activity submitted = StartApp.next();
        assertTrue(String.valueOf(submitted), submitted instanceof SubmittedSubscriptionActivity);
        assertEquals("subscribed", lastSubscription().get("state").getAsString());
        assertEquals("card-2", lastSubscription().getAsJsonObject("subscriber").getAsJsonObject("payment_method").get("id").getAsString());
        // The newest gateway order is the one created by this payment.
        JsonObject order = server.list("gateway_orders").get(server.list("gateway_orders").size() - 1).getAsJsonObject();
        System.out.println("Paid by CSC and 3-D Secure: " + lastSubscription().get("id") + " " + lastSubscription().get("state") + ", order " + order);
        assertEquals("paid", order.get("status").getAsString());
    }
}
