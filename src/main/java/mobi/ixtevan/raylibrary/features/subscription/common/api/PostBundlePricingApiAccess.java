/*
 * Asks the subscription server for the price of a bundle model with an authenticated POST. The
 * parser splits the reply into the current bill and the next-cycle bill, each with a total, a unit
 * price, units and a date, plus whether the user is already subscribed. Any missing part falls
 * back to null, zero or false.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.api;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.PostBundlePricingApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * Price of subscribing to one model of a bundle for count users (slotId: the group being added
 * to, -1 for none). Answer: {response: {current_bill{total_price, price_per_unit, units, date},
 * next_cycle_bill{...}, is_subscribed}}.
 */
public class PostBundlePricingApiAccess extends SubscriptionApiAccess {

    public Single<ApiResponse> getBundlePricing(String bundleId, String modelName, int userId, int count, int slotId) {
        String url = RayUrlServer.getSubscriptionUrl() + "/subscriber/bundles/get-pricing";
        JSONObject body = new JSONObject();
        try {
            body.put("bundle_id", bundleId);
            body.put("model_name", modelName);
            body.put("user_id", userId);
            body.put("count", count);
            // -1 means no group, and then group_id is left out of the body altogether; any other
            // slot id is sent as group_id.
            if (slotId != -1) body.put("group_id", slotId);
            // The active domain is read when the request is built, not when it is sent.
            body.put("domain_id", DomainManager.getActiveDomainId());
        } catch (JSONException ignored) {
            // keys are fixed strings, so put cannot fail
        }
        return sendAuthenticatedPostRequest(url, body);
    }

    @Override
    protected ApiResponse processSuccessResult(String result) throws Exception {
        JSONObject response = new JSONObject(result).optJSONObject("response");
        // With no response object every field is empty: the prices and dates are null, the units
        // are 0 and is_subscribed is false.
        if (response == null) return new PostBundlePricingApiResponse(null, null, 0, null, null, null, 0, null, false);
        JSONObject current = response.optJSONObject("current_bill");
        JSONObject next = response.optJSONObject("next_cycle_bill");
        return new PostBundlePricingApiResponse(
                price(current, "total_price"), price(current, "price_per_unit"),
                current == null ? 0 : current.optInt("units"),
                current == null ? null : current.optString("date", null),
                price(next, "total_price"), price(next, "price_per_unit"),
                next == null ? 0 : next.optInt("units"),
                next == null ? null : next.optString("date", null),
                response.optBoolean("is_subscribed", false));
    }

    /**
     * Null when either the bill or its price object is missing, so both bills can be parsed the
     * same way.
     */
    private static SubscriptionPrice price(JSONObject bill, String key) {
        if (bill == null) return null;
        JSONObject price = bill.optJSONObject(key);
        return price == null ? null : new SubscriptionPrice(price);
    }
}
