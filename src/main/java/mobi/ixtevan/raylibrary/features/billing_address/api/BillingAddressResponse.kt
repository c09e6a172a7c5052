/*
 * One page of billing addresses. items starts as an empty list, and getItemsList passes it to the
 * shared paging parent.
 */
package mobi.ixtevan.raylibrary.features.billing_address.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress

/**
 * One page of billing addresses.
 */
class BillingAddressResponse : PaginationResponse() {

    var items: List<BillingAddress> = emptyList()

    override fun getItemsList(): List<BillingAddress> = items
}
