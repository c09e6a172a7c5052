/*
 * Builds one page of CorporateContact items from the reply and updates the inherited paging fields
 * hasMore and currentPage, so the caller can ask for the next page.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.CorporateContact;

/**
 * Reads one page of the corporate directory, response.contacts[] (or data[]); has_more and current_page page it.
 */
public class CorporateContactsHandler extends MockBaseHandler {
    private final ArrayList<CorporateContact> items = new ArrayList<>();

    @Override
    public void handleSuccess(JSONObject json) throws Exception {
        items.clear();
        JSONArray array = HandlerJson.list(response, "contacts");
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null)
                items.add(new CorporateContact(item));
        }
        // hasMore is false when has_more is absent, and currentPage keeps its previous value when
        // current_page is omitted, so a page 2 stays 2.
        hasMore = HandlerJson.hasMore(response);
        if (response != null)
            currentPage = response.optInt("current_page", currentPage);
    }

    public ArrayList<CorporateContact> getCorporateContacts() {
        return items;
    }
}
