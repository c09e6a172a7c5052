/*
 * Sends an individual subscribe request: the shared body with no group fields, posted to the
 * individual path. The arguments go to buildBody in the same order, and null values leave out the
 * card, token and retry keys.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscribes the user alone to a bundle's model.
 */
public class PostSubscribeIndividualApiAccess extends PostSubscribeApiAccess {

    public Single<ApiResponse> subscribeIndividual(String bundleId, String modelName, int userId, String creditCardId, String googlePayToken,
                                                   boolean isAutoRenewable, int paymentType, String csc, String orderId, String threedsId) {
        JSONObject body;
        try {
            body = buildBody(bundleId, modelName, userId, creditCardId, googlePayToken, isAutoRenewable, paymentType, csc, orderId, threedsId);
        } catch (JSONException e) {
            // A failure while building the body is delivered through the Single, and nothing is
            // posted.
            return Single.error(e);
        }
        return post("/subscriber/subscriptions/individual", body);
    }
}
