/*
 * Fetches one subscription by id for a user, with an authenticated GET. It parses the response
 * object of the reply into SubscriptionDetails wrapped in a GetSubmittedSubscriptionApiResponse.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.api;

import org.json.JSONObject;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetSubmittedSubscriptionApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * One subscription (current or archived) with its consumptions. Answer: {response: {subscription}}.
 */
public class GetSubscriptionApiAccess extends SubscriptionApiAccess {

    public Single<ApiResponse> getSubscription(String subscriptionId, int userId) {
        // The id goes into the path and the domain and user into the query. With no stored
        // profile, the archived-subscription interactor passes -1 as the user.
        String url = RayUrlServer.getSubscriptionUrl() + "/subscriber/subscriptions/" + subscriptionId
                + "?domain_id=" + DomainManager.getActiveDomainId()
                + "&user_id=" + userId;
        return sendAuthenticatedGetRequest(url);
    }

    @Override
    protected ApiResponse processSuccessResult(String result) throws Exception {
        JSONObject response = new JSONObject(result).optJSONObject("response");
        // The whole response object is parsed as the subscription. If it is absent, a null
        // subscription is wrapped, which the archived-subscription presenter shows as an error.
        return new GetSubmittedSubscriptionApiResponse(response == null ? null : new SubscriptionDetails(response));
    }
}
