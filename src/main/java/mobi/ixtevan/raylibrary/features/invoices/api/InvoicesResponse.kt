/*
 * Holds one page of invoices for getInvoices, and getItemsList throws if it is read before items
 * is assigned.
 */
package mobi.ixtevan.raylibrary.features.invoices.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew

class InvoicesResponse : PaginationResponse() {
    lateinit var items: List<InvoiceNew>
    override fun getItemsList(): List<InvoiceNew> = items
}
