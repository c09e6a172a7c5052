/*
 * Implemented by whoever opens SearchFilterFragment; each apply or clear calls one of these
 * methods.
 */
package mobi.ixtevan.raylibrary.common.searchfilter.ui;

import java.util.Map;

/**
 * Receives the filter parameters to search with (key to value), or that the filters were cleared.
 */
public interface SearchFilterCallback {
    void onSearchForParams(Map<String, String> params);

    void onFilterCleared();
}
