/*
 * Callback that hands the checked list items back once the user confirms; the list it receives may
 * be null.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui

import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

/**
 * Receives the items checked when the user confirms the selection list.
 */
fun interface SelectionListener {
    fun onSelectionDone(selectedItems: List<SelectionListItem>?)
}
