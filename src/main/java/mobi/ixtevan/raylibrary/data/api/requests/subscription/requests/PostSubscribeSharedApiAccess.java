/*
 * Sends a shared subscribe request: the common body plus the group id and member list, posted to
 * the shared path. The body is the same as the slot request's, so only the path tells the server
 * which model is meant.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subscribes a group to a shared model: every listed user shares the same benefits.
 */
public class PostSubscribeSharedApiAccess extends PostSubscribeApiAccess {

    public Single<ApiResponse> subscribeShared(String bundleId, String modelName, int userId, String creditCardId, String googlePayToken,
                                               boolean isAutoRenewable, int paymentType, String focalGroupId, ArrayList<String> userIds,
                                               String csc, String orderId, String threedsId) {
        JSONObject body;
        try {
            body = buildBody(bundleId, modelName, userId, creditCardId, googlePayToken, isAutoRenewable, paymentType, csc, orderId, threedsId);
            // putGroup must run after buildBody, because it adds to the object that call creates.
            // A null userIds still sends an empty user_ids array.
            putGroup(body, focalGroupId, userIds);
        } catch (JSONException e) {
            return Single.error(e);
        }
        return post("/subscriber/subscriptions/shared", body);
    }
}
