/*
 * Turns an address-list response into three results that callers read after handleSuccess: the
 * addresses, whether adding is allowed and which add type applies. Each call rebuilds the list
 * from the handler's inherited response field, not from the json argument. The two settings change
 * only when that response is present; otherwise they keep their previous values or the defaults.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Address;

/**
 * Reads the user's addresses, response.addresses[] (or data[]); after adding or editing one the
 * saved address comes first. can_add_address (default true) and add_address_type ("all",
 * "bdd_only", "bdd_hidden" or "none"; default "all") say which add buttons the list offers.
 */
public class AddressesHandler extends MockBaseHandler {

    /**
     * Which ways of adding an address are offered: typed in, picked from the domain's locations
     * (BDD), both or none.
     */
    public enum AddressType {
        ADD_ADDRESS_ALL,
        ADD_ADDRESS_BDD_ONLY,
        ADD_ADDRESS_BDD_HIDDEN,
        ADD_ADDRESS_NONE
    }

    private final ArrayList<Address> addresses = new ArrayList<>();
    private boolean canAddAddress = true;
    private AddressType addressType = AddressType.ADD_ADDRESS_ALL;

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        // Cleared first so a reused handler never mixes entries from two responses.
        addresses.clear();
        JSONArray array = HandlerJson.list(response, "addresses");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that give no object are skipped, so the list can be shorter than the array.
            if (item != null)
                addresses.add(new Address(item));
        }
        if (response != null) {
            // A missing key means true; a present key is read by HandlerJson.flag, so only the
            // response's own value can turn adding off.
            canAddAddress = !response.has("can_add_address") || HandlerJson.flag(response, "can_add_address");
            addressType = typeOf(response.optString("add_address_type"));
        }
    }

    private static AddressType typeOf(String value) {
        // Matching ignores case, and anything unknown falls back to ALL: "BDD_Only" gives
        // ADD_ADDRESS_BDD_ONLY, while an empty or null value gives ADD_ADDRESS_ALL.
        switch (value == null ? "" : value.toLowerCase()) {
            case "bdd_only":
                return AddressType.ADD_ADDRESS_BDD_ONLY;
            case "bdd_hidden":
                return AddressType.ADD_ADDRESS_BDD_HIDDEN;
            case "none":
                return AddressType.ADD_ADDRESS_NONE;
            default:
                return AddressType.ADD_ADDRESS_ALL;
        }
    }

    public ArrayList<Address> getAddresses() {
        // Returns the live list itself, so a later handleSuccess empties and refills what callers
        // already hold.
        return addresses;
    }

    public boolean canAddAddress() {
        return canAddAddress;
    }

    public AddressType getAddressType() {
        return addressType;
    }
}
