/*
 * The no-argument constructor gives oneFormFeature false. The JSON one sets it for any non-zero
 * is_one_form, so 1 gives true while 0 or a missing key gives false.
 */
package mobi.ixtevan.raylibrary.object;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A feature's settings; for forms, whether the feature is a single form that opens directly
 * (is_one_form 1) instead of a list of categories.
 */
public class FeatureSettings implements Serializable {
    private static final long serialVersionUID = 1L;
    private final boolean oneFormFeature;

    public FeatureSettings() {
        this.oneFormFeature = false;
    }

    public FeatureSettings(JSONObject jsonObject) {
        this.oneFormFeature = jsonObject.optInt("is_one_form") != 0;
    }

    public boolean isOneFormFeature() {
        return oneFormFeature;
    }
}
