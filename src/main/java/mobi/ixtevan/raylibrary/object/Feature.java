/*
 * Describes one feature parsed from JSON: identity, family, display texts, colours, icon URLs,
 * settings, a customization bitmask and a list of domain-level overrides. Icon and display-name
 * getters walk a priority chain and return the first non-empty value: the first domain feature
 * entry, then the domain icon set through a setter, then the feature's own URLs. Customization
 * checks test bits from FeatureCustomization against the feature's own mask or a domain mask set
 * later, which is -1 until set. Equality and hash depend on the id alone.
 */
package mobi.ixtevan.raylibrary.object;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import mobi.ixtevan.raylibrary.Domain.DomainManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Feature implements Serializable {

    private static final long serialVersionUID = -3724212152595552164L;
    private String id;
    private String featureName;
    private String family;
    private String icon;
    private String svgIconUrl;
    private String svgIconOutlinedUrl;
    private String botIcon;
    private String botMessageColor;
    private String botBackgroundColor;
    private String displayName;
    private String bgColor;
    private FeatureSettings setting;
    private String link;
    private List<DomainFeature> domainFeatures;
    private String domainSvgIconFilledUrl;
    private String domainSvgIconOutlinedUrl;

    public Feature(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        this.featureName = jsonObject.optString("feature_name");
        this.family = jsonObject.optString("family");
        this.icon = jsonObject.optString("icon");
        this.svgIconUrl = jsonObject.optString("svg_icon_url");
        this.svgIconOutlinedUrl = jsonObject.optString("svg_icon_outlined_url");
        this.botIcon = jsonObject.optString("bot_icon");
        this.botMessageColor = jsonObject.optString("bot_message_color");
        this.botBackgroundColor = jsonObject.optString("bot_background_color");
        this.displayName = jsonObject.optString("display_name");
        this.bgColor = jsonObject.optString("bg_color");

        // The settings are never null: an empty FeatureSettings stands in when the "setting"
        // object is absent.
        JSONObject settings = jsonObject.optJSONObject("setting");
        if (settings != null) {
            this.setting = new FeatureSettings(settings);
        } else {
            this.setting = new FeatureSettings();
        }
        // optInt gives 0 when "customization" is missing, which getFeatureCustomizations reports
        // as STYLE_SMALL.
        this.featureCustomizations = jsonObject.optInt("customization");
        this.link = jsonObject.optString("link");
        this.domainFeatures = new ArrayList<>();
        JSONArray domainFeatures = jsonObject.optJSONArray("domain_features");
        if (domainFeatures != null) {
            for (int i = 0; i < domainFeatures.length(); i++) {
                // A non-object element makes getJSONObject throw JSONException, which is rethrown
                // unchecked, so one bad entry fails the whole constructor.
                try {
                    DomainFeature domainFeature = new DomainFeature(domainFeatures.getJSONObject(i));
                    this.domainFeatures.add(domainFeature);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Returns "" when there is no active domain or it has no feature of that name; otherwise the
     * matching feature's display name.
     */
    public static String getDisplayNameByName(String name) {
        Domain domainObject = DomainManager.getActiveDomain();
        if (domainObject != null && domainObject.getFeatures() != null) {
            Feature feature = domainObject.getFeatureByName(name);
            if (feature != null) {
                return feature.getDisplayName();
            }
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return featureName;
    }

    /**
     * -1 means no domain mask has been set; hasCustomizationWithDomainLevelPriority checks for it.
     */
    private int newDomainCustomization = -1;

    public String getDomainCustomization() {
        return domainCustomization;
    }

    public void setDomainCustomization(String domainCustomization) {
        this.domainCustomization = domainCustomization;
    }

    private String domainCustomization;

    public String getDisplayName() {
        return displayName;
    }

    public String getColor() {
        return bgColor;
    }

    public String getFamily() {
        return family;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Uses the domain's filled icon when it is non-empty, otherwise the feature's own URL, which
     * may itself be empty.
     */
    public String getSvgIconFilledWithDomainPriority() {
        String domainSvgIconUrl = getDomainSvgIconFilledUrl();
        if (domainSvgIconUrl != null && !domainSvgIconUrl.isEmpty()) {
            return domainSvgIconUrl;
        }
        return getSvgIconFilledUrl();
    }

    /**
     * The first domain feature's icon URL wins when it is non-blank; otherwise the choice falls to
     * getSvgIconFilledWithDomainPriority.
     */
    public String getDomainFeatureSvgIconFilled() {
        String svgIconFilledWithDomainFeaturePriority = getFeatureDomainSvgIconFilledUrl();
        if (svgIconFilledWithDomainFeaturePriority != null && !svgIconFilledWithDomainFeaturePriority.isEmpty()) {
            return svgIconFilledWithDomainFeaturePriority;
        }
        return getSvgIconFilledWithDomainPriority();
    }

    /**
     * Tries the domain outlined icon, then the feature's outlined icon, and only then the filled
     * icon chain, so an outlined slot is filled whenever any filled icon exists.
     */
    public String getSvgIconOutlinedWithDomainPriorityOrFilledFallback() {
        String domainSvgIconUrl = getDomainSvgIconOutlinedUrl();
        if (domainSvgIconUrl != null && !domainSvgIconUrl.isEmpty()) {
            return domainSvgIconUrl;
        }
        String svgIconUrl = getSvgIconOutlinedUrl();
        if (svgIconUrl != null && !svgIconUrl.isEmpty()) {
            return svgIconUrl;
        }
        return getSvgIconFilledWithDomainPriority();

    }

    /**
     * Unlike the method above, this has no filled fallback and can return null or "".
     */
    public String getSvgIconOutlinedWithDomainPriority() {
        String domainSvgIconUrl = getDomainSvgIconOutlinedUrl();
        if (domainSvgIconUrl != null && !domainSvgIconUrl.isEmpty()) {
            return domainSvgIconUrl;
        }
        return getSvgIconOutlinedUrl();
    }

    public String getSvgIconFilledUrl() {
        return svgIconUrl;
    }

    private String getSvgIconOutlinedUrl() {
        return svgIconOutlinedUrl;
    }

    private String getDomainSvgIconFilledUrl() {
        return domainSvgIconFilledUrl;
    }

    private String getDomainSvgIconOutlinedUrl() {
        return domainSvgIconOutlinedUrl;
    }

    public void setDomainSvgIconFilledUrl(String domainSvgIconUrl) {
        this.domainSvgIconFilledUrl = domainSvgIconUrl;
    }

    public void setDomainSvgIconOutlinedUrl(String domainSvgIconOutlinedUrl) {
        this.domainSvgIconOutlinedUrl = domainSvgIconOutlinedUrl;
    }

    public FeatureSettings getSettings() {
        return setting;
    }

    public String getBotMessageColor() {
        return botMessageColor;
    }

    public String getBotBackgroundColor() {
        return botBackgroundColor;
    }

    public String getBotIcon() {
        return botIcon;
    }

    public int getNewDomainCustomization() {
        return newDomainCustomization;
    }

    public void setNewDomainCustomization(int newDomainCustomization) {
        this.newDomainCustomization = newDomainCustomization;
    }

    private int featureCustomizations;

    /**
     * A mask of 0 or below is reported as STYLE_SMALL (1). hasCustomization reads the raw field,
     * so with a mask of 0 this returns 1 while hasCustomization(STYLE_SMALL) is false.
     */
    public int getFeatureCustomizations(){
        return featureCustomizations > 0 ? featureCustomizations : FeatureCustomization.STYLE_SMALL;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Feature){
            // A feature whose id is null throws here. The hash is the id's too, so equal features
            // share it.
            return ((Feature) o).getId().equals(this.id);
        }
        return false;
    }

    public String getLink() {
        return link;
    }

    @Override
    public int hashCode() {
        // A null id gives 17; otherwise the result is 31 * 17 + id.hashCode(), i.e. 527 plus the
        // id's hash.
        int result = 17;
        if (id != null) {
            result = 31 * result + id.hashCode();
        }
        return result;
    }

    /**
     * With the domain mask still at -1 every bit is set, so -1 & 4 = 4 and this returns true for
     * any non-zero flag.
     */
    public boolean hasDomainLevelCustomization(int FEATURE_CUSTOMIZATION) {
        return (this.newDomainCustomization & FEATURE_CUSTOMIZATION) != 0;
    }

    public boolean hasCustomization(int FEATURE_CUSTOMIZATION) {
        return (this.featureCustomizations & FEATURE_CUSTOMIZATION) != 0;
    }

    /**
     * Tests a flag against any mask, e.g. mask 6 (STYLE_LARGE | WITH_BANNERS) gives true for 4 and
     * false for 1.
     */
    public static boolean hasCustomization(int customizations, int FEATURE_CUSTOMIZATION) {
        return (customizations & FEATURE_CUSTOMIZATION) != 0;
    }

    /**
     * A set domain mask wins even when it is 0, which then makes every check false; only when it
     * is -1 is the feature's own mask used, and a feature mask of 0 also gives false.
     */
    public boolean hasCustomizationWithDomainLevelPriority(int FEATURE_CUSTOMIZATION) {
        if (newDomainCustomization != -1) {
            return hasCustomization(newDomainCustomization, FEATURE_CUSTOMIZATION);
        } else if (featureCustomizations != 0) {
            return hasCustomization(FEATURE_CUSTOMIZATION);
        } else {
            return false;
        }
    }

    /**
     * Only the first domain feature entry is consulted; a null or whitespace-only name there falls
     * back to the feature's display name.
     */
    public String getDomainFeatureDisplayName() {
        if (domainFeatures != null && !domainFeatures.isEmpty() && domainFeatures.get(0) != null && domainFeatures.get(0).getFeatureDisplayName() != null && !Objects.requireNonNull(domainFeatures.get(0).getFeatureDisplayName()).isBlank()) {
            return domainFeatures.get(0).getFeatureDisplayName();
        }
        return displayName;
    }

    /**
     * Returns null rather than "" when the first domain feature gives no usable URL, so
     * getDomainFeatureSvgIconFilled falls through to the next source.
     */
    private String getFeatureDomainSvgIconFilledUrl() {
        if (domainFeatures != null && !domainFeatures.isEmpty() && domainFeatures.get(0) != null && domainFeatures.get(0).getDomainSvgIconUrl() != null && !Objects.requireNonNull(domainFeatures.get(0).getDomainSvgIconUrl()).isBlank()) {
            return domainFeatures.get(0).getDomainSvgIconUrl();
        }
        return null;
    }

}
