/*
 * Adapts a contacts reply, with its meta, to BaseSelectionResponse so a selection list can read
 * the contacts and whether more exist.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.BaseSelectionResponse
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

@Parcelize
data class ContactsResponse(
    val meta: Meta?,
    val response: Response
) : Parcelable, BaseSelectionResponse {

    /**
     * Null contacts become an empty list.
     */
    override fun getSelectionList(): List<SelectionListItem> = response.contacts.orEmpty()

    override fun hasMore(): Boolean = response.hasMore
}
