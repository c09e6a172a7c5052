/*
 * Opens the seeded menu and checks that its items show, that the cart footer is gone while the
 * cart is empty, and that an item marked out of stock starts no screen. The search test calls
 * onSearchForText directly and waits for the filtered list, once for a query that matches and once
 * for one that matches nothing.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;

/** A restaurant's menu, from the footer of its page. */
@RunWith(RobolectricTestRunner.class)
public class OrderMenuActivityTest extends FoodServerTest {

    @Test
    public void showsTheMenuByCategoryWithAnEmptyCart() {
        OrderMenuActivity menu = menu("Harbour Deli");
        List<String> shown = texts(menu);
        assertTrue(shown.toString(), shown.contains("Club sandwich") && shown.contains("Soup of the day"));
        // The setup emptied the cart, so the footer has nothing to show.
        assertEquals(View.GONE, menu.findViewById(R.id.footer).getVisibility());
        // out of stock: the row opens nothing
        tap(menu.findViewById(R.id.recyclerView_items), "Soup of the day");
        // A null from StartApp.next() is taken to mean the click started no screen.
        assertTrue(StartApp.next() == null);
    }

    @Test
    public void aSearchKeepsTheMatchingItemsOrSaysThereAreNone() {
        OrderMenuActivity menu = menu("Harbour Deli");
        menu.onSearchForText("lemon");
        // Filtering does not happen at once, so the test waits until an item that does not match
        // has left the list.
        waitFor(() -> !texts(menu).contains("Club sandwich"));
        assertTrue(texts(menu).toString(), texts(menu).contains("Lemonade"));
        menu.onSearchForText("pizza");
        // A query with no match replaces the list with the empty message.
        waitFor(() -> texts(menu).contains("No results found"));
        assertFalse(texts(menu).contains("Lemonade"));
    }
}
