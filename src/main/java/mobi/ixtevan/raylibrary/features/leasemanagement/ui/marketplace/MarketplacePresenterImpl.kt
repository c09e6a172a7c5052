/*
 * Loads marketplace units one page at a time, using pageNumber, hasMore and searchQuery from the
 * pagination base, and passes each page to handleResponse. The view must be attached first,
 * because view is lateinit and every load touches it. All requests sit in one CompositeDisposable,
 * so stopping the view or starting a new search drops any request still in flight.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLandlordUnitsResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

/**
 * Pages the units offered on the marketplace, optionally filtered by the searched text.
 */
class MarketplacePresenterImpl @Inject constructor(
    private val leaseRepo: LeaseManagementRepository,
    private val disposable: CompositeDisposable
) : MarketplaceContract.Presenter() {

    private lateinit var view: MarketplaceContract.View

    override fun onViewAttached(view: MarketplaceContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()
        view.setContentLoading()
        getUnits()
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun onScrolledToBottom() {
        super.onScrolledToBottom()
        getUnits()
    }

    /**
     * A new search starts again from the first page.
     */
    override fun callSearchApi() {
        // Clearing first discards a pending page for the old query, so its items cannot be merged
        // into the new results.
        disposable.clear()
        pageNumber = 1
        hasMore = false
        view.setContentLoading()
        getUnits()
    }

    private fun getUnits() {
        disposable.add(
            leaseRepo.getMarketplaceUnits(pageNumber, searchQuery.ifEmpty { null })
                .subscribeWith(object : SingleApiWrapper<GetLandlordUnitsResponse>(view) {
                    override fun onApiSuccess(response: GetLandlordUnitsResponse) {
                        handleResponse(view, response, response.items)
                    }

                    override fun onApiError() {
                        super.onApiError()
                        view.setError(R.string.no_items_found)
                    }
                })
        )
    }
}
