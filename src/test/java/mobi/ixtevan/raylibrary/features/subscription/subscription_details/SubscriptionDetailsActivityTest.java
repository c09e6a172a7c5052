/*
 * Tests for the subscription details screen, reached by opening a bundle through
 * SubscriptionModelsActivityTest and tapping one of its models. review is public so other tests
 * can start from the same loaded screen, and it returns once either the billing box or the error
 * view is visible. From there the tests press proceed and check where a paid model, a slot pass
 * paid in cash and a free model lead, plus the view a pricing failure shows.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.subscription_models.SubscriptionModelsActivityTest;
import mobi.ixtevan.raylibrary.features.subscription.subscription_payment.SubscriptionPaymentMethodActivity;

/** The review of a model (users, renewal, price), opened by tapping a model of a bundle. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionDetailsActivityTest extends ServerTest {

    /** Opens the bundle at bundlePosition, taps its model at modelPosition and waits for the price. */
    public static Activity review(int bundlePosition, int modelPosition) {
        // Passes 0 as failWith, the value the tests that expect a price use.
        return review(bundlePosition, modelPosition, 0);
    }

    private static Activity review(int bundlePosition, int modelPosition, int failWith) {
        Activity models = SubscriptionModelsActivityTest.openBundle(bundlePosition);
        // The failure is set only after the bundle has opened, so only the model's pricing
        // requests are affected.
        server.failWith = failWith;
        RecyclerView list = models.findViewById(R.id.rvModels);
        // Scrolling first makes sure the row at modelPosition is laid out before its holder is
        // used.
        list.scrollToPosition(modelPosition);
        waitFor(() -> list.findViewHolderForAdapterPosition(modelPosition) != null);
        list.findViewHolderForAdapterPosition(modelPosition).itemView.findViewById(R.id.llModel).performClick();
        Activity review = StartApp.next();
        // Waiting for either view lets both the priced and the failed outcomes return from this
        // method.
        waitFor(() -> review.findViewById(R.id.vFirstBillingBox).getVisibility() == View.VISIBLE
                || review.findViewById(R.id.vError).getVisibility() == View.VISIBLE);
        return review;
    }

    @Test
    public void aPaidModelShowsItsPriceAndGoesOnToPayment() {
        Activity review = review(0, 0);
        List<String> texts = StartApp.visibleTexts(review.getWindow().getDecorView());
        System.out.println("Review shows: " + texts);
        // The visible texts are passed as the failure message, so a missing model name shows what
        // the screen did show.
        assertTrue(texts.toString(), texts.contains("Monthly pass"));
        review.findViewById(R.id.btnProceed).performClick();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscriptionPaymentMethodActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the model's name and a total of 30.0 as intent extras.
        assertEquals("gym-monthly", pay.getStringExtra(SubscriptionPaymentMethodActivity.ARG_MODEL_NAME));
        assertEquals(30.0, pay.getDoubleExtra(SubscriptionPaymentMethodActivity.ARG_TOTAL, 0), 0.001);
    }

    @Test
    public void aSlotPassPaidBeforeItsMembersAreChosenSubscribesNoOne() throws InterruptedException {
        Activity review = review(0, 1); // the family pass, for up to four members
        review.findViewById(R.id.btnProceed).performClick();
        Activity payment = StartApp.next();
        payment.findViewById(R.id.radio_button_cash).performClick();
        payment.findViewById(R.id.btn_confirm).performClick();
        // The payment screen finishes after confirming cash even though no members were picked.
        assertTrue(payment.isFinishing());
        settle();
        // After settle, no POST has gone to a shared or slot subscription endpoint, so nobody was
        // subscribed.
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("POST") && r.matches(".*subscriptions/(shared|slot).*")));
    }

    @Test
    public void aFreeModelIsActivatedAndItsSubscriptionOpens() {
        Activity review = review(1, 0);
        review.findViewById(R.id.btnProceed).performClick();
        Activity submitted = StartApp.next();
        assertTrue(String.valueOf(submitted), submitted instanceof SubmittedSubscriptionActivity);
        // The newest stored subscription is the one this activation created.
        JsonObject stored = server.list("subscriptions").get(server.list("subscriptions").size() - 1).getAsJsonObject();
        assertEquals("rooms-free", stored.get("model_name").getAsString());
        assertEquals("subscribed", stored.get("state").getAsString());
    }

    @Test
    public void aPricingErrorShowsTheErrorView() {
        Activity review = review(0, 0, 500);
        assertEquals(View.VISIBLE, review.findViewById(R.id.vError).getVisibility());
        // On a pricing failure the details content is hidden, so only the error view shows.
        assertEquals(View.GONE, review.findViewById(R.id.vDetailsContent).getVisibility());
    }
}
