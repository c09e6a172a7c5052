/*
 * Holds the single SubscriptionDetails that a load by id produced, stored as given. The getter
 * returns that same reference, or null if the response was built with null.
 */
package mobi.ixtevan.raylibrary.data.api.responses.subscription;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * One subscription, loaded by id.
 */
public class GetSubmittedSubscriptionApiResponse implements ApiResponse {
    private final SubscriptionDetails subscription;

    public GetSubmittedSubscriptionApiResponse(SubscriptionDetails subscription) {
        this.subscription = subscription;
    }

    public SubscriptionDetails getSubscription() {
        return subscription;
    }
}
