/*
 * Parsed from one entry of a subscription's "consumptions" array. Users become SubscriptionUser
 * objects, and benefits go through SubscriptionBenefit.parseList, so benefits is never null.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What is used of a subscription: for a shared one the whole group, for a slot-based one one slot.
 * Holds the slot id, the users on it and their benefits with the quotas left; a slot with no
 * user is unassigned.
 */
public class SubscriptionConsumption implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String slotId;
    private final ArrayList<SubscriptionUser> users = new ArrayList<>();
    private final ArrayList<SubscriptionBenefit> benefits;
    private final boolean unassigned;

    public SubscriptionConsumption(JSONObject jsonObject) {
        // Null when the key is missing or holds JSON null, never the text "null".
        this.slotId = jsonObject.isNull("slot_id") ? null : jsonObject.optString("slot_id", null);
        JSONArray usersJson = jsonObject.optJSONArray("users");
        if (usersJson != null) {
            for (int i = 0; i < usersJson.length(); i++) {
                JSONObject user = usersJson.optJSONObject(i);
                if (user != null) {
                    users.add(new SubscriptionUser(user));
                }
            }
        }
        this.benefits = SubscriptionBenefit.parseList(jsonObject.optJSONArray("benefits"));
        // The server flag wins when present; otherwise the value is derived from the users parsed
        // above, so this line must stay below that loop. E.g. no "is_unassigned" key and an empty
        // users array give true, while the key set to false gives false even with no users.
        this.unassigned = jsonObject.has("is_unassigned")
                ? jsonObject.optBoolean("is_unassigned") : users.isEmpty();
    }

    public String getSlotId() {
        return slotId;
    }

    public ArrayList<SubscriptionUser> getUsers() {
        return users;
    }

    public ArrayList<SubscriptionBenefit> getBenefits() {
        return benefits;
    }

    public boolean isUnassigned() {
        return unassigned;
    }
}
