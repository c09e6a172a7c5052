/*
 * Fetches the subscription bundles available to a user in the active domain and parses the reply
 * into SubscriptionCategory objects plus a has_perks flag. getSubscriptions builds the
 * authenticated GET URL with domain_id and user_id. The processSuccessResult override reads the
 * top-level response array and the flags object.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetAvailableSubscriptionsApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetAvailableSubscriptionsApiAccess extends SubscriptionApiAccess {

    public Single<ApiResponse> getSubscriptions(int userId){
        String url = RayUrlServer.getSubscriptionUrl()+ "/subscriber/bundles";

        // For active domain 12 and user 7 the query becomes ?domain_id=12&user_id=7.
        url = url + "?domain_id=" + DomainManager.getActiveDomainId();
        url = url + "&user_id=" + userId;



        return sendAuthenticatedGetRequest(url);
    }

    @Override
    protected ApiResponse processSuccessResult(String result) throws Exception {

        ArrayList<SubscriptionCategory> subscriptionCategories = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(result);
        // Both response and flags are required: getJSONArray and getJSONObject throw JSONException
        // when either key is missing, so parsing fails instead of falling back to defaults.
        // has_perks itself is optional and reads as false when absent.
        JSONArray resp = jsonObject.getJSONArray("response");
        boolean hasPerks = jsonObject.getJSONObject("flags").optBoolean("has_perks");

        // An empty array gives a null category list rather than an empty one, so callers must
        // null-check the list; hasPerks is still passed along in that case.
        if (resp.length() == 0) {
            return new GetAvailableSubscriptionsApiResponse(null, hasPerks);
        } else {

            // Transform each json object into SubscriptionCategory
            for (int i = 0, c = resp.length(); i < c; i++) {
                JSONObject objCategory = resp.getJSONObject(i);
                subscriptionCategories.add(new SubscriptionCategory(objCategory));
            }

            // Return parsed response
            return new GetAvailableSubscriptionsApiResponse(subscriptionCategories, hasPerks);
        }
    }
}
