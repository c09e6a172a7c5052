/*
 * Receives the result of one invoice request. On success it ends the loading state and then shows
 * the invoice; on failure it runs SingleApiWrapper's own error handling and then shows
 * error_again.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Invoice

/**
 * Shows the loaded invoice (tenant view) on the payment details screen.
 */
class GetInvoiceObserver(
    private val presenter: PaymentDetailsPresenterImpl,
    private val view: PaymentDetailsContract.View
) : SingleApiWrapper<Invoice>(view) {

    override fun onApiSuccess(response: Invoice) {
        view.setLoadingComplete()
        view.setInvoice(response)
    }

    override fun onApiError() {
        super.onApiError()
        view.setError(R.string.error_again)
    }
}
