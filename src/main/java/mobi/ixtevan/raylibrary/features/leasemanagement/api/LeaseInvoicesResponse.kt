package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice

/**
 * One page of a lease's invoices.
 */
class LeaseInvoicesResponse(
    val invoices: List<Invoice>
) : PaginationResponse() {
    override fun getItemsList(): List<Any> = invoices
}
