/*
 * Drives the redeemed-gifts list. onViewStarted shows the loading state and requests pageNumber.
 * Each scroll to the bottom requests again after the base class has handled the call. A reply
 * stores hasMore and the server's currentPage, then passes the items to the view with
 * clearOldList, or shows the no-items message when the page is empty. Errors show the same
 * message.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.redeemgifts.api.GetRedeemedGiftsResponse
import mobi.ixtevan.raylibrary.features.redeemgifts.model.RedeemGiftsRepository

/**
 * Pages the gifts the user has redeemed, newest first as the server sorts them.
 */
class RedeemedGiftsPresenterImpl @Inject constructor(
    private val repo: RedeemGiftsRepository,
    private val disposable: CompositeDisposable
) : RedeemedGiftsContract.Presenter() {

    /**
     * Set in onViewAttached; calling onViewStarted before that throws an uninitialized-property
     * error.
     */
    private lateinit var view: RedeemedGiftsContract.View

    override fun onViewAttached(view: RedeemedGiftsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()
        view.setContentLoading()
        getRedeemedGifts()
    }

    override fun onViewStopped() {
        // clear disposes pending requests but keeps the container usable, so a later onViewStarted
        // can add new ones.
        disposable.clear()
    }

    override fun onScrolledToBottom() {
        super.onScrolledToBottom()
        getRedeemedGifts()
    }

    private fun getRedeemedGifts() {
        disposable.add(
            repo.getRedeemedGifts(pageNumber)
                .subscribeWith(object : SingleApiWrapper<GetRedeemedGiftsResponse>(view) {
                    override fun onApiSuccess(response: GetRedeemedGiftsResponse) {
                        hasMore = response.hasMore
                        // The page number is taken from the server's reply rather than counted
                        // locally.
                        pageNumber = response.currentPage
                        if (response.items.isNotEmpty()) {
                            view.setItems(response.items, hasMore, clearOldList)
                        } else {
                            // An empty page takes this path even when earlier pages have already
                            // loaded.
                            view.setError(R.string.no_items_found)
                        }
                    }

                    override fun onApiError() {
                        super.onApiError()
                        view.setError(R.string.no_items_found)
                    }
                })
        )
    }
}
