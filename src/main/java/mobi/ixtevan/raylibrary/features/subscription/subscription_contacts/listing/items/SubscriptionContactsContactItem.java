/*
 * Contact row around one SubscriptionUser. Equality and hash use only the user, through
 * SubscriptionUser's own equals and hashCode, so the inherited selected flag never makes two rows
 * differ. Two items with null users are equal.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_contacts.listing.items;

import java.util.Objects;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;

/**
 * One contact; two items are the same row when they hold the same user.
 */
public class SubscriptionContactsContactItem extends SubscriptionContactsListItem {
    private final SubscriptionUser user;

    public SubscriptionContactsContactItem(SubscriptionUser user) {
        this.user = user;
    }

    public SubscriptionUser getUser() {
        return user;
    }

    public String getName() {
        // Returns null rather than throwing when the item holds no user.
        return user != null ? user.getName() : null;
    }

    @Override
    public int getType() {
        return TYPE_CONTACT;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SubscriptionContactsContactItem)) return false;
        return Objects.equals(user, ((SubscriptionContactsContactItem) o).user);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(user);
    }
}
