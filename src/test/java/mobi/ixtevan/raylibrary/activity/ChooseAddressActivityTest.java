/*
 * Robolectric tests of the delivery address screens reached from checkout, run against the server
 * the base class seeds. addresses() builds a checkout once per test through the base class's
 * helpers, opens the address list from its edit link and waits until Home shows. editHome opens
 * the editor of the first row. The tests click through the screens, pass each child's result back
 * with returnResult, and then check both the visible texts and the server's stored addresses.
 */
package mobi.ixtevan.raylibrary.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StartApp;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.food_delivery.CheckOutActivity;
import mobi.ixtevan.raylibrary.activity.food_delivery.FoodServerTest;
import mobi.ixtevan.raylibrary.utils.S;

/** Delivery addresses, from the checkout's address link: edit, delete, add from the domain's locations. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAddressActivityTest extends FoodServerTest {

    /**
     * Kept for the rest of a test, so a second call reopens the list from the same checkout
     * instead of building a new basket.
     */
    private CheckOutActivity checkout;

    private ChooseAddressActivity addresses() {
        if (checkout == null) {
            addSandwich(true);
            checkout = checkout();
        }
        checkout.findViewById(R.id.textView_edit_location).performClick();
        ChooseAddressActivity choose = (ChooseAddressActivity) StartApp.next();
        // The addresses load in the background, so this waits until Home is on screen; the wait's
        // boolean result is not checked here.
        waitFor(() -> texts(choose).contains("Home"));
        return choose;
    }

    private AddressInfoActivity editHome(ChooseAddressActivity choose) {
        RecyclerView list = choose.findViewById(R.id.recyclerView_addresses);
        // Child 0 is the first row on screen, which these tests expect to be Home.
        list.getChildAt(0).findViewById(R.id.imageView_edit_address).performClick();
        return (AddressInfoActivity) StartApp.next();
    }

    @Test
    public void anEditedAddressShowsInTheListAndADeletedOneIsGone() {
        ChooseAddressActivity choose = addresses();
        AddressInfoActivity info = editHome(choose);
        ((EditText) info.findViewById(R.id.editText_street)).setText("Quay Street");
        ((EditText) info.findViewById(R.id.editText_country)).setText("Ireland");
        info.findViewById(R.id.btn_save).performClick();
        waitFor(info::isFinishing);
        returnResult(choose, info);
        // The row joins the address parts with commas and does not include the country, so the
        // typed country is checked on the server instead.
        assertTrue(texts(choose).toString(), texts(choose).contains("London, Docklands, Quay Street, 4, 2"));
        com.google.gson.JsonObject saved = server.list("addresses").get(0).getAsJsonObject();
        assertEquals("Quay Street", saved.get("street").getAsString());
        assertEquals("Ireland", saved.get("country").getAsString()); // the typed country, at the saved spot
        // A delta of 0 means the stored coordinates must match exactly.
        assertEquals(51.504, saved.get("latitude").getAsDouble(), 0);
        assertEquals(-0.021, saved.get("longitude").getAsDouble(), 0);

        info = editHome(choose);
        info.findViewById(R.id.btn_delete_address).performClick();
        waitFor(info::isFinishing);
        returnResult(choose, info);
        assertFalse(texts(choose).contains("Home"));
        // Deleting Home empties the server's list, so Home was the only address at the start.
        assertEquals(0, server.list("addresses").size());
    }

    @Test
    public void anAddressAddedFromTheDomainsLocationsShowsInTheList() {
        ChooseAddressActivity choose = addresses();
        choose.findViewById(R.id.bdd_add_address).performClick();
        BddSelectLocationActivity add = (BddSelectLocationActivity) StartApp.next();
        // the locations arrive with no change on screen: wait for the list the location field hands on
        assertTrue(waitFor(() -> !((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(add, "addresses")).isEmpty()));
        add.findViewById(R.id.textView_location).performClick();
        BddLocationsListActivity locations = (BddLocationsListActivity) StartApp.next();
        tap(locations.findViewById(R.id.recyclerView_locations_list), "Tower A");
        // The toolbar's right text is the Done action that hands the picked location back.
        locations.getToolbar().getRightText().performClick();
        returnResult(add, locations);
        // The chosen location shows with its building name in front.
        assertTrue(texts(add).toString(), texts(add).contains("Harbour Point Tower A"));
        ((EditText) add.findViewById(R.id.editText_address_name)).setText("Studio");
        ((EditText) add.findViewById(R.id.editText_floor_name)).setText("12");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(add::isFinishing);
        // Saving makes the new address the current one in preferences before the list is shown
        // again.
        assertEquals("Studio", S.prefs.getCurrentAddress().getName());

        returnResult(choose, add); // back on the list, the new address shows after Home, chosen
        assertTrue(waitFor(() -> texts(choose).contains("Studio")));
        // Child 1 is the second row, right after Home.
        android.view.View studio = ((RecyclerView) choose.findViewById(R.id.recyclerView_addresses)).getChildAt(1);
        assertTrue(texts(studio).toString(), texts(studio).containsAll(java.util.List.of("Studio", "London, Docklands, Marina Walk, Tower A, 12, Reception desk")));
        assertTrue(((android.widget.RadioButton) studio.findViewById(R.id.radioButton_address_selected)).isChecked());
    }

    @Test
    public void requiredFieldsLeftEmptyAreNamed() {
        ChooseAddressActivity choose = addresses();
        AddressInfoActivity info = editHome(choose);
        ((EditText) info.findViewById(R.id.editText_address_name)).setText("");
        info.findViewById(R.id.btn_save).performClick();
        // The editor refuses to save and names the empty field in a toast.
        assertEquals("Please specify an address name", ShadowToast.getTextOfLatestToast());

        choose.findViewById(R.id.bdd_add_address).performClick();
        BddSelectLocationActivity add = (BddSelectLocationActivity) StartApp.next();
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Please specify a location", ShadowToast.getTextOfLatestToast());
        // Neither refused save reached the server, which still holds only the one Home address.
        assertEquals(1, server.list("addresses").size());

        // with no locations on the server, Done on the empty list chooses none
        server.data.put("address_locations", new com.google.gson.JsonArray());
        // The previous add screen is closed before a fresh one is opened.
        add.finish();
        choose.findViewById(R.id.bdd_add_address).performClick();
        BddSelectLocationActivity none = (BddSelectLocationActivity) StartApp.next();
        none.findViewById(R.id.textView_location).performClick();
        BddLocationsListActivity empty = (BddLocationsListActivity) StartApp.next();
        empty.getToolbar().getRightText().performClick();
        returnResult(none, empty);
        none.findViewById(R.id.btn_save).performClick();
        assertEquals("Please specify a location", ShadowToast.getTextOfLatestToast());
    }
}
