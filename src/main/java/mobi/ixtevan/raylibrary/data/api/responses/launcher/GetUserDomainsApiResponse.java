/*
 * Immutable holder for the domains reply. The constructor stores the list reference and the
 * analytics flag exactly as given, and the getters return them unchanged.
 */
package mobi.ixtevan.raylibrary.data.api.responses.launcher;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.object.Domain;

/**
 * The domains the user belongs to (never null, possibly empty) and whether the app should post
 * usage analytics.
 */
public class GetUserDomainsApiResponse implements ApiResponse {
    private final ArrayList<Domain> domains;
    private final boolean shouldPostAnalytics;

    public GetUserDomainsApiResponse(ArrayList<Domain> domains, boolean shouldPostAnalytics) {
        this.domains = domains;
        this.shouldPostAnalytics = shouldPostAnalytics;
    }

    /**
     * This returns the stored list itself, not a copy, so changes made through it are seen by
     * every holder of this response.
     */
    public ArrayList<Domain> getDomains() {
        return domains;
    }

    public boolean shouldPostAnalytics() {
        return shouldPostAnalytics;
    }
}
