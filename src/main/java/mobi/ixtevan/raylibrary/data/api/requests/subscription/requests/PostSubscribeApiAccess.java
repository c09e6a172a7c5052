/*
 * Gives the three subscribe requests one body builder, one sender and one reply parser. A subclass
 * calls buildBody, adds the group fields with putGroup when its model covers several users, and
 * then calls post with its own path. Any JSONException raised while building is turned into an
 * error Single by the subclass. On success, processSuccessResult unwraps the response object into
 * a SubscriptionDetails held by a PostSubscribeApiResponse.
 */
package mobi.ixtevan.raylibrary.data.api.requests.subscription.requests;

import io.reactivex.Single;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.RayApiKeys;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.PostSubscribeApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared body and parsing of the three subscribe calls (individual, shared, slot-based). The body
 * names the bundle and model, the subscriber, how they pay (payment type, card or Google Pay
 * token) and, on a retry, the CSC or the order and 3DS ids; a null value is left out. The server
 * answers with the created subscription.
 */
abstract class PostSubscribeApiAccess extends SubscriptionApiAccess {

    /**
     * These keys are used only for the retry fields; every other key comes from RayApiKeys.
     */
    private static final String CSC = "csc";
    private static final String ORDER_ID = "order_id";
    private static final String THREEDS_ID = "threeds_id";

    protected JSONObject buildBody(String bundleId, String modelName, int userId, String creditCardId, String googlePayToken,
                                   boolean isAutoRenewable, int paymentType, String csc, String orderId, String threedsId) throws JSONException {
        // The user id, the auto-renewal flag and the payment type are primitives, so they are
        // always present in the body.
        JSONObject body = new JSONObject();
        body.put(RayApiKeys.BUNDLE_ID, bundleId);
        body.put(RayApiKeys.MODEL_NAME, modelName);
        body.put(RayApiKeys.USER_ID, userId);
        // The domain id is written with a plain put, not through putIfNotNull like the optional
        // fields below.
        body.put(RayApiKeys.DOMAIN_ID, DomainManager.getActiveDomainId());
        body.put(RayApiKeys.AUTO_RENEWAL, isAutoRenewable);
        body.put(RayApiKeys.PAYMENT_METHOD_TYPE, paymentType);
        // Which of the card id and the Google Pay token is sent is left to the caller: both, one
        // or neither may appear, and neither is matched against paymentType.
        putIfNotNull(body, RayApiKeys.CARD_ID, creditCardId);
        putIfNotNull(body, RayApiKeys.GOOGLE_PAY_TOKEN, googlePayToken);
        putIfNotNull(body, CSC, csc);
        putIfNotNull(body, ORDER_ID, orderId);
        putIfNotNull(body, THREEDS_ID, threedsId);
        return body;
    }

    /**
     * user_ids is always written, as an empty array when userIds is null, so the server always
     * receives the key. group_id is left out when focalGroupId is null.
     */
    protected void putGroup(JSONObject body, String focalGroupId, ArrayList<String> userIds) throws JSONException {
        putIfNotNull(body, RayApiKeys.GROUP_ID, focalGroupId);
        JSONArray ids = new JSONArray();
        if (userIds != null) {
            for (String id : userIds) {
                ids.put(id);
            }
        }
        body.put(RayApiKeys.USER_IDS, ids);
    }

    /**
     * This helper accepts only String values; a null value skips the put entirely.
     */
    private static void putIfNotNull(JSONObject body, String key, String value) throws JSONException {
        if (value != null) {
            body.put(key, value);
        }
    }

    protected Single<ApiResponse> post(String path, JSONObject body) {
        // The subclasses pass paths that begin with "/", which are joined to the subscription
        // manager's base URL by plain string concatenation.
        return sendAuthenticatedPostRequest(RayUrlServer.getSubscriptionUrl() + path, body);
    }

    @Override
    protected ApiResponse processSuccessResult(String result) throws Exception {
        // A reply that is not JSON throws from the JSONObject constructor, which this method
        // declares. A reply without a response object is not treated as an error.
        JSONObject response = new JSONObject(result).optJSONObject(RayApiKeys.RESPONSE);
        if (response == null) {
            // Because this success case carries null details, callers must null-check
            // getSubscriptionDetails even after a successful call.
            return new PostSubscribeApiResponse(null);
        }
        return new PostSubscribeApiResponse(new SubscriptionDetails(response));
    }
}
