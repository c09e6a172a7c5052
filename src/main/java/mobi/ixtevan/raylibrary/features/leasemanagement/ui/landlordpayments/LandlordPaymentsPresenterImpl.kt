/*
 * Loads pages of landlord payments for its view, choosing the check-payments or regular-payments
 * endpoint on each request from the view's mode. Each request passes the view's status and the
 * current page. onViewStarted resets to page 1 with clearOldList set, so the first response
 * replaces the list. onScrolledToBottom clears that flag and asks for the next page, so its
 * response is appended. Both endpoints feed handleResponse, which records the paging state.
 * onViewAttached must come first, since every method uses the lateinit view.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordPaymentsResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

class LandlordPaymentsPresenterImpl @Inject constructor(
        private val repo: LeaseManagementRepository,
        private val disposable: CompositeDisposable
) : LandlordPaymentsContract.Presenter {

    internal lateinit var view: LandlordPaymentsContract.View

    private var pageNumber = 1
    private var clearOldList = false
    private var hasMore = false

    override fun onViewAttached(view: LandlordPaymentsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        this.hasMore = false
        this.pageNumber = 1
        clearOldList = true
        view.setContentLoading()
        getItems()
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun onScrolledToBottom() {
        clearOldList = false
        pageNumber += 1
        getItems()
    }

    private fun getItems() {
        // Mode and status are read from the view on every request, so both endpoints share the
        // same paging fields.
        if (view.isChecksMode()) {
            val single = repo.getLandlordCheckPayments(view.getStatus(), pageNumber)
            // The cast requires the view implementation to also be a BaseApiView; otherwise it
            // throws when the request is built.
            val subscriber = object : SingleApiWrapper<GetLandlordPaymentsResponse>(view as BaseApiView?) {
                override fun onApiSuccess(response: GetLandlordPaymentsResponse) {
                    handleResponse(response)
                }
            }
            // No onApiError override exists here, so failures get only SingleApiWrapper's own
            // handling and the list is left as it was.
            disposable.add(single.subscribeWith(subscriber))
        } else {
            val single = repo.getLandlordPayments(view.getStatus(), pageNumber)
            val subscriber = object : SingleApiWrapper<GetLandlordPaymentsResponse>(view as BaseApiView?) {
                override fun onApiSuccess(response: GetLandlordPaymentsResponse) {
                    handleResponse(response)
                }
            }
            disposable.add(single.subscribeWith(subscriber))
        }
    }

    /**
     * Shared by both endpoints. An empty first page shows "no items found".
     */
    internal fun handleResponse(response: GetLandlordPaymentsResponse) {
        hasMore = response.getHasMore()
        // The server's page replaces the local counter; e.g. if the server answers page 3, the
        // next scroll requests page 4.
        pageNumber = response.getCurrentPage()
        // An empty first page shows "no items found"; an empty later page is still appended so the
        // view gets the final hasMore.
        if (!response.getItems().isEmpty() || !clearOldList) {
            if (clearOldList) {
                view.setPayments(response.getItems(), hasMore)
            } else {
                view.addPayments(response.getItems(), hasMore)
            }
        } else {
            view.setError(R.string.no_items_found)
        }
    }

}
