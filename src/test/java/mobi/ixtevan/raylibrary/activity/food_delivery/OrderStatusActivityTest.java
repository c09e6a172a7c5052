/*
 * Covers the orders screen two ways. One is the list opened from the restaurants screen's upper
 * tab, with a current tab and a past tab. The other is a single order opened by id through
 * openOrderStatus. The first test places an order through the whole flow, from checkout to cash
 * payment, and finds it pending with the checkout's total. The others read a seeded delivered
 * order's items, an empty current list, and a failed load that closes the screen once its error
 * dialog is dismissed.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RestaurantPaymentMethodActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;

/** The user's orders, from "My orders" above the restaurants, and one order as a push opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusActivityTest extends FoodServerTest {

    @Test
    public void anOrderPlacedInTheAppShowsInCurrentOrdersAndThePastOnesInHistory() {
        addSandwich(true);
        CheckOutActivity checkout = checkout();
        deliverHome(checkout);
        checkout.findViewById(R.id.btn_confirm).performClick();
        RestaurantPaymentMethodActivity payment = (RestaurantPaymentMethodActivity) StartApp.next();
        // Cash needs no card details, so confirm goes straight to placing the order.
        payment.findViewById(R.id.layout_cash).performClick();
        payment.findViewById(R.id.btn_confirm).performClick();
        // The stored orders list growing past one entry is taken as the sign that the new order
        // reached the server.
        waitFor(() -> server.list("orders").size() > 1);

        FragmentContainerActivity restaurants = restaurants();
        restaurants.findViewById(R.id.layout_upper_tab).performClick();
        OrderStatusActivity orders = (OrderStatusActivity) StartApp.next();
        waitFor(() -> texts(orders).contains("pending"));
        List<String> current = texts(orders);
        // 22.50 is the same total the checkout passed on to payment.
        assertTrue(current.toString(), current.contains("Harbour Deli") && current.contains("GBP 22.50"));
        assertFalse(current.contains("delivered"));
        ((mobi.ixtevan.raylibrary.utils.RayTabs) orders.findViewById(R.id.tabs)).selectTab(1);
        waitFor(() -> texts(orders).contains("delivered"));
        assertTrue(texts(orders).toString(), texts(orders).contains("GBP 16.00"));
    }

    @Test
    public void oneOrderShowsItsItems() {
        // Opens a single order by id, as a push would; 701 must match an order in the seed.
        OrderStatusActivity.openOrderStatus(signedIn, 701);
        OrderStatusActivity order = (OrderStatusActivity) StartApp.next();
        waitFor(() -> texts(order).contains("delivered"));
        // The order's items are listed one per line, as quantity x name.
        assertTrue(texts(order).toString(), texts(order).contains("2 x Lemonade\n1 x Club sandwich"));
    }

    @Test
    public void noCurrentOrdersSaysSoAndAnOrderThatFailsToLoadCloses() {
        // The stored order's user_id is edited in place before the screen loads, which is meant to
        // leave the current tab with nothing to list.
        server.list("orders").get(0).getAsJsonObject().addProperty("user_id", "8");
        restaurants().findViewById(R.id.layout_upper_tab).performClick();
        OrderStatusActivity orders = (OrderStatusActivity) StartApp.next();
        waitFor(() -> texts(orders).contains("No items available"));

        // From here every request fails with status 500, so loading order 701 fails too.
        server.failWith = 500;
        OrderStatusActivity.openOrderStatus(signedIn, 701);
        OrderStatusActivity order = (OrderStatusActivity) StartApp.next();
        waitFor(() -> dialogMessage() != null);
        assertEquals("Something went wrong", dialogMessage());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // The screen finishes only after the error dialog is dismissed, so the test waits for
        // that.
        waitFor(order::isFinishing);
        assertTrue(order.isFinishing());
    }
}
