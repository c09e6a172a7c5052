/*
 * Turns the flat pricing values into two SubscriptionBillingData objects, one for the current bill
 * and one for the next cycle, and keeps a subscribed flag beside them. Both bills are always
 * constructed, so neither getter returns null. Whether a next-cycle bill really exists is
 * therefore read from its price rather than from a null bill.
 */
package mobi.ixtevan.raylibrary.data.api.responses.subscription;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBillingData;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionPrice;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * A pricing quote for a number of users: the current bill and, for fixed-period billing, the next
 * cycle's bill. A bill the server did not send has null prices and a null date.
 */
public class PostBundlePricingApiResponse implements ApiResponse {
    private final SubscriptionBillingData currentBill;
    private final SubscriptionBillingData nextCycleBill;
    private final boolean isSubscribed;

    /**
     * The parameters come in two groups of four: total price, price per unit, units and date,
     * first for the current bill and then for the next-cycle bill. Swapping the groups would show
     * one bill in place of the other.
     */
    public PostBundlePricingApiResponse(SubscriptionPrice currentBillTotalPrice, SubscriptionPrice pricePerUnitCurrentBill, int unitsCurrentBill, String currentBillDate,
                                        SubscriptionPrice nextCycleBillTotalPrice, SubscriptionPrice pricePerUnitNextCycle, int unitsNextCycle, String nextCycleBillDate,
                                        boolean isSubscribed) {
        this.currentBill = new SubscriptionBillingData(currentBillTotalPrice, pricePerUnitCurrentBill, unitsCurrentBill, currentBillDate);
        this.nextCycleBill = new SubscriptionBillingData(nextCycleBillTotalPrice, pricePerUnitNextCycle, unitsNextCycle, nextCycleBillDate);
        this.isSubscribed = isSubscribed;
    }

    public SubscriptionBillingData getCurrentBill() {
        return currentBill;
    }

    public SubscriptionBillingData getNextCycleBill() {
        return nextCycleBill;
    }

    /**
     * True when the quote comes from a subscription that is already active.
     */
    public boolean isSubscribed() {
        return isSubscribed;
    }

    public boolean hasNextCycleBill() {
        // This is true only when the next bill's getCurrentPrice is not null. A SubscriptionPrice
        // whose value is 0 still counts as a bill.
        return nextCycleBill.getCurrentPrice() != null;
    }
}
