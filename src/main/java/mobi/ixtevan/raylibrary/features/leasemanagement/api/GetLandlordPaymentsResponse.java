/*
 * Page of LeasePayment items with paging flags. hasMore and total stay false and 0 when unset, and
 * getItems never returns null, handing back a fresh empty list instead.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.api;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeasePayment;

/**
 * One page of payments received by the landlord (collected payments or checks of one status).
 */
public class GetLandlordPaymentsResponse {
    private List<LeasePayment> items;
    private boolean hasMore;
    /**
     * Defaults to 1 when no page number is set.
     */
    private int currentPage = 1;
    private int total;

    public List<LeasePayment> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotal() {
        return total;
    }
}
