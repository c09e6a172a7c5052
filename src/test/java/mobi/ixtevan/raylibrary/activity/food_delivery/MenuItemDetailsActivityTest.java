/*
 * Checks the cart line the item screen stores, read back from prefs: its quantity, its line price,
 * a comment built from the chosen options, and the options themselves. The menu, reopened after
 * adding, must show the count in its footer. A plain item keeps its base price and has no comment.
 * A restaurant shown as closed leaves the add button disabled.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.object.FoodItem;
import mobi.ixtevan.raylibrary.utils.S;

/** A menu item, from its row on the menu: options, quantity, into the cart. */
@RunWith(RobolectricTestRunner.class)
public class MenuItemDetailsActivityTest extends FoodServerTest {

    @Test
    public void putsTheItemWithItsOptionsInTheCart() {
        addSandwich(true);
        FoodItem line = S.prefs.getCartItems().get(0);
        assertEquals(2, line.getQuantity());
        // The line price covers the whole quantity: 2 x 10.00.
        assertEquals(20.0, line.getOrderPrice(), 0.001);
        // Each option group gets its own line in the form group: choice, joined by a newline.
        assertEquals("Bread: Rye\nExtras: Cheese", line.getComments());
        assertEquals(2, line.getAdditionalItems().size());
        OrderMenuActivity menu = menu("Harbour Deli");
        // The footer counts units, not lines: one line with a quantity of 2 reads 2 Items.
        assertTrue(texts(menu).toString(), texts(menu).contains("2 Items in cart"));
    }

    @Test
    public void anOptionLeftOutKeepsTheBasePriceAndAClosedRestaurantTakesNoOrder() {
        addSandwich(false);
        FoodItem line = S.prefs.getCartItems().get(0);
        assertEquals(8.5, line.getOrderPrice(), 0.001);
        // With no options picked, the comment is an empty string rather than null.
        assertEquals("", line.getComments());
        assertTrue(line.getAdditionalItems().isEmpty());

        OrderMenuActivity menu = menu("Quay Noodles");
        tap(menu.findViewById(R.id.recyclerView_items), "Ramen");
        MenuItemDetailsActivity ramen = (MenuItemDetailsActivity) StartApp.next();
        assertFalse(ramen.findViewById(R.id.btn_add).isEnabled());
    }
}
