/*
 * Loads landlord units page by page from the repository, either with or without an active lease,
 * and passes results to the view through GetUnitsObserver. currentListHasActiveLease remembers
 * which list is shown, so a tab change resets pagination and scroll loads keep the same list. All
 * requests share one CompositeDisposable.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

class LandlordUnitsPresenterImpl @Inject constructor(private val repo: LeaseManagementRepository, private val disposable: CompositeDisposable) : LandlordUnitsContract.Presenter() {
    /**
     * Set in onViewAttached; any call that uses it before then throws.
     */
    private lateinit var view: LandlordUnitsContract.View
    private var currentListHasActiveLease: Boolean = false

    override fun onViewAttached(view: LandlordUnitsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        super.onViewStarted()
        view.setContentLoading()
        getUnits(false)
    }

    override fun onViewStopped() {
        // Clearing cancels pending loads but keeps the container usable, so loads after
        // onViewStarted still deliver.
        disposable.clear()
    }

    override fun onTabSelected(hasActiveLease: Boolean) {
        // Selecting the list already shown does nothing; the flag starts false, so choosing tab 0
        // first is a no-op.
        if (hasActiveLease == currentListHasActiveLease) return
        setupPagination()
        view.setContentLoading()
        getUnits(hasActiveLease)
    }

    override fun onScrolledToBottom() {
        // The base handler runs first, then getUnits reads pageNumber for the request.
        super.onScrolledToBottom()
        getUnits(currentListHasActiveLease)
    }

    private fun getUnits(hasActiveLease: Boolean) {
        // Saved before the request so later scroll loads ask for the same list.
        currentListHasActiveLease = hasActiveLease
        disposable.add(repo.getLandlordUnits(hasActiveLease, pageNumber).subscribeWith(GetUnitsObserver(this, view)))
    }
}
