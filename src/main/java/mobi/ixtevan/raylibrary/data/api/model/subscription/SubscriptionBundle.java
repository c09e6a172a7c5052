/*
 * Parsed with org.json, turning each nested model into a SubscriptionModel. Apart from the mutable
 * list that getModels returns, the bundle does not change after construction. getLowestModelPrice
 * scans those models to pick the cheapest price.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A subscription product: title, description, image and the models it can be subscribed with.
 */
public class SubscriptionBundle implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String id;
    private final String title;
    private final String description;
    private final String imageUri;
    private final ArrayList<SubscriptionModel> models = new ArrayList<>();

    public SubscriptionBundle(JSONObject jsonObject) {
        // A missing id or title becomes "".
        this.id = jsonObject.optString("id");
        this.title = jsonObject.optString("title");
        // isNull is true for both a missing key and a JSON null, so either gives null rather than
        // "" or "null".
        this.description = jsonObject.isNull("description") ? null : jsonObject.optString("description", null);
        this.imageUri = jsonObject.isNull("image") ? null : jsonObject.optString("image", null);
        JSONArray modelsJson = jsonObject.optJSONArray("models");
        if (modelsJson != null) {
            for (int i = 0; i < modelsJson.length(); i++) {
                JSONObject model = modelsJson.optJSONObject(i);
                if (model != null) {
                    models.add(new SubscriptionModel(model));
                }
            }
        }
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUri() {
        return imageUri;
    }

    public ArrayList<SubscriptionModel> getModels() {
        return models;
    }

    /**
     * The cheapest model price, shown as "from" on the bundle card; null when no model has a
     * price.
     */
    public SubscriptionPrice getLowestModelPrice() {
        SubscriptionPrice lowest = null;
        for (SubscriptionModel model : models) {
            SubscriptionPrice price = model.getPrice();
            // Strict less-than keeps the first model on a tie, and models without a price are
            // skipped. E.g. prices 20, null, 15, 15 give the first 15.
            if (price != null && (lowest == null || price.getValue() < lowest.getValue())) {
                lowest = price;
            }
        }
        return lowest;
    }
}
