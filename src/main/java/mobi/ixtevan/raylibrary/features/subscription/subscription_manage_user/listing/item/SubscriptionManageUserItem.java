/*
 * Serializable row model for the manage-users list. It is built by buildItems and passed whole to
 * the detail screen through a Bundle, with every field final and set once in the constructor.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_manage_user.listing.item;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBenefit;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionUser;

/**
 * A user (or, for slot subscriptions, a slot nobody holds yet) of a group subscription, with the
 * benefits of that user's slot.
 */
public class SubscriptionManageUserItem implements Serializable {
    /**
     * Null for a slot with no holder, in which case notAssigned is true.
     */
    private final SubscriptionUser user;
    private final String slotId;
    private final ArrayList<SubscriptionBenefit> benefits;
    private final boolean notAssigned;

    public SubscriptionManageUserItem(SubscriptionUser user, String slotId,
                                      ArrayList<SubscriptionBenefit> benefits, boolean notAssigned) {
        this.user = user;
        this.slotId = slotId;
        // The benefits list is kept as given, not copied.
        this.benefits = benefits;
        this.notAssigned = notAssigned;
    }

    public SubscriptionUser getUser() {
        return user;
    }

    public String getSlotId() {
        return slotId;
    }

    public ArrayList<SubscriptionBenefit> getBenefits() {
        return benefits;
    }

    public boolean isNotAssigned() {
        return notAssigned;
    }
}
