/*
 * Holds one domain's identity fields read from JSON, its surveys keyed by survey id text, its
 * features indexed both by name and by id, its home categories, and payment and timezone values.
 * Surveys are added or merged through static methods that always act on the active domain from
 * DomainManager and then pass that domain back to DomainManager.updateDomain. Both setFeatures
 * overloads rebuild the name map and the id map together, so lookups by name and by id see the
 * same features. The form and entity feature lists are narrowed by the enabled-feature set and by
 * what the bottom tabs already show.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.MainActivity;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler;

public class Domain extends RayBaseObject {
    private static final long serialVersionUID = 9095749169764464716L;
    private String id;
    private String name;
    private String imgSmURL;
    private String appStoreUrl;
    private String playStoreUrl;
    /**
     * Only the JSON constructor creates this map; the id-and-name constructor leaves it null until
     * getSurveysMap creates it.
     */
    private HashMap<String, Survey> surveysMap;
    private HashMap<String, Feature> features = new HashMap<>();
    /**
     * Mirrors the name map keyed by Feature.getId(); when two features share an id, the one put
     * last wins.
     */
    private HashMap<String, Feature> featuresByIdsMap = new HashMap<>();
    private ArrayList<HomeCategory> categories = new ArrayList<>();
    private boolean hasGooglePay;
    private boolean hasCardGateway;
    private String timezone;

    public Domain(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Domain(JSONObject jsonObject) {
        this.id = jsonObject.optString("id");
        this.name = jsonObject.optString("name");
        this.imgSmURL = jsonObject.optString("image_url_sm");
        this.appStoreUrl = jsonObject.optString("app_store_url");
        this.playStoreUrl = jsonObject.optString("play_store_url");
        // Without a "timezone" key the timezone stays null rather than taking whatever optString
        // would give.
        if (jsonObject.has("timezone")) {
            this.timezone = jsonObject.optString("timezone");
        }
        this.surveysMap = new HashMap<>();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public String getImgSmURL() {
        return imgSmURL;
    }

    /**
     * Creates the map on first use, so callers never get null here, whichever constructor built
     * the domain.
     */
    public HashMap<String, Survey> getSurveysMap() {
        if (surveysMap == null) {
            surveysMap = new HashMap<>();
        }
        return surveysMap;
    }

    public static void addOrUpdateSurvey(Survey survey) {
        addOrUpdateSurvey2(survey, null);
    }

    /**
     * Works on the active domain, not on an instance, so DomainManager.getActiveDomain must return
     * a domain or getSurveysMap throws. When answers are given they are set on the incoming survey
     * and its answered count becomes answers.length(), e.g. 3 for a three-element array. Keys are
     * the survey id turned into text, e.g. id 42 becomes "42". A new id is stored as is; a known
     * id is merged into the stored survey. The domain is passed to updateDomain in both cases.
     */
    public static void addOrUpdateSurvey2(Survey survey, JSONArray answers) {
        Domain domain = DomainManager.getActiveDomain();
        if (answers != null) {
            survey.setAnswers(answers);
            survey.setAnsweredCount(answers.length());
        }
        if (!domain.getSurveysMap().containsKey(survey.getId() + "")) {
            //new survey
            domain.getSurveysMap().put(survey.getId() + "", survey);
        } else {
            //update survey
            Survey currentSurvey = domain.getSurveysMap().get(survey.getId() + "");
            // The stored survey gets the incoming survey's info and stays in the map.
            currentSurvey.updateInfoWithSurvey(survey);
            domain.getSurveysMap().put(currentSurvey.getId() + "", currentSurvey);
        }
        DomainManager.updateDomain(domain);
    }

    /**
     * Returns the "news" feature's domain customization text, or null when the domain has no
     * feature named "news".
     */
    public String getNewsMode() {
        if (features.containsKey("news")) {
            return getFeatureByName("news").getDomainCustomization();
        }
        return null;
    }

    public HashMap<String, Feature> getFeatures() {
        return features;
    }

    /**
     * A null list leaves both maps untouched, but an empty list empties them. The name map is
     * cleared in place, so a map earlier returned by getFeatures sees the change, while the id map
     * is replaced by a new one.
     */
    public void setFeatures(ArrayList<Feature> features) {
        if (features != null) {
            this.features.clear();
            this.featuresByIdsMap =  new HashMap<>();
            for (Feature feature: features) {
                this.features.put(feature.getName(), feature);
                this.featuresByIdsMap.put(feature.getId(), feature);
            }
        }
    }

    /**
     * Unlike the list overload, an empty map is ignored here and the current features stay; a
     * non-empty map replaces them and the id map is rebuilt from its values.
     */
    public void setFeatures(HashMap<String, Feature> featureHashMap) {
        if (featureHashMap != null && !featureHashMap.isEmpty()) {
            this.features.clear();
            this.features.putAll(featureHashMap);
            this.featuresByIdsMap = getFeaturesByIdMap(featureHashMap);
        }
    }

    public ArrayList<HomeCategory> getHomeCategories() {
        return categories;
    }

    /**
     * A null or empty list keeps the current categories; otherwise the same list instance returned
     * by getHomeCategories is cleared and refilled.
     */
    public void setHomeCategories(ArrayList<HomeCategory> homeCategories) {
        if (homeCategories != null && !homeCategories.isEmpty()) {
            this.categories.clear();
            this.categories.addAll(homeCategories);
        }
    }

    /**
     * If the id map is null it is rebuilt from the name map first; an unknown id gives null.
     */
    public Feature getFeatureByID(String id) {
        if (featuresByIdsMap == null) {
            featuresByIdsMap = getFeaturesByIdMap(features);
        }
        return featuresByIdsMap.get(id);
    }

    public Feature getFeatureByName(String name) {
        return features.get(name);
    }

    private HashMap<String, Feature> getFeaturesByIdMap(HashMap<String, Feature> featureHashMap) {
        HashMap<String, Feature> hashMapByID = new HashMap<>();
        for (Feature feature: featureHashMap.values()) {
            hashMapByID.put(feature.getId(), feature);
        }
        return hashMapByID;
    }

    /**
     * Keeps features whose family is "forms" in any letter case, then filters them; a feature with
     * a null family would throw here.
     */
    public List<Feature> getFormFeatures() {
        ArrayList<Feature> arrayList = new ArrayList<>();
        Collection<Feature> featuresCollection = features.values();
        for (Feature feature : featuresCollection) {
            if (feature.getFamily().equalsIgnoreCase("forms")) {
                arrayList.add(feature);
            }
        }
        return getFilteredFeatures(arrayList);
    }

    /**
     * With showOnlyEntitiesInMoreScreen set, features of family "entity" are returned unfiltered;
     * otherwise every feature goes through getFilteredFeatures.
     */
    public List<Feature> getEntityFeatures() {
        if (AppConfig.showOnlyEntitiesInMoreScreen) {
            List<Feature> list = new ArrayList<>();
            Collection<Feature> featuresList = features.values();
            for (Feature feature : featuresList) {
                if (feature.getFamily().equalsIgnoreCase("entity")) {
                    list.add(feature);
                }
            }
            return list;
        }
        ArrayList<Feature> featuresArrayList = new ArrayList<>(features.values());
        return getFilteredFeatures(featuresArrayList);
    }

    /**
     * Each feature is looked up again by id in the active domain, not in this instance, and
     * dropped if absent there or already in the bottom tabs. It is kept only when the enabled set
     * holds its name or its family, e.g. a feature of family "forms" passes if "forms" is enabled.
     * Output order follows the input list, which callers build from HashMap values.
     */
    private ArrayList<Feature> getFilteredFeatures(ArrayList<Feature> featureList){
        ArrayList<Feature> features = new ArrayList<>();
        HashSet<String> splashObj = FeaturesHandler.get().getEnabledFeatures();
        for (int i = 0; i < featureList.size(); i++) {
            Feature feature = DomainManager.getActiveDomain().getFeatureByID(featureList.get(i).getId());
            if (feature != null && !MainActivity.bottomTabsHandler.hasFeature(feature)) {
                if(splashObj.contains(feature.getName()) || splashObj.contains(feature.getFamily())) {
                    features.add(feature);
                }
            }
        }
        return features;
    }

    public void setHasGooglePay(boolean hasGooglePay) {
        this.hasGooglePay = hasGooglePay;
    }

    public boolean hasCardGateway() {
        return hasCardGateway;
    }

    /**
     * Sets the flag that hasCardGateway reports.
     */
    public void setHasPaymentGateway(boolean hasProcessor) {
        this.hasCardGateway = hasProcessor;
    }

    public boolean hasGooglePay() {
        return hasGooglePay;
    }

    public String getTimezone() {
        return timezone;
    }
}
