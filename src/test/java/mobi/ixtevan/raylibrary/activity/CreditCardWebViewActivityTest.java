/*
 * Builds the restaurant payment screen for an order of one seeded item, checks the hosted checkout
 * URL it loads, and posts the card form through CreditCardActivityTest.submit. The validation URL
 * the gateway redirects to is then fed to the WebView client. Once the page finishes on that URL,
 * the screen posts the order, which the test finds in the server's orders by its order id.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import backend.StartApp;
import backend.StubServer;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.object.Restaurant;

/** Hosted checkout (CreditCardWebViewActivity, in its food-order form) for an order of the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardWebViewActivityTest extends ServerTest {

    @Test
    public void paysTheOrderOnTheHostedPageAndPostsItOnceValidated() throws Exception {
        StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        // The first item of the second food category, taken from the server's Gson data through
        // its JSON text into the app's FoodItem.
        FoodItem lemonade = new FoodItem(new JSONObject(server.list("food_categories").get(1).getAsJsonObject()
                .getAsJsonArray("items").get(0).toString()));
        lemonade.setQuantity(2);
        // Order id, currency, pickup flag, restaurant and items are passed as intent extras;
        // isPickup is passed as the string "1".
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RestaurantCreditCardPaymentActivity.class)
                .putExtra("ORDER_ID", "ord-77").putExtra("CURRENCY", "GBP").putExtra("isPickup", "1")
                .putExtra("RESTAURANT", new Restaurant(new JSONObject("{\"id\": 12, \"name\": \"Harbour Deli\"}")))
                .putExtra("ITEMS", new ArrayList<>(Collections.singletonList(lemonade)));
        RestaurantCreditCardPaymentActivity checkout = Robolectric.buildActivity(RestaurantCreditCardPaymentActivity.class, intent).setup().get();
        WebView web = checkout.findViewById(R.id.webView);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL carries the order id and the domain id.
        assertEquals(server.url("/web/v1/Payments/AreebaHostedCheckout?order_id=ord-77&domain_id=1"), url);

        String landed = CreditCardActivityTest.submit(url, "number=4111111111111111&order_id=ord-77");
        // The gateway redirects to the validation path and has already recorded the payment before
        // the app acts on it.
        assertTrue(landed, landed.contains("/web/v1/payments/validatePayment"));
        assertTrue(StubServer.find(server.list("payments"), "order_id", "ord-77") != null);
        // The shadow WebView loads nothing, so the landing URL is handed to the client by hand.
        shadowOf(web).getWebViewClient().onPageFinished(web, landed);
        // validated: the order goes to the restaurant with the paid order's id
        waitFor(() -> StubServer.find(server.list("orders"), "order_id", "ord-77") != null);
        // The restaurant id comes from the Restaurant extra, and the total is for the quantity of
        // 2 set above.
        assertEquals("12", StubServer.find(server.list("orders"), "order_id", "ord-77").get("restaurant_id").getAsString());
        assertEquals("5.00", StubServer.find(server.list("orders"), "order_id", "ord-77").get("total").getAsString());
    }
}
