/*
 * Wraps one page of coworking sub-resources and exposes them to the pagination base through
 * getItemsList, so items must be set first.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource

class SubResourcesResponse : PaginationResponse() {

	override fun getItemsList(): List<CoworkingSubResource> {
		return items
	}

	lateinit var items: List<CoworkingSubResource>

}
