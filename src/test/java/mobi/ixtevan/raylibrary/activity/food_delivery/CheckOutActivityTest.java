/*
 * Exercises the checkout screen under Robolectric, using helpers inherited from FoodServerTest to
 * fill the cart, open checkout, read its visible texts and read the latest dialog. One test
 * follows a delivery order from the totals to the payment screen and checks the amount handed on.
 * The other walks the refusals in the order the screen raises them: the delivery minimum, the
 * phone number for pickup, the address for delivery, and then the total for a restaurant that
 * allows only pickup.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.EditProfileActivity;
import mobi.ixtevan.raylibrary.activity.RestaurantPaymentMethodActivity;

/** The checkout, from the menu's cart footer. */
@RunWith(RobolectricTestRunner.class)
public class CheckOutActivityTest extends FoodServerTest {

    @Test
    public void totalsTheCartAndGoesOnToPayment() {
        addSandwich(true);
        CheckOutActivity checkout = checkout();
        List<String> shown = texts(checkout);
        // The three amounts are the subtotal, the delivery fee and the total: 20.00 + 2.50 =
        // 22.50. The full text list is the assertion message, so a failure shows what the screen
        // did display.
        assertTrue(shown.toString(), shown.contains("GBP 20.00") && shown.contains("GBP 2.50") && shown.contains("GBP 22.50"));
        // The other test shows that confirming a delivery without an address only raises a dialog,
        // so the address is set before the confirm click.
        deliverHome(checkout);
        checkout.findViewById(R.id.btn_confirm).performClick();
        Activity payment = StartApp.next();
        assertTrue(payment instanceof RestaurantPaymentMethodActivity);
        // The payment screen must receive the same 22.50 the checkout showed, as the double extra
        // TOTAL; the 0.001 delta absorbs floating-point rounding.
        assertEquals(22.5, payment.getIntent().getDoubleExtra("TOTAL", 0), 0.001);
    }

    @Test
    public void deliveryNeedsTheMinimumAndAnAddressPickupNeitherButBothAPhone() {
        // This cart totals 8.50, as the pickup total below shows. That is too little for delivery,
        // so the first confirm is refused with the minimum-not-reached message.
        addSandwich(false);
        CheckOutActivity checkout = checkout();
        checkout.findViewById(R.id.btn_confirm).performClick();
        assertEquals(checkout.getString(R.string.food__minimum_not_reached), dialogMessage());
        // Switching to pickup removes the minimum check and the fee, so the total stays at 8.50.
        checkout.findViewById(R.id.textView_pickup).performClick();
        assertTrue(texts(checkout).toString(), texts(checkout).contains("GBP 8.50"));
        checkout.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Please add phone number", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(StartApp.next() instanceof EditProfileActivity);

        // A second item brings the cart to 28.50, enough for delivery, so the next refusal
        // concerns the address instead of the minimum.
        addSandwich(true);
        CheckOutActivity again = checkout();
        again.findViewById(R.id.btn_confirm).performClick();
        assertEquals("Please set your address", dialogMessage());

        // a restaurant that only allows pickup totals the cart (8.50 + 20.00) without the delivery fee
        server.list("restaurants").get(0).getAsJsonObject().addProperty("allow_delivery", 0);
        // A fresh checkout reads the changed restaurant record. 31.00 would be 28.50 plus the 2.50
        // fee, so its absence shows the fee was dropped.
        List<String> pickupOnly = texts(checkout());
        assertTrue(pickupOnly.toString(), pickupOnly.contains("GBP 28.50") && !pickupOnly.contains("GBP 31.00"));
    }
}
