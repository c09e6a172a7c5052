/*
 * Walks the subscription flow from the review screen, through the payment screen's cash option, to
 * the confirmation screen. It then checks the confirmation against the record the stub server
 * stored. Tapping done must open the submitted-subscription screen for that same record.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_details.SubscriptionDetailsActivityTest;

/** The confirmation of a posted subscription (paid in cash), as the payment screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPaymentSuccessActivityTest extends ServerTest {

    @Test
    public void showsTheReferenceAndDoneOpensTheSubscription() {
        Activity review = SubscriptionDetailsActivityTest.review(0, 0);
        review.findViewById(R.id.btnProceed).performClick();
        Activity payment = StartApp.next();
        // The cash option is waited for before paying, since the payment screen shows its methods
        // only after it has loaded.
        waitFor(() -> payment.findViewById(R.id.radio_button_cash).isShown());
        Activity success = SubscriptionPaymentMethodActivityTest.payCash(payment);
        // The newest entry in the stub server's subscriptions list is taken as the one this
        // payment just posted.
        JsonObject posted = server.list("subscriptions").get(server.list("subscriptions").size() - 1).getAsJsonObject();
        assertEquals(posted.get("reference_id").getAsString(), ((TextView) success.findViewById(R.id.tvReferenceId)).getText().toString());

        success.findViewById(R.id.btnDone).performClick();
        // StartApp.next() is read as the screen the done button started, so its class and extras
        // can be checked.
        Activity submitted = StartApp.next();
        assertTrue(submitted instanceof SubmittedSubscriptionActivity);
        assertEquals(posted.get("id").getAsString(), submitted.getIntent().getStringExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID));
    }
}
