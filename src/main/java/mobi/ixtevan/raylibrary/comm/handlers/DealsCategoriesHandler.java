/*
 * Parses a categories response and, on top of what the superclass reads, turns each entry of its
 * "banners" array into a Deal that getBannerItems hands out as the same list.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.object.Deal;

public class DealsCategoriesHandler extends CategoriesHandler {
    private ArrayList<Deal> banners;

    public DealsCategoriesHandler(Class clazz) {
        super(clazz);
        banners = new ArrayList<>();
    }

    @Override
    public void handleSuccess(final JSONObject response) throws Exception {
        super.handleSuccess(response);
        // Reads the inherited response field after the superclass call. Entries are appended when
        // "banners" is present, and the list is emptied only when it is absent.
        if (this.response.has("banners")) {
            JSONArray bannersArray = this.response.getJSONArray("banners");
            for (int i = 0; i < bannersArray.length(); i++) {
                banners.add(new Deal(bannersArray.optJSONObject(i)));
            }
        } else {
            banners.clear();
        }
    }

    public ArrayList<Deal> getBannerItems() {
        return banners;
    }
}
