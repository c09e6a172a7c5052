/*
 * Loads the user's leases through the repository and publishes the distinct units as LiveData,
 * setting the inherited loading, no-data and snackbar values on each result.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit

/**
 * The units the user leases, read from the user's leases (one entry per unit).
 */
class MyUnitsViewModel @Inject constructor(
    private val repository: LeaseManagementRepository
) : BaseViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Null until a load finishes; the fragment checks this to decide whether to load.
     */
    private val _units = MutableLiveData<List<UserUnit>?>()
    val units: LiveData<List<UserUnit>?> get() = _units

    fun loadUnits() {
        showLoadingOverlay.value = true
        disposables.add(
            repository.getAllLeasesFromApi(-1).subscribe({ response ->
                val units = response.leases.mapNotNull { it.unit }.distinctBy { it.id }
                _units.value = units
                showNoData.value = units.isEmpty()
                showLoadingOverlay.value = false
            }, { error ->
                _units.value = emptyList()
                showNoData.value = true
                // On failure the list becomes empty rather than null, and the error's message goes
                // to the snackbar.
                showSnackBar.value = error.message
                showLoadingOverlay.value = false
            })
        )
    }

    override fun onCleared() {
        // Disposes of pending requests so no result is posted once the view model is gone.
        disposables.clear()
        super.onCleared()
    }
}
