/*
 * Reads one quota of a benefit from JSON into an immutable Serializable value.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One limit of a benefit: its title, how much is left (value) out of what the plan gives
 * (initial_value).
 */
public class SubscriptionQuota implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String title;
    private final int value;
    private final int initialValue;

    public SubscriptionQuota(JSONObject jsonObject) {
        this.title = jsonObject.optString("title");
        this.value = jsonObject.optInt("value");
        // initial_value falls back to the value already read, so {"value": 3} gives 3 left out of
        // 3. With no value either, both fields are 0.
        this.initialValue = jsonObject.optInt("initial_value", this.value);
    }

    public String getTitle() {
        return title;
    }

    public int getValue() {
        return value;
    }

    public int getInitialValue() {
        return initialValue;
    }
}
