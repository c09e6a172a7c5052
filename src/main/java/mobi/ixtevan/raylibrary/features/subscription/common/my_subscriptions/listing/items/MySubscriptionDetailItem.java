/*
 * List row wrapping one SubscriptionDetails and reporting TYPE_SUBSCRIPTION as its view type.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;

/**
 * One subscription row.
 */
public class MySubscriptionDetailItem extends MySubscriptionListItem {
    private final SubscriptionDetails details;

    public MySubscriptionDetailItem(SubscriptionDetails details) {
        this.details = details;
    }

    public SubscriptionDetails getDetails() {
        return details;
    }

    @Override
    public int getType() {
        return TYPE_SUBSCRIPTION;
    }
}
