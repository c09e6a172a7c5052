/*
 * Row with no data whose only role is to report TYPE_LOADER.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items;

/**
 * The loading row at the end of a list that has more pages.
 */
public class MySubscriptionLoaderItem extends MySubscriptionListItem {
    @Override
    public int getType() {
        return TYPE_LOADER;
    }
}
