/*
 * Base of the list rows; each subclass returns one of the two constants below.
 */
package mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.items;

/**
 * A row of the subscriptions list; getType is the adapter's view type.
 */
public abstract class MySubscriptionListItem {
    public static final int TYPE_SUBSCRIPTION = 0;
    public static final int TYPE_LOADER = 1;

    public abstract int getType();
}
