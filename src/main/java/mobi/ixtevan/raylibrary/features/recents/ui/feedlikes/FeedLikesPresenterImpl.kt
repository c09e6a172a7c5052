/*
 * Loads one page of likes for the feed the view names and passes the result to a
 * PaginationSingleApiWrapper that holds both the view and this presenter. onViewStarted shows the
 * loading state before making the request, and onViewStopped cancels any request still pending.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.data.api.apiwrappers.PaginationSingleApiWrapper
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository

class FeedLikesPresenterImpl @Inject constructor(private val repo: RecentsRepository, private val disposable: CompositeDisposable) :
    FeedLikesContract.Presenter() {
    private lateinit var view: FeedLikesContract.View

    override fun onViewAttached(view: FeedLikesContract.View) {
        // Must be called before any other method; otherwise the lateinit view throws.
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()

        view.setContentLoading()
        getUpvotes()
    }

    override fun onViewStopped() {
        // Clearing cancels pending requests but keeps the CompositeDisposable usable, so requests
        // made after this on the same presenter still run.
        disposable.clear()
    }

    private fun getUpvotes() {
        // pageNumber comes from PaginationPresenterImpl, so this call asks for whichever page the
        // base class currently tracks.
        val call = repo.getUpvotes(view.getFeedId(), pageNumber)
        disposable.add(call.subscribeWith(
            PaginationSingleApiWrapper(
                view,
                this
            )
        ))
    }
}
