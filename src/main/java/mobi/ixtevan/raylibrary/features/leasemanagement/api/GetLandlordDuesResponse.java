/*
 * Paged response read only through getters. getItems turns a missing list into a new empty one, so
 * callers never see null, but changes made to that empty list are not kept.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.api;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.features.recents.model.Recent;

/**
 * One page of the tenants' dues, as activity items.
 */
public class GetLandlordDuesResponse {
    private List<Recent> items;
    private boolean hasMore;
    /**
     * Starts at 1, so an object built without a page value reports the first page.
     */
    private int currentPage = 1;
    private int total;

    public List<Recent> getItems() {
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
