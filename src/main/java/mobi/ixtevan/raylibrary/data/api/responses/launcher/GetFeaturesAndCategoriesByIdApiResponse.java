/*
 * Holds the parsed launcher reply: features, home categories, the user's profile, landlord flag,
 * moderator settings, follower and followee counts and two payment flags. Fields are final and set
 * once by the constructor. The two lists are returned as the same instances that were passed in,
 * so changes made through getCategories or getFeatures are visible to every holder of this object.
 */
package mobi.ixtevan.raylibrary.data.api.responses.launcher;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.features.moderation.model.ModeratorSettings;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.HomeCategory;
import mobi.ixtevan.raylibrary.object.Profile;

public class GetFeaturesAndCategoriesByIdApiResponse implements ApiResponse {

    private final ArrayList<HomeCategory> homeCategories;
    private final ArrayList<Feature> mFeatures;
    /**
     * Null when the reply had no profile key.
     */
    private final Profile profile;
    private final boolean isLandlord;
    /**
     * Null when the reply had no feed_moderator_settings object.
     */
    private final ModeratorSettings moderatorSettings;
    /**
     * 0 when the reply omits the count; the same holds for followeesCount.
     */
    private final int followersCount;
    private final int followeesCount;
    /**
     * True only when the reply's has_payment_gateway was 1; exposed through getPaymentGateway.
     */
    private final boolean paymentGateway;
    private final boolean hasGooglePay;

    public GetFeaturesAndCategoriesByIdApiResponse(ArrayList<HomeCategory> categories, ArrayList<Feature> features, Profile originProfile, boolean originIsLandlord, ModeratorSettings moderatorSettings, int followersCount, int followeesCount, boolean paymentGateway, boolean hasGooglePay){
        this.homeCategories = categories;
        this.mFeatures = features;
        this.profile = originProfile;
        this.isLandlord = originIsLandlord;
        this.moderatorSettings = moderatorSettings;
        this.followersCount = followersCount;
        this.followeesCount = followeesCount;
        this.paymentGateway = paymentGateway;
        this.hasGooglePay = hasGooglePay;
    }

    public ArrayList<HomeCategory> getCategories() {
        return homeCategories;
    }

    public ArrayList<Feature> getFeatures() {
        return mFeatures;
    }

    public Profile getProfile() {
        return profile;
    }

    public boolean isLandlord() {
        return isLandlord;
    }

    public ModeratorSettings getModeratorSettings() {
        return moderatorSettings;
    }

    public int getFollowersCount() { return followersCount; }

    public int getFolloweesCount() { return followeesCount; }

    public boolean getPaymentGateway() { return paymentGateway; }

    public boolean hasGooglePay() { return hasGooglePay; }

}
