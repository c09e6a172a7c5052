/*
 * Loads pages of landlord dues for the outstanding or collected tab and pushes them to the view,
 * sorted by time. The three entry points onViewStarted, onTabSelected and onScrolledToBottom set
 * pageNumber and clearOldList, then call getLandlordDues. The success and error callbacks in
 * getLandlordDues read clearOldList to choose between replacing the list, appending to it, or
 * showing "no items found". Every request is tracked in the shared CompositeDisposable. The latest
 * request is also kept in duesRequest, so a tab switch can drop it. onViewAttached must run first,
 * because every other method uses the lateinit view.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordDuesResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils

class LandlordDuesPresenterImpl @Inject constructor(
        @ApplicationContext val context: Context,
        private val repo: LeaseManagementRepository,
        private val disposable: CompositeDisposable
) : LandlordDuesContract.Presenter {

    companion object {
        // Invoice tab identifiers passed from the view
        const val statusOutstanding = 1
        const val statusCollected = 2
    }

    internal lateinit var view: LandlordDuesContract.View
    /**
     * Updated inside getLandlordDues rather than onTabSelected, so it always names the tab whose
     * request was issued last.
     */
    private var currentSelectedInvoiceTab : Int = statusOutstanding

    /**
     * The page to request next time; a successful response overwrites it with the server's current
     * page.
     */
    internal var pageNumber = 1
    /**
     * When true, the next response replaces the list; when false, it is appended.
     */
    internal var clearOldList = false
    internal var hasMore = false
    private var duesRequest: Disposable? = null

    override fun onViewAttached(view: LandlordDuesContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        this.hasMore = false
        this.pageNumber = 1
        clearOldList = true
        view.setContentLoading()
        // Always restarts on the outstanding tab, whichever tab was selected before the view was
        // recreated.
        getLandlordDues(statusOutstanding)
    }

    override fun onViewStopped() {
        // Clearing cancels pending requests but keeps the composite usable, so the presenter can
        // load again when the view is recreated.
        disposable.clear()
    }

    override fun onTabSelected(tabIndex: Int) {
        // Reselecting the active tab is ignored, e.g. selecting 2 while 2 is loaded issues no
        // request.
        if(tabIndex == currentSelectedInvoiceTab)
            return
        // remove disposes the previous request, so a late response for the old tab cannot land in
        // the new tab's list.
        duesRequest?.let { disposable.remove(it) }
        this.hasMore = false
        this.pageNumber = 1
        clearOldList = true
        view.setContentLoading()
        getLandlordDues(tabIndex)
    }

    override fun onScrolledToBottom() {
        clearOldList = false
        pageNumber += 1
        getLandlordDues(currentSelectedInvoiceTab)
    }

    private fun getLandlordDues(tabIndex: Int) {
        currentSelectedInvoiceTab = tabIndex
        // Tab 1 (outstanding) sends invoice status 0; any other tab sends 1.
        val tenantInvoiceStatus = if (tabIndex == statusOutstanding) 0 else 1
        val single = repo.getLandlordDues(tenantInvoiceStatus, pageNumber)

        // The cast requires the view implementation to also be a BaseApiView; otherwise it throws
        // at request time.
        val subscriber = object : SingleApiWrapper<GetLandlordDuesResponse>(view as BaseApiView?) {
            override fun onApiSuccess(response: GetLandlordDuesResponse) {
                hasMore = response.getHasMore()
                pageNumber = response.getCurrentPage()
                // An empty first page (clearOldList true) shows the error, while an empty later
                // page is still appended so the adapter receives the final hasMore.
                if (!response.getItems().isEmpty() || !clearOldList) {
                    if (clearOldList) {
                        view.setDues(RecentsUtils.sortRecentsByTime(context, response.getItems()), hasMore)
                    } else {
                        view.addDues(RecentsUtils.sortRecentsByTime(context, response.getItems()), hasMore)
                    }
                } else {
                    // An empty first page replaces the list with the "no items"
                    // message.
                    view.setError(R.string.no_items_found)
                }
            }

            override fun onApiError() {
                super.onApiError()
                // A first-page failure is shown as "no items found" once the base wrapper's own
                // error handling has run.
                if (clearOldList) view.setError(R.string.no_items_found)
                else view.addDues(emptyList(), false)
            }
        }
        // The same disposable goes into the composite for bulk clearing and into duesRequest for
        // targeted removal on a tab switch.
        disposable.add(single.subscribeWith(subscriber).also { duesRequest = it })
    }

}
