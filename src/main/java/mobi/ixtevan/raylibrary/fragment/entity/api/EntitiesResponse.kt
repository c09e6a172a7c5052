/*
 * One decoded page of entity profiles; getItemsList gives the pagination base class these
 * entities, or an empty list when the field is null.
 */
package mobi.ixtevan.raylibrary.fragment.entity.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.`object`.Entity

/**
 * One page of entities; banners are the entities shown in the header pager above the list.
 */
class EntitiesResponse : PaginationResponse() {
    var entities: ArrayList<Entity>? = ArrayList()
    var banners: ArrayList<Entity>? = ArrayList()

    override fun getItemsList(): List<Any> = entities ?: emptyList()
}
