/*
 * Any page type that exposes its rows and a more-pages flag can feed a selectable list.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api;

import java.util.List;

/**
 * One page of a selectable list as answered by the server.
 */
public interface BaseSelectionResponse {

    List<SelectionListItem> getSelectionList();

    boolean hasMore();
}
