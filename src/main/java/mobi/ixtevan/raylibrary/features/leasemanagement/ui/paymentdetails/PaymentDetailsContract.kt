/*
 * Defines how the payment details screen and its presenter talk: the presenter loads an invoice by
 * id through getInvoice or getLandlordInvoice, and the view shows loading, an error resource,
 * completion and the invoice.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice

interface PaymentDetailsContract {

    interface View : BaseApiView {
        fun setContentLoading()
        fun setError(error: Int)
        fun setLoadingComplete()
        fun setInvoice(invoice: Invoice)
    }

    interface Presenter : BasePresenter<View> {
        fun getInvoice(invoiceId: Int)
        fun getLandlordInvoice(invoiceId: Int)
    }
}
