/*
 * Opens a seeded restaurant's page from the restaurants list and checks what it shows: name,
 * rating, review count in parentheses, description, address and phone. It then checks the menu the
 * page's footer opens, with category headings and items. A second seeded restaurant must read
 * Closed, and its phone and web rows must be gone rather than just empty.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mobi.ixtevan.raylibrary.R;

/** A restaurant's page, from its row in the restaurants list. */
@RunWith(RobolectricTestRunner.class)
public class FoodRestaurantDetailsTest extends FoodServerTest {

    @Test
    public void showsTheRestaurantAndOpensItsMenu() {
        List<String> shown = texts(restaurant("Harbour Deli"));
        assertTrue(shown.toString(), shown.contains("Harbour Deli") && shown.contains("4.3") && shown.contains("(31)")
                && shown.contains("Sandwiches, soups and fresh lemonade by the marina.")
                && shown.contains("Harbour Point, Ground floor") && shown.contains("+442000000012"));
        List<String> menu = texts(menu("Harbour Deli"));
        // Category headings and item names come back in the same list of texts, so both are
        // checked together.
        assertTrue(menu.toString(), menu.contains("Sandwiches") && menu.contains("Drinks") && menu.contains("Club sandwich"));
    }

    @Test
    public void aRestaurantWithoutContactsOrHoursShowsClosed() {
        FoodRestaurantDetails details = restaurant("Quay Noodles");
        assertTrue(texts(details).contains("Closed"));
        // GONE rather than INVISIBLE, so the empty rows take no space on the page.
        assertTrue(details.findViewById(R.id.textView_phone).getVisibility() == View.GONE
                && details.findViewById(R.id.textView_web).getVisibility() == View.GONE);
    }
}
