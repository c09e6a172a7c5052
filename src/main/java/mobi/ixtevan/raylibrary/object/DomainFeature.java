/*
 * Uses the platform's org.json rather than the project's own JSON classes, and reads the domain id
 * and the two overridable values once in the constructor.
 */
package mobi.ixtevan.raylibrary.object;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How a domain customizes one of its features: the name it shows it under and its own icon.
 * Either may be null when the domain keeps the feature's default.
 */
public class DomainFeature implements Serializable {
    private static final long serialVersionUID = 1L;
    private final int domainId;
    private final String featureDisplayName;
    private final String domainSvgIconUrl;

    public DomainFeature(JSONObject jsonObject) {
        this.domainId = jsonObject.optInt("domain_id");
        // isNull is true for a missing key and for an explicit JSON null, so both give Java null
        // instead of the text "null"; any other value is kept as its text.
        this.featureDisplayName = jsonObject.isNull("feature_display_name") ? null : jsonObject.optString("feature_display_name", null);
        this.domainSvgIconUrl = jsonObject.isNull("domain_svg_icon_url") ? null : jsonObject.optString("domain_svg_icon_url", null);
    }

    public int getDomainId() {
        return domainId;
    }

    public String getFeatureDisplayName() {
        return featureDisplayName;
    }

    public String getDomainSvgIconUrl() {
        return domainSvgIconUrl;
    }
}
