/*
 * Loads one invoice for the attached view, from the tenant or the landlord endpoint. Each fetch
 * shows the loading state, then hands the result to an observer built with this presenter and the
 * view. Subscriptions pile up in the CompositeDisposable until onViewStopped clears them.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

class PaymentDetailsPresenterImpl
@Inject
constructor(
    val repo: LeaseManagementRepository,
    val disposable: CompositeDisposable
) : PaymentDetailsContract.Presenter {

    private lateinit var view: PaymentDetailsContract.View

    override fun onViewAttached(view: PaymentDetailsContract.View) {
        this.view = view
    }

    // Nothing loads on start; the view must call getInvoice or getLandlordInvoice.
    override fun onViewStarted() {
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun getInvoice(invoiceId: Int) {
        view.setContentLoading()
        disposable.add(
            repo.getInvoice(invoiceId)
                .subscribeWith(GetInvoiceObserver(this, view))
        )
    }

    override fun getLandlordInvoice(invoiceId: Int) {
        view.setContentLoading()
        disposable.add(
            repo.getLandlordInvoice(invoiceId)
                .subscribeWith(GetLandlordInvoiceObserver(this, view))
        )
    }
}
