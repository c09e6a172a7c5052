/*
 * Pages through three subscription lists of the current user. The three lists share one URL
 * builder and one reply parser. Each getter adds the active domain, user id, page size and page
 * number as query parameters and sends an authenticated GET. The parser turns the reply into a
 * GetMySubscriptionsApiResponse holding the page's subscriptions, its number and whether it is the
 * last.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import io.reactivex.Single;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.requests.subscription.SubscriptionApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.subscription.GetMySubscriptionsApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

/**
 * The user's subscriptions, free benefits (perks) or archived subscriptions, one page at a time
 * (pages start at 0). Answer: {response: {data: [subscription...], page_number, last_page}}.
 */
public class GetMySubscriptionsApiAccess extends SubscriptionApiAccess {

    public Single<ApiResponse> getUserSubscriptions(int userId, int pageSize, int pageNumber) {
        return sendAuthenticatedGetRequest(buildUrl("/subscriber/subscriptions", userId, pageSize, pageNumber));
    }

    public Single<ApiResponse> getUserPerks(int userId, int pageSize, int pageNumber) {
        return sendAuthenticatedGetRequest(buildUrl("/subscriber/perks", userId, pageSize, pageNumber));
    }

    public Single<ApiResponse> getArchivedSubscriptions(int userId, int pageSize, int pageNumber) {
        return sendAuthenticatedGetRequest(buildUrl("/subscriber/subscriptions/archived", userId, pageSize, pageNumber));
    }

    /**
     * Example: path "/subscriber/perks", user 7, page size 20 and page 0 give the subscription
     * base URL plus "/subscriber/perks?domain_id=" plus the active domain id, then
     * "&user_id=7&page_size=20&page_number=0". The values are appended without URL encoding.
     */
    private String buildUrl(String path, int userId, int pageSize, int pageNumber) {
        return RayUrlServer.getSubscriptionUrl() + path
                + "?domain_id=" + DomainManager.getActiveDomainId()
                + "&user_id=" + userId
                + "&page_size=" + pageSize
                + "&page_number=" + pageNumber;
    }

    @Override
    protected ApiResponse processSuccessResult(String result) throws Exception {
        JSONObject response = new JSONObject(result).optJSONObject("response");
        ArrayList<SubscriptionDetails> subscriptions = new ArrayList<>();
        // A reply without a response object gives an empty page 0 marked as last, so a caller that
        // stops on the last page stops here.
        if (response == null) {
            return new GetMySubscriptionsApiResponse(subscriptions, 0, true);
        }
        JSONArray data = response.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.optJSONObject(i);
                // Entries that are not JSON objects are skipped rather than failing the page.
                if (item != null) subscriptions.add(new SubscriptionDetails(item));
            }
        }
        // A missing page_number becomes 0 and a missing last_page becomes true, so missing paging
        // data ends the paging.
        return new GetMySubscriptionsApiResponse(subscriptions,
                response.optInt("page_number", 0),
                response.optBoolean("last_page", true));
    }
}
