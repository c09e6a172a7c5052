/*
 * Carries the yes/no outcome of a subscription-manager action, so interactors can hand it on as an
 * ApiResponse and callers can read isSuccess.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.api;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * Answer of a subscription-manager action (cancel, add slots, change payment, manage users) whose
 * only content is that it succeeded.
 */
public class SubscriptionActionApiResponse implements ApiResponse {
    private final boolean success;

    public SubscriptionActionApiResponse(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
