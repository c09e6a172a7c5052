/*
 * Builds and sends the delete request for one feed item, then turns any successful reply into an
 * empty response. deleteFeed assembles the JSON body from the item id and the active domain id and
 * passes it to sendAuthenticatedPostRequest from ApiAccess. processSuccessResult does not read the
 * reply text.
 */
package mobi.ixtevan.raylibrary.data.api.requests.feed;

import io.reactivex.Single;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.data.api.RayApiKeys;
import mobi.ixtevan.raylibrary.data.api.requests.ApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deletes one of the user's own feed posts. A 200 answer means the post is gone; the body carries
 * nothing the caller needs.
 */
public class PostDeleteFeedApiAccess extends ApiAccess {

    public Single<ApiResponse> deleteFeed(int feedId) {
        String url = RayUrlServer.getMainUrl("1") + "Feed/DeleteFeedItem";
        JSONObject body = new JSONObject();
        try {
            body.put(RayApiKeys.FEED_ITEM_ID, feedId);
            body.put(RayApiKeys.DOMAIN_ID, DomainManager.getActiveDomainId());
        } catch (JSONException e) {
            // A failure while building the body is returned as an error Single instead of being
            // thrown, so it reaches the subscriber's error path and no request is sent.
            return Single.error(e);
        }
        return sendAuthenticatedPostRequest(url, body);
    }

    @Override
    protected ApiResponse processSuccessResult(String result) {
        // The returned object carries no data; success itself is the only information the caller
        // gets.
        return new ApiResponse() {
        };
    }
}
