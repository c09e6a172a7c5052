/*
 * Reads all recents from the repository, sorts them by time for the view, and starts refreshes
 * from the API. getAllRecents shows the loading state and subscribes, then shows either the sorted
 * list or a no-activity message. Subscriptions go into the injected CompositeDisposable, and
 * onViewStopped clears them. updateLastOpenedRecent refreshes only the recent that RecentsUtils
 * marks as last opened.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils

class MyRecentsPresenterImpl @Inject constructor(private val repo: RecentsRepository, private val disposable: CompositeDisposable) : MyRecentsContract.Presenter {
    private lateinit var view: MyRecentsContract.View

    override fun onViewAttached(view: MyRecentsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        getAllRecents()

        // Refresh all recents from the API
        repo.updateAllRecentsFromApi()
    }

    override fun onViewStopped() {
        // clear cancels pending work but leaves the container usable for the next start.
        disposable.clear()
    }

    override fun updateLastOpenedRecent() {
        // Refresh the most recently opened recent from the API
        RecentsUtils.lastOpenedRecentId.let {
            // Only ids above -1 trigger a refresh, so -1 means no recent has been opened.
            if (it > -1) repo.updateRecentFromApi(it)
        }
    }

    private fun getAllRecents() {
        view.setContentLoading()
        val call = repo.getAllRecents()
        disposable.add(call.subscribe({
            // A null list and an empty list both show the no-activity message instead of an empty
            // list.
            if (!it.isNullOrEmpty()) {
                view.setRecents(RecentsUtils.sortRecentsByTime(App.mContext, it))
            } else {
                view.setErrorMsg(R.string.no_new_activity)
            }
        }, {
            // An error shows the same message, so the user sees a failure the same way as having
            // no recents.
            view.setErrorMsg(R.string.no_new_activity)
        }))
    }
}
