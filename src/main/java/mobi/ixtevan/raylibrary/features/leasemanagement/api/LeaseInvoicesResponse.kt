/*
 * Invoice page for the shared pagination code, whose getItemsList returns the invoices list
 * itself.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew

/**
 * One page of a lease's invoices.
 */
class LeaseInvoicesResponse(
    val invoices: List<InvoiceNew>
) : PaginationResponse() {
    override fun getItemsList(): List<Any> = invoices
}
