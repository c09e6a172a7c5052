/*
 * Places a food order through the payment screen that checkout's confirm button opens. payment()
 * fills the cart, opens checkout, sets home delivery and confirms, then takes the
 * RestaurantPaymentMethodActivity it started. Each test then chooses a method, or none, and
 * confirms. Cash on delivery must put the order on the stub server and empty the cart. Confirming
 * with no method shows a dialog, and a 500 answer leaves the cart as it was.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.food_delivery.CheckOutActivity;
import mobi.ixtevan.raylibrary.activity.food_delivery.FoodServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.utils.S;

/** Paying for a food order, from the checkout's confirm button. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantPaymentMethodActivityTest extends FoodServerTest {

    /**
     * Each call builds a fresh checkout; the cast fails if confirm started any other screen.
     */
    private RestaurantPaymentMethodActivity payment() {
        addSandwich(true);
        CheckOutActivity checkout = checkout();
        deliverHome(checkout);
        checkout.findViewById(R.id.btn_confirm).performClick();
        return (RestaurantPaymentMethodActivity) StartApp.next();
    }

    @Test
    public void cashOnDeliveryPlacesTheOrder() {
        RestaurantPaymentMethodActivity payment = payment();
        assertEquals(View.VISIBLE, payment.findViewById(R.id.layout_cash).getVisibility());
        // Cash is offered and Google Pay is hidden.
        assertEquals(View.GONE, payment.findViewById(R.id.layout_pay_with_google_pay).getVisibility());
        payment.findViewById(R.id.layout_cash).performClick();
        payment.findViewById(R.id.btn_confirm).performClick();
        FragmentContainerActivity success = (FragmentContainerActivity) StartApp.next();
        // The success screen's texts serve as the failure message, so a wrong screen shows what it
        // displayed.
        assertTrue(texts(success).toString(), texts(success).contains("Order is placed"));
        // The first order in the stub's list, the one just placed.
        JsonObject order = server.list("orders").get(0).getAsJsonObject();
        assertEquals("22.50", order.get("total").getAsString());
        // Cash goes to the server as payment method 1.
        assertEquals("1", order.get("payment_method").getAsString());
        assertEquals("London, Docklands, Harbour Road, 4, 2", order.get("address").getAsString());
        // A placed order empties the cart.
        assertTrue(S.prefs.getCartItems().isEmpty());
    }

    @Test
    public void noMethodChosenWarnsAndAServerErrorKeepsTheCart() {
        RestaurantPaymentMethodActivity payment = payment();
        payment.findViewById(R.id.btn_confirm).performClick();
        // Confirming without a method shows this message in a dialog.
        assertEquals(payment.getString(R.string.select_a_payment_method), dialogMessage());
        server.failWith = 500;
        payment.findViewById(R.id.layout_cash).performClick();
        payment.findViewById(R.id.btn_confirm).performClick();
        // Waits for the order request to reach the server; the wait's own result is not asserted.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("Food/PostOrder")));
        assertEquals(1, server.list("orders").size());
        // After the failed answer, the single item is still in the cart.
        assertEquals(1, S.prefs.getCartItems().size());
    }
}
