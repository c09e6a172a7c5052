/*
 * Wraps two callbacks so that the invoice list can report a tapped invoice, or reaching its end,
 * to its owner.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui

import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew

open class InvoiceListener(val clickListener: (item : InvoiceNew) -> Unit,
                           val scrollToBottomListener: () -> Unit) {

     fun onClick(invoice : InvoiceNew) = clickListener(invoice)
     fun onScrollToBottom() = scrollToBottomListener()
}
