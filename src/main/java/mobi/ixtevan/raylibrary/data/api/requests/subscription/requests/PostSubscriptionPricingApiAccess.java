/*
 * Asks the subscription service what a subscription would cost for a given count in the active
 * domain. It parses the current and next-cycle bills into a PostBundlePricingApiResponse.
 * getSubscriptionPrice posts a JSON body with subscription_id, count and domain_id. The
 * processSuccessResult override reads two optional bill objects, each with a total price, a price
 * per unit, units and a date.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.PostBundlePricingApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONException;
import org.json.JSONObject;

public class PostSubscriptionPricingApiAccess extends SubscriptionApiAccess {

    public Single<ApiResponse> getSubscriptionPrice(String subscriptionId, int count){

        String url = RayUrlServer.getSubscriptionUrl()+ "/subscriber/subscriptions/get-pricing";
        JSONObject body = null;
        // If building the body throws JSONException, the request is still sent, with a null body
        // instead of a partial one.
        try {
            body = new JSONObject();
            body.put("subscription_id", subscriptionId);
            body.put("count", count);
            body.put("domain_id", DomainManager.getActiveDomainId());
        } catch (JSONException e) {
            return sendAuthenticatedPostRequest(url, null);
        }

        return sendAuthenticatedPostRequest(url, body);
    }

    @Override
    protected ApiResponse processSuccessResult(String result) throws Exception {
        JSONObject response = new JSONObject(result).optJSONObject("response");

        // A missing or non-object response yields null instead of a response object.
        if (response == null)  return null;

        SubscriptionPrice currentBillTotalPrice = null;
        SubscriptionPrice pricePerUnitCurrentBill = null;
        int unitsCurrentBill = 0;
        String currentBillDate = null;

        // Each bill is optional: when it is absent, its prices and date stay null and units stay
        // 0. When the bill is present but date is missing, optString gives an empty string rather
        // than null, and a missing units value gives 0.
        JSONObject currentBillObject = response.optJSONObject("current_bill");
        if (currentBillObject != null){
           // Each price is built only when its key exists; getJSONObject still throws if the key
           // holds something that is not an object.
           if (currentBillObject.has("total_price")){
               JSONObject currentBillTotalPriceJSON = currentBillObject.getJSONObject("total_price");
               currentBillTotalPrice = new SubscriptionPrice(currentBillTotalPriceJSON);
           }
           if (currentBillObject.has("price_per_unit")){
               JSONObject pricePerUnitCurrentBillJSON = currentBillObject.getJSONObject("price_per_unit");
               pricePerUnitCurrentBill = new SubscriptionPrice(pricePerUnitCurrentBillJSON);
           }
           unitsCurrentBill = currentBillObject.optInt("units");
           currentBillDate = currentBillObject.optString("date");
        }


        SubscriptionPrice pricePerUnitNextCycle = null;
        int unitsNextCycle = 0;
        String nextCycleBillDate = null;
        SubscriptionPrice nextCycleBillTotalPrice = null;

        // Parsed exactly like the current bill, into its own set of variables.
        JSONObject nextCycleBillObject = response.optJSONObject("next_cycle_bill");
        if (nextCycleBillObject != null){
            if (nextCycleBillObject.has("total_price")){
                JSONObject nextCycleBillTotalPriceJSON = nextCycleBillObject.getJSONObject("total_price");
                nextCycleBillTotalPrice = new SubscriptionPrice(nextCycleBillTotalPriceJSON);
            }
            if (nextCycleBillObject.has("price_per_unit")){
                JSONObject pricePerUnitNextCycleJSON = nextCycleBillObject.getJSONObject("price_per_unit");
                pricePerUnitNextCycle = new SubscriptionPrice(pricePerUnitNextCycleJSON);
            }
            unitsNextCycle = nextCycleBillObject.optInt("units");
            nextCycleBillDate = nextCycleBillObject.optString("date");
        }

        // The current-bill values come first (total, per unit, units, date), then the next-cycle
        // values in the same order. The last flag is always false on this path.
        return new PostBundlePricingApiResponse(currentBillTotalPrice, pricePerUnitCurrentBill, unitsCurrentBill, currentBillDate, nextCycleBillTotalPrice, pricePerUnitNextCycle, unitsNextCycle, nextCycleBillDate, false);
    }
}
