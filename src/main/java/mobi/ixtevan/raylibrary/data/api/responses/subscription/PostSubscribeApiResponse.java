/*
 * Wraps the SubscriptionDetails that PostSubscribeApiAccess parsed from a subscribe reply. The
 * details are null when the reply had no response object, so callers check for null before reading
 * the state.
 */
package mobi.ixtevan.raylibrary.data.api.responses.subscription;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * The subscription a subscribe call created; its state tells whether it is already posted.
 */
public class PostSubscribeApiResponse implements ApiResponse {
    private final SubscriptionDetails subscriptionDetails;

    public PostSubscribeApiResponse(SubscriptionDetails subscriptionDetails) {
        this.subscriptionDetails = subscriptionDetails;
    }

    public SubscriptionDetails getSubscriptionDetails() {
        return subscriptionDetails;
    }
}
