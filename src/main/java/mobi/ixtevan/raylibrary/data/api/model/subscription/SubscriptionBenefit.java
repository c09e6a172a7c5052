/*
 * Built by hand from org.json rather than by Gson. The constructor reads id, title and quotas, and
 * parseList turns a JSON array into the benefit lists used by SubscriptionConsumption and
 * SubscriptionDetails. isSelected is the only field not taken from JSON and the only one with a
 * setter, so screens can mark a choice on the shared object.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A benefit a subscription model gives, with its quotas (empty when unlimited).
 */
public class SubscriptionBenefit implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String id;
    private final String title;
    private final ArrayList<SubscriptionQuota> quotas = new ArrayList<>();
    private boolean isSelected;

    public SubscriptionBenefit(JSONObject jsonObject) {
        // optString gives "" for a missing key and never returns null, so id and title are never
        // null.
        this.id = jsonObject.optString("id");
        this.title = jsonObject.optString("title");
        JSONArray quotasJson = jsonObject.optJSONArray("quotas");
        if (quotasJson != null) {
            // Array entries that are not objects are skipped rather than failing the parse.
            for (int i = 0; i < quotasJson.length(); i++) {
                JSONObject quota = quotasJson.optJSONObject(i);
                if (quota != null) {
                    quotas.add(new SubscriptionQuota(quota));
                }
            }
        }
    }

    /**
     * A null array gives an empty list, never null, so callers can iterate without a check.
     */
    static ArrayList<SubscriptionBenefit> parseList(JSONArray array) {
        ArrayList<SubscriptionBenefit> benefits = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject benefit = array.optJSONObject(i);
                if (benefit != null) {
                    benefits.add(new SubscriptionBenefit(benefit));
                }
            }
        }
        return benefits;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<SubscriptionQuota> getQuotas() {
        return quotas;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
