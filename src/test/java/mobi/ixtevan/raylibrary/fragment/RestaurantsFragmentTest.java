/*
 * Checks the restaurants list against the food test server: rows show names, a category and a
 * rating with its review count, a tap opens that restaurant's details, the upper tab opens order
 * status, and a search filters the list or shows a no-results text. restaurants(), tap() and
 * StartApp.next() come from the base classes and return screens in the order the app started them.
 */
package mobi.ixtevan.raylibrary.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.food_delivery.FoodRestaurantDetails;
import mobi.ixtevan.raylibrary.activity.food_delivery.FoodServerTest;
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderStatusActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;

/** The restaurants list the "food_delivery_2" / "shops" home tiles open. */
@RunWith(RobolectricTestRunner.class)
public class RestaurantsFragmentTest extends FoodServerTest {

    @Test
    public void listsTheRestaurantsAndOpensOne() {
        FragmentContainerActivity host = restaurants();
        List<String> shown = texts(host);
        // texts() also collects hidden text, so this checks content rather than layout, and the
        // text list doubles as the failure message.
        assertTrue(shown.toString(), shown.contains("Order food") && shown.contains("Deli") && shown.contains("4.3 (31)")
                && shown.contains("Quay Noodles"));
        tap(host.findViewById(R.id.recyclerView_restaurants), "Quay Noodles");
        assertTrue(texts(StartApp.next()).contains("Quay Noodles"));
        host.findViewById(R.id.layout_upper_tab).performClick();
        assertTrue(StartApp.next() instanceof OrderStatusActivity);
    }

    @Test
    public void aSearchWithoutMatchesSaysSo() {
        FragmentContainerActivity host = restaurants();
        ((RestaurantsFragment) host.getCurrentFragment()).onSearchForText("pizza");
        waitFor(() -> texts(host).contains("No results found"));
        assertFalse(texts(host).contains("Harbour Deli"));
        ((RestaurantsFragment) host.getCurrentFragment()).onSearchForText("noodle");
        waitFor(() -> texts(host).contains("Quay Noodles"));
        // Only one restaurant matches "noodle", so the filtered adapter holds exactly one row.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) host.findViewById(R.id.recyclerView_restaurants)).getAdapter().getItemCount());
    }
}
