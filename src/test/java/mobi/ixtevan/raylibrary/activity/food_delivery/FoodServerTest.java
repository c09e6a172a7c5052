/*
 * Shared base for the food-ordering tests: before each test it loads a fresh seed, signs the user
 * in and clears the cart, address and phone. Its helpers open each screen the way a user would, by
 * clicking from the screen before. restaurants() opens the list, restaurant() taps a row in it,
 * menu() clicks that page's footer, and addSandwich() and checkout() build on menu(). Each step
 * takes the newly started screen from StartApp.next() and uses waitFor wherever content loads from
 * the server. The view helpers walk the window's view tree to find texts, list rows and clickable
 * labels.
 */
package mobi.ixtevan.raylibrary.activity.food_delivery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.ServerTest;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.fragment.RestaurantsFragment;
import mobi.ixtevan.raylibrary.utils.S;

/** Food ordering against the stand-in: the seeded user signed in, the food seed fresh, the cart empty. */
public abstract class FoodServerTest extends ServerTest {

    /**
     * The screen sign-in lands on. The restaurants list and the order-status screen are opened
     * from it as their context.
     */
    protected Activity signedIn;

    @Before
    public void signInWithFreshFood() {
        // The seed goes in before signing in, so the session starts on the food data whose names
        // and prices the helpers and tests look for.
        server.seedFile("stub-seed-food.json");
        signedIn = StartApp.signInFromLauncher(StartApp.SEEDED_EMAIL);
        // Reset for every test: an empty cart keeps the menu footer hidden, and the missing
        // address and empty phone are what the checkout refusals rely on.
        S.prefs.setCartItems(null);
        S.prefs.setCurrentAddress(null);
        S.prefs.setMobileNumber(signedIn, "");
    }

    /** The restaurants list as the "food_delivery_2" home tile opens it. */
    protected FragmentContainerActivity restaurants() {
        FragmentContainerActivity.openFragment(signedIn, RestaurantsFragment.newInstance("Order food"));
        FragmentContainerActivity host = (FragmentContainerActivity) StartApp.next();
        // The list loads from the server, so a restaurant name appearing means the rows are bound.
        waitFor(() -> texts(host).contains("Harbour Deli"));
        return host;
    }

    /** A restaurant's page, opened from its row in the list. */
    protected FoodRestaurantDetails restaurant(String name) {
        FragmentContainerActivity host = restaurants();
        // The row is matched by any text inside it, here the restaurant's name.
        tap(host.findViewById(R.id.recyclerView_restaurants), name);
        return (FoodRestaurantDetails) StartApp.next();
    }

    /** The menu of a restaurant, from its page's footer. */
    protected OrderMenuActivity menu(String restaurant) {
        restaurant(restaurant).findViewById(R.id.footer).performClick();
        OrderMenuActivity menu = (OrderMenuActivity) StartApp.next();
        // More than three texts plus the item list mean the menu itself has loaded, not only its
        // header.
        waitFor(() -> texts(menu).size() > 3 && menu.findViewById(R.id.recyclerView_items) != null);
        return menu;
    }

    /** Puts a club sandwich in the cart on its page: with rye and cheese, twice (20.00), or plain once (8.50). */
    protected void addSandwich(boolean withOptions) {
        OrderMenuActivity menu = menu("Harbour Deli");
        tap(menu.findViewById(R.id.recyclerView_items), "Club sandwich");
        MenuItemDetailsActivity item = (MenuItemDetailsActivity) StartApp.next();
        if (withOptions) {
            click(item, "Rye");
            click(item, "Cheese");
            // With both options picked, the plus makes the quantity 2: 20.00 for two is 10.00
            // each, against 8.50 plain.
            item.findViewById(R.id.btn_plus).performClick();
        }
        item.findViewById(R.id.btn_add).performClick();
    }

    /** The checkout, from the footer of the menu (opened again, so that it counts the cart). */
    protected CheckOutActivity checkout() {
        OrderMenuActivity menu = menu("Harbour Deli");
        menu.findViewById(R.id.footer).performClick();
        return (CheckOutActivity) StartApp.next();
    }

    /** Picks the seeded home address on the address list the checkout opens, and sets a phone number. */
    protected void deliverHome(CheckOutActivity checkout) {
        checkout.findViewById(R.id.textView_edit_location).performClick();
        Activity choose = StartApp.next();
        tap(choose.findViewById(R.id.recyclerView_addresses), "Home");
        // The phone goes straight into prefs rather than through the profile screen, so the next
        // confirm passes the phone check.
        S.prefs.setMobileNumber(checkout, "+441234567890");
    }

    /** Clicks the shown text view (a button, a radio button, a check box) that reads text. */
    protected static void click(Activity a, String text) {
        // The search starts at the activity's decor view, so views in a dialog's own window are
        // not found.
        View v = find(a.getWindow().getDecorView(), text);
        // The error lists every shown text, which makes a misspelt or hidden label easy to spot.
        if (v == null) throw new AssertionError("no " + text + " in " + texts(a));
        v.performClick();
    }

    private static View find(View v, String text) {
        // Buttons, radio buttons and check boxes are TextViews, so one check covers them all. The
        // text must match exactly, and the view must be shown along with all its parents.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            // Depth-first in child order, so when a text appears twice the first one in layout
            // order wins.
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts on a screen that are shown, scrolled into view or not, in layout order. */
    protected static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    protected static List<String> texts(View v) {
        List<String> out = new java.util.ArrayList<>();
        // isShown also checks the parents, so a hidden group drops its whole subtree.
        if (!v.isShown()) return out;
        // Empty texts are left out, so the list holds only readable labels.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Taps the row of a list that shows the text. */
    protected static void tap(RecyclerView list, String text) {
        // A row exists only once the adapter has bound it, so the helper waits for the row before
        // clicking.
        waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
        waitFor(() -> true);
    }

    private static View row(RecyclerView list, String text) {
        // Only rows attached to the RecyclerView are searched. A row not yet laid out, or recycled
        // off screen, is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // A text anywhere in the row matches, not only its title.
            if (texts(child).contains(text)) return child;
        }
        return null;
    }

    /** The message of the dialog shown last. */
    protected static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown or the last one has been dismissed. The
        // message is read from the platform message view that AlertDialog uses.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /** Hands a finished screen's result back to the screen that started it. */
    protected static void returnResult(Activity starter, Activity finished) {
        // The request is matched through the finished screen's own intent. The result code and
        // data are whatever that screen set before finishing.
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        waitFor(() -> true);
    }
}
