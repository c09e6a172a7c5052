/*
 * Holds one page of coworking items plus the category and location lists that come with it, and
 * passes the items to the shared pagination base through getItemsList.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation

class ResourceResponse : PaginationResponse() {

	lateinit var categories: List<CoworkingCategory>

	lateinit var locations: List<CoworkingLocation>

	/**
	 * Reading this before items is assigned throws, because lateinit fields have no default value.
	 */
	override fun getItemsList(): List<Coworking> {
		return items
	}

	lateinit var items: List<Coworking>

}
