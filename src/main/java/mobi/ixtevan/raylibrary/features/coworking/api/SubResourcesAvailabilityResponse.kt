/*
 * Wraps one page of sub-resource availability entries and hands them to the shared pagination base
 * through getItemsList.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.coworking.model.AvailabilitySubResource

class SubResourcesAvailabilityResponse : PaginationResponse() {

	/**
	 * Throws if items was never assigned.
	 */
	override fun getItemsList(): List<AvailabilitySubResource> {
		return items
	}

	lateinit var items: List<AvailabilitySubResource>

}
