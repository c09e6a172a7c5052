/*
 * Carries one page of followers or followees, exposing its items to the pagination base class.
 */
package mobi.ixtevan.raylibrary.features.followership.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.followership.model.Followership

class GetFollowershipResponse 	:	PaginationResponse() {

	lateinit var items: List<Followership>

	/**
	 * Reading items before it is set throws UninitializedPropertyAccessException.
	 */
	override fun getItemsList(): List<Followership> {
		return items
	}
}
