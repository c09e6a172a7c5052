/*
 * Parses a category object and turns its bundles into SubscriptionBundle objects. The same
 * constructor also reads the short form nested in subscription details, where the bundle list
 * comes out empty.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group of bundles shown under one tab, e.g. "Gym". A subscription's details carry only the
 * category's id and name.
 */
public class SubscriptionCategory implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String id;
    private final String name;
    private final ArrayList<SubscriptionBundle> bundles = new ArrayList<>();

    public SubscriptionCategory(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        // A missing or JSON-null name gives null, while a missing id gives "".
        this.name = jsonObject.isNull("name") ? null : jsonObject.optString("name", null);
        JSONArray bundlesJson = jsonObject.optJSONArray("bundles");
        if (bundlesJson != null) {
            // Entries that are not objects are skipped.
            for (int i = 0; i < bundlesJson.length(); i++) {
                JSONObject bundle = bundlesJson.optJSONObject(i);
                if (bundle != null) {
                    bundles.add(new SubscriptionBundle(bundle));
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<SubscriptionBundle> getBundles() {
        return bundles;
    }
}
