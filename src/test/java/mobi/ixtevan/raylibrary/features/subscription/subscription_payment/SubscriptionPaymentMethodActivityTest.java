package mobi.ixtevan.raylibrary.features.subscription.subscription_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_details.SubscriptionDetailsActivityTest;
import mobi.ixtevan.raylibrary.utils.S;

/** Paying for the monthly gym pass from its review's Pay button. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionPaymentMethodActivityTest extends ServerTest {

    private Activity payment;

    @Before
    public void openPayment() {
        Activity review = SubscriptionDetailsActivityTest.review(0, 0);
        review.findViewById(R.id.btnProceed).performClick();
        payment = StartApp.next();
        assertTrue(payment instanceof SubscriptionPaymentMethodActivity);
        waitFor(() -> S.prefs.getDefaultCreditCard() != null);
    }

    private static JsonObject lastSubscription() {
        return server.list("subscriptions").get(server.list("subscriptions").size() - 1).getAsJsonObject();
    }

    /** Cash is posted (paid on the spot): the confirmation shows its reference. */
    public static Activity payCash(Activity payment) {
        payment.findViewById(R.id.radio_button_cash).performClick();
        payment.findViewById(R.id.btn_confirm).performClick();
        return StartApp.next();
    }

    @Test
    public void cashIsPostedAndConfirmed() {
        Activity success = payCash(payment);
        assertTrue(String.valueOf(success), success instanceof SubscriptionPaymentSuccessActivity);
        assertEquals("posted", lastSubscription().get("state").getAsString());
        assertEquals(0, lastSubscription().get("payment_method_type").getAsInt());
    }

    @Test
    public void aSavedCardSubscribesAndOpensTheSubscription() {
        payment.findViewById(R.id.radio_button_visa).performClick();
        payment.findViewById(R.id.btn_confirm).performClick();
        Activity submitted = StartApp.next();
        assertTrue(String.valueOf(submitted), submitted instanceof SubmittedSubscriptionActivity);
        assertEquals("subscribed", lastSubscription().get("state").getAsString());
        assertEquals("card-1", lastSubscription().getAsJsonObject("subscriber").getAsJsonObject("payment_method").get("id").getAsString());
    }
}
