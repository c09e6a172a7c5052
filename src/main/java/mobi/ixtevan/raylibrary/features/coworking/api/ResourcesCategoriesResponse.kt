/*
 * Holds one page of coworking categories in items, which getItemsList returns so the shared
 * pagination code can read it; items starts empty.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory

/**
 * Page of resource categories, as shown in the home screen's coworking grid.
 */
class ResourcesCategoriesResponse : PaginationResponse() {

    var items: List<CoworkingCategory> = emptyList()

    override fun getItemsList(): List<CoworkingCategory> = items
}
