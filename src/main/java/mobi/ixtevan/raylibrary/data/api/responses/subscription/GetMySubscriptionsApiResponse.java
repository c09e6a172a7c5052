/*
 * Immutable holder for one page of the user's subscriptions. The constructor stores its three
 * values as given and checks none of them.
 */
package mobi.ixtevan.raylibrary.data.api.responses.subscription;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;

/**
 * One page of a user's subscriptions (active, perks or archived) with the page it is and whether
 * it is the last.
 */
public class GetMySubscriptionsApiResponse implements ApiResponse {
    private final ArrayList<SubscriptionDetails> subscriptions;
    private final int pageNumber;
    private final boolean lastPage;

    public GetMySubscriptionsApiResponse(ArrayList<SubscriptionDetails> subscriptions, int pageNumber, boolean lastPage) {
        this.subscriptions = subscriptions;
        this.pageNumber = pageNumber;
        this.lastPage = lastPage;
    }

    /**
     * This returns the stored list itself, so a caller that merges pages into it changes this
     * response.
     */
    public ArrayList<SubscriptionDetails> getSubscriptions() {
        return subscriptions;
    }

    /**
     * The page number is stored as passed in, whatever base the caller counts from, and is not
     * compared with the list size.
     */
    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * A caller loading pages one after another can use this flag to know when to stop requesting.
     */
    public boolean isLastPage() {
        return lastPage;
    }
}
