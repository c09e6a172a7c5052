/*
 * Sends changes to an existing subscription as authenticated POSTs. Each public method starts from
 * a body that holds the active domain id and adds its own fields. It then posts to the
 * subscription's path plus the action name. The reply body is never read: any success produces the
 * same positive response.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * Changes to an existing subscription on the subscription manager: cancelling it, adding slots,
 * changing how it is paid and managing its users. Every call posts JSON to
 * /subscriber/subscriptions/{id}/{action} and succeeds on HTTP 200.
 */
public class PostSubscriptionActionApiAccess extends SubscriptionApiAccess {

    /**
     * Action names for cancel; pick the one matching the subscription's kind. The name becomes the
     * last path segment.
     */
    public static final String CANCEL_INDIVIDUAL = "cancel-individual";
    public static final String CANCEL_SHARED = "cancel-shared";
    public static final String CANCEL_SLOT = "cancel-slot";

    public Single<ApiResponse> cancel(String subscriptionId, String cancelAction) {
        // A cancel sends only domain_id; the subscription id and the action travel in the URL.
        return post(subscriptionId, cancelAction, newBody());
    }

    public Single<ApiResponse> addSlots(String subscriptionId, List<String> userIds) {
        JSONObject body = newBody();
        // A null list is sent as an empty user_ids array.
        put(body, "user_ids", toArray(userIds));
        return post(subscriptionId, "add-slots", body);
    }

    /**
     * paymentType: 0 cash, 1 card (creditCardId then names the card).
     */
    public Single<ApiResponse> changePaymentType(String subscriptionId, String creditCardId, int paymentType) {
        JSONObject body = newBody();
        put(body, "payment_method_type", paymentType);
        // card_id is omitted when no card is given, which is the case for cash.
        if (creditCardId != null) put(body, "card_id", creditCardId);
        return post(subscriptionId, "change-payment-method", body);
    }

    /**
     * Shared subscriptions: the users of the group become exactly userIds.
     */
    public Single<ApiResponse> updateGroupUsers(String subscriptionId, String groupId, List<String> userIds) {
        JSONObject body = newBody();
        put(body, "group_id", groupId);
        // The full list is sent, not a difference; an empty list therefore asks for a group with
        // no users.
        put(body, "user_ids", toArray(userIds));
        return post(subscriptionId, "update-users", body);
    }

    /**
     * Slot-based subscriptions: userId takes the slot (null frees it).
     */
    public Single<ApiResponse> assignSlot(String subscriptionId, String slotId, String userId) {
        JSONObject body = newBody();
        put(body, "slot_id", slotId);
        // JSONObject.NULL keeps the user_id key with a JSON null value, since putting a plain null
        // would remove the key and the server would never see the slot being freed.
        put(body, "user_id", userId == null ? JSONObject.NULL : userId);
        return post(subscriptionId, "assign-slot", body);
    }

    private Single<ApiResponse> post(String subscriptionId, String action, JSONObject body) {
        // Example: id "42" with "add-slots" gives the subscription base URL plus
        // "/subscriber/subscriptions/42/add-slots"; neither part is URL-encoded.
        String url = RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions/" + subscriptionId + "/" + action;
        return sendAuthenticatedPostRequest(url, body);
    }

    private JSONObject newBody() {
        JSONObject body = new JSONObject();
        // Every action body carries the domain that is active when the call is built.
        put(body, "domain_id", DomainManager.getActiveDomainId());
        return body;
    }

    private static JSONArray toArray(List<String> values) {
        JSONArray array = new JSONArray();
        // A null list becomes an empty array; null elements are kept in place.
        if (values != null) {
            for (String value : values) array.put(value);
        }
        return array;
    }

    /**
     * Shared by all builders so that none of them has to handle JSONException.
     */
    private static void put(JSONObject body, String key, Object value) {
        try {
            body.put(key, value);
        } catch (JSONException ignored) {
            // keys are fixed strings, so put cannot fail
        }
    }

    @Override
    protected ApiResponse processSuccessResult(String result) throws Exception {
        // Returns the same positive response for every action, whatever the reply says.
        return new SubscriptionActionApiResponse(true);
    }
}
