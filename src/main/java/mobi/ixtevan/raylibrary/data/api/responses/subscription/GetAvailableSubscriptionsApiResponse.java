/*
 * Immutable holder that stores the category list and the perks flag exactly as its creator passes
 * them. The list is not copied, and getCategories may return null, so callers check it before
 * iterating.
 */
package mobi.ixtevan.raylibrary.data.api.responses.subscription;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * The bundles a user can subscribe to, by category (null when there are none), and whether the
 * user has perks to show.
 */
public class GetAvailableSubscriptionsApiResponse implements ApiResponse {
    private final ArrayList<SubscriptionCategory> categories;
    private final boolean showPerks;

    public GetAvailableSubscriptionsApiResponse(ArrayList<SubscriptionCategory> categories, boolean showPerks) {
        this.categories = categories;
        this.showPerks = showPerks;
    }

    public ArrayList<SubscriptionCategory> getCategories() {
        return categories;
    }

    /**
     * This only reports the flag the response was built with; nothing here derives it from the
     * categories.
     */
    public boolean isShowPerks() {
        return showPerks;
    }
}
