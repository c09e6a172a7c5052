/*
 * Loads paged, searchable invoice lists for the attached view, either for a lease or, in landlord
 * mode, filtered by the view's landlord invoice status. Shared state drives every request:
 * searchQuery and pageNumber pick what to fetch, and clearOldList decides whether the result
 * replaces the shown list or is appended to it. onViewStarted, onSearch and onSearchCleared reset
 * to page 1 with replacement, while onScrolledToBottom moves to the next page and appends.
 * onViewAttached must run before any fetch, because view is lateinit and each fetch reads it.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leaseinvoices

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.invoices.api.InvoicesResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.api.LeaseInvoicesResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

class LeaseInvoicesPresenterImpl
@Inject
constructor(
    private val repo: LeaseManagementRepository,
    private val disposable: CompositeDisposable
) : LeaseInvoicesContract.Presenter {

    private var searchQuery: String? = null
    // Set only in a successful response, so a search that failed can be sent again with the same
    // text.
    private var lastSearchedQuery: String? = null

    private var pageNumber = 1
    private var hasMore = false
    // True means the next result replaces the list, shows the loading state first, and turns an
    // empty page into the no-items error; false means results are appended.
    private var clearOldList = false

    private lateinit var view: LeaseInvoicesContract.View

    override fun onViewAttached(view: LeaseInvoicesContract.View) {
        this.view = view
    }

    // Only resets paging; nothing is fetched until a search, a cleared search, a scroll or a
    // direct fetch call.
    override fun onViewStarted() {
        hasMore = false
        pageNumber = 1
        clearOldList = true
    }

    override fun onSearch(query: String, isLandlordMode: Boolean) {
        searchQuery = query
        // Searching the same text again does nothing; a new query fetches from page 1.
        if (query != lastSearchedQuery) {
            clearOldList = true
            pageNumber = 1
            if (isLandlordMode)
                getLandlordInvoices()
            else
                getInvoices()
        }
    }

    override fun onSearchCleared(isLandlordMode: Boolean) {
        searchQuery = null
        // Refetches only when the last successful search had text; clearing after no search, or
        // after an empty one, sends no request.
        if (lastSearchedQuery?.isNotEmpty() == true) {
            clearOldList = true
            pageNumber = 1
            if (isLandlordMode)
                getLandlordInvoices()
            else
                getInvoices()
        }
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun getInvoices() {
        if (clearOldList) view.setContentLoading()
        // Disposing the running request first means only the newest request can reach the view, so
        // an older page cannot land after a newer one.
        disposable.clear()
        disposable.add(
            repo.getLeasesFromApi(view.leaseId, this.pageNumber, searchQuery).subscribeWith(
                object : SingleApiWrapper<LeaseInvoicesResponse>(view) {
                    override fun onApiSuccess(response: LeaseInvoicesResponse) {
                        hasMore = response.hasMore
                        // The next page follows the server's page: if page 3 is requested and
                        // currentPage comes back as 3, the next scroll asks for 4.
                        pageNumber = response.currentPage
                        lastSearchedQuery = searchQuery
                        // An empty page shows the no-items error, unless it is appended to the
                        // shown list.
                        if (!response.invoices.isEmpty() || !clearOldList)
                        {
                            if (clearOldList) view.setInvoices(
                                response.invoices,
                                hasMore
                            )
                            else view.addInvoices(
                                response.invoices,
                                hasMore
                            )
                        }

                        else view.setError(R.string.no_items_found)
                    }

                    override fun onApiError() {
                        super.onApiError()
                        // Any failure, in replace or append mode, ends in the no-items error.
                        view.setError(R.string.no_items_found)
                    }
                }

            )
        )
    }

    // Same flow as getInvoices, keyed by view.landlordInvoiceStatus instead of the lease id and
    // reading the response's items list.
    override fun getLandlordInvoices() {
        if (clearOldList) view.setContentLoading()
        disposable.clear()
        disposable.add(
            repo.getLandlordInvoices(view.landlordInvoiceStatus, this.pageNumber, searchQuery)
                .subscribeWith(
                object : SingleApiWrapper<InvoicesResponse>(view) {
                    override fun onApiSuccess(response: InvoicesResponse) {
                        hasMore = response.hasMore
                        pageNumber = response.currentPage
                        lastSearchedQuery = searchQuery
                        if (!response.items.isEmpty() || !clearOldList)
                        {
                            if (clearOldList) view.setInvoices(
                                response.items,
                                hasMore
                            )
                            else view.addInvoices(
                                response.items,
                                hasMore
                            )
                        }

                        else view.setError(R.string.no_items_found)
                    }

                    override fun onApiError() {
                        super.onApiError()
                        view.setError(R.string.no_items_found)
                    }
                }

            )
        )
    }

    override fun onScrolledToBottom(isLandlordMode: Boolean) {
        // Appends the next page: after page 2 is shown, this requests page 3 with the current
        // search text and adds its items below.
        clearOldList = false
        pageNumber++
        if (isLandlordMode)
            getLandlordInvoices()
        else
            getInvoices()
    }
}
