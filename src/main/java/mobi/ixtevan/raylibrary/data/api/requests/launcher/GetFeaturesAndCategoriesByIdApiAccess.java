/*
 * Fetches the launcher's features, home categories and account flags for the active domain and
 * turns the JSON reply into a GetFeaturesAndCategoriesByIdApiResponse.
 * requestGetFeaturesAndCategoriesByID builds the authenticated GET URL. The processSuccessResult
 * override parses a reply body: each element of response.data becomes a Feature with optional
 * domain overrides, categories and profile are read when their keys exist, and integer flags
 * become booleans. A Gson instance from a Hilt entry point is used only for the moderator
 * settings.
 */
package mobi.ixtevan.raylibrary.data.api.requests.launcher;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.authentication.model.DomainLocationKt;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.launcher.GetFeaturesAndCategoriesByIdApiResponse;
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository;
import mobi.ixtevan.raylibrary.features.moderation.model.ModeratorSettings;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.HomeCategory;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

public class GetFeaturesAndCategoriesByIdApiAccess extends ApiAccess {

    /**
     * Resolved once per instance from the application-level Hilt component, so App.mContext must
     * already hold the application context when this class is constructed.
     */
    CommentsRepository.GsonEntryPoint entryPoint = EntryPointAccessors.fromApplication(App.mContext, CommentsRepository.GsonEntryPoint.class);

    @Override
    protected ApiResponse processSuccessResult(String result) throws Exception {
        JSONObject response = new JSONObject(result).getJSONObject("response");
        ArrayList<HomeCategory> categories = new ArrayList<>();
        ArrayList<Feature> features = new ArrayList<>();

        JSONArray arr = response.optJSONArray("data");

        // Each data entry wraps a feature object plus per-domain overrides. The Feature is built
        // from the nested feature object, and each override is applied only when present, so a
        // missing override keeps whatever the Feature constructor set.
        for(int i=0;i<arr.length();i++){
            JSONObject objFT = arr.getJSONObject(i);
            JSONObject objfeature = objFT.optJSONObject("feature");
            Feature ft = new Feature(objfeature);
            // Starts empty so that setDomainCustomization is skipped both when the customization
            // object is absent and when its name is empty.
            String customization = "";
            if(objFT.optJSONObject("customization") != null){
                customization = objFT.optJSONObject("customization").optString("name");
            }
            if(!customization.isEmpty()){
                ft.setDomainCustomization(customization);
            }
            // Presence is checked through the string form of the field, but the value is passed on
            // as an int.
            if(!objFT.optString("domain_customization").isEmpty()){
                ft.setNewDomainCustomization(objFT.optInt("domain_customization"));
            }
            if(!objFT.optString("domain_svg_icon_url").isEmpty()){
                ft.setDomainSvgIconFilledUrl(objFT.optString("domain_svg_icon_url"));
            }
            if(!objFT.optString("domain_svg_icon_outlined_url").isEmpty()){
                ft.setDomainSvgIconOutlinedUrl(objFT.optString("domain_svg_icon_outlined_url"));
            }

            features.add(ft);
        }

        // Categories and profile are optional: without the key the list stays empty and the
        // profile stays null.
        if (response.has("categories")){
            JSONArray objcategory = response.optJSONArray("categories");
            for (int i = 0; i < objcategory.length(); i++) {
                categories.add(new HomeCategory(objcategory.getJSONObject(i)));
            }
        }
        Profile userProfile = null;
        if (response.has("profile")){
            JSONObject profile = response.getJSONObject("profile");
            userProfile = new Profile(profile);
        }

        boolean isLandlord = false;
        // Only the value 1 sets the flag; 0, a missing key or any other number such as 2 leaves it
        // false. The payment gateway and Google Pay flags below follow the same rule.
        if(response.optInt("is_landlord", 0) == 1){
            isLandlord = true;
        }

        // Both counts default to 0 when their keys are absent.
        int userFollowersCount = response.optInt("followers_count", 0);
        int userFolloweesCount = response.optInt("followees_count", 0);

        boolean domainHasPaymentGateway = false;
        boolean supportsGooglePay = false;
        if (response.optInt("has_payment_gateway", 0) == 1){
            domainHasPaymentGateway = true;
        }

        if (response.optInt("supports_google_pay", 0) == 1) {
            supportsGooglePay = true;
        }

        ModeratorSettings moderatorSettings = null;
        // The key may be present with a value that is not an object, in which case optJSONObject
        // gives null and the settings stay null.
        if (response.has("feed_moderator_settings")) {
            JSONObject moderatorJson = response.optJSONObject("feed_moderator_settings");
            if (moderatorJson != null) {
                // Gson maps the settings by field name, unlike the other models, which are built
                // from the mobi.ixtevan JSON object directly.
                moderatorSettings = entryPoint.gsonEntryPoint().fromJson(moderatorJson.toString(), ModeratorSettings.class);
            }
        }

        // Argument order must match the response constructor: categories, features, profile,
        // landlord flag, moderator settings, the two counts, then the two payment flags.
        return new GetFeaturesAndCategoriesByIdApiResponse(categories, features, userProfile, isLandlord, moderatorSettings, userFollowersCount, userFolloweesCount, domainHasPaymentGateway, supportsGooglePay);
    }

    public Single<ApiResponse> requestGetFeaturesAndCategoriesByID() {

        // For active domain 12 and stored location 5 this yields the main URL followed by
        // Features/Get?domain_id=12&starting_layout=8&domain_location_id=5. The location parameter
        // is left off entirely when no location id is stored, and starting_layout is always 8
        // here.
        String url = RayUrlServer.getMainUrl("1") + "Features/Get";
        url += "?domain_id=" + DomainManager.getActiveDomainId();
        url += "&starting_layout=" + 8;
        Integer domainLocation = DomainLocationKt.getStoredDomainLocationId();
        if (domainLocation != null) {
            url += "&domain_location_id=" + domainLocation;
        }

        return sendAuthenticatedGetRequest(url);
    }
}
