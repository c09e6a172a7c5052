/*
 * Reads a failed food-order reply and, only when the server asks for a subscription choice, builds
 * a SubscriptionErrorResponse from it. handleError resets that result on every call, so
 * getSubscriptionErrorResponse reflects only the latest failure, and the caller can offer the
 * listed choices.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.features.coworking.api.OptionString;
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse;

/**
 * Reply of placing a food order. A refusal that asks the user to pick a subscription carries, in
 * response, title, parameter_key_info and data[] of {option_id, title}; the order is then sent
 * again with parameter_key_info set to the chosen option_id.
 */
public class FoodOrderErrorHandler extends MockBaseHandler {
    private SubscriptionErrorResponse subscriptionErrorResponse;

    @Override
    public void handleError(JSONObject json, String message, String exception) throws Exception {
        // Reset before the checks so an earlier subscription refusal never lingers after an
        // unrelated error.
        subscriptionErrorResponse = null;
        // The mere presence of parameter_key_info marks this kind of refusal, and its value, even
        // if empty, becomes the parameter name.
        if (response == null || !response.has("parameter_key_info"))
            return;
        ArrayList<OptionString> options = new ArrayList<>();
        // A missing data list still produces a response, just with no options.
        JSONArray data = response.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject option = data.optJSONObject(i);
                if (option != null)
                    options.add(new OptionString(option.optString("option_id"), option.optString("title")));
            }
        }
        subscriptionErrorResponse = new SubscriptionErrorResponse(response.optString("title"),
                response.optString("parameter_key_info"), options);
    }

    /**
     * Null unless the order was refused for want of a chosen subscription.
     */
    public SubscriptionErrorResponse getSubscriptionErrorResponse() {
        return subscriptionErrorResponse;
    }
}
