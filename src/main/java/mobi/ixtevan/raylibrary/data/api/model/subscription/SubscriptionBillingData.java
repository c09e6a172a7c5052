/*
 * Value object assembled from already-parsed prices rather than from JSON. Every field is set once
 * in the constructor and never changed.
 */
package mobi.ixtevan.raylibrary.data.api.model.subscription;

import java.io.Serializable;

/**
 * One bill of a pricing quote: its total, the price per user, how many users it covers and its
 * date.
 */
public class SubscriptionBillingData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final SubscriptionPrice currentPrice;
    private final SubscriptionPrice currentPricePerUnit;
    /**
     * Taken as given: nothing here relates it to the total or the per-user price. E.g. 3 users at
     * 10 each need not come with a total of 30.
     */
    private final int currentUserAmount;
    private final String date;

    public SubscriptionBillingData(SubscriptionPrice currentPrice, SubscriptionPrice currentPricePerUnit, int currentUserAmount, String date) {
        this.currentPrice = currentPrice;
        this.currentPricePerUnit = currentPricePerUnit;
        this.currentUserAmount = currentUserAmount;
        this.date = date;
    }

    public SubscriptionPrice getCurrentPrice() {
        return currentPrice;
    }

    public SubscriptionPrice getCurrentPricePerUnit() {
        return currentPricePerUnit;
    }

    public int getCurrentUserAmount() {
        return currentUserAmount;
    }

    public String getDate() {
        return date;
    }
}
