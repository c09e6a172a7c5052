/*
 * Units page for the shared pagination code; getItemsList exposes items as the list that
 * PaginationResponse works with.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit

/**
 * One page of units: the landlord's units or the marketplace's.
 */
class GetLandlordUnitsResponse(
    val items: List<MarketplaceUnit>
) : PaginationResponse() {
    override fun getItemsList(): List<Any> = items
}
