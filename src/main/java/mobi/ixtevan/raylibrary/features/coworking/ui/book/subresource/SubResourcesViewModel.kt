/*
 * Loads pages of sub-resource availability for one coworking from the repository and exposes each
 * page as a pair of its items and a has-more flag. setup stores the search window and restarts at
 * page one. Each later getSubResourcesFromAvailability call requests the current page and advances
 * the counter only on success. The loading overlay, error toast and no-data flag are the shared
 * LiveData inherited from BaseViewModel.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.SubResourcesAvailabilityResponse
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.AvailabilitySubResource
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking

class SubResourcesViewModel @Inject constructor(
    private val coworkingRepository: CoworkingRepository,
) : BaseViewModel() {

    lateinit var coworking: Coworking
    var startDate: String? = null
    var endDate: String? = null
    var iterations: Int? = null
    /**
     * Page to request next: it starts at 1, setup resets it, and it rises by one after each
     * successful load.
     */
    var pageNumber = 1

    private val _availabilitySubResources: MutableLiveData<Pair<List<AvailabilitySubResource>, Boolean>> =
        MutableLiveData()
    val availabilitySubResources: LiveData<Pair<List<AvailabilitySubResource>, Boolean>> =
        _availabilitySubResources

    /**
     * Must run before any other call, since coworking is lateinit and reading it earlier throws.
     * The list starts again from its first page, also for a view created again on this model.
     */
    fun setup(coworking: Coworking, startDate: String?, endDate: String?, iterations: Int?) {
        this.coworking = coworking
        this.startDate = startDate
        this.endDate = endDate
        this.iterations = iterations
        pageNumber = 1
        // Clearing the value makes the following load show the full loading overlay and lets
        // observers drop the old list.
        _availabilitySubResources.value = null
        getSubResourcesFromAvailability()
    }

    /**
     * False when the booking policy is null, because the list is then searched for a null booking
     * type.
     */
    fun isDailyOrHourlyResource() =
        listOf(BookingType.DAILY, BookingType.HOURLY).contains(coworking.bookingPolicy?.getBookingType())

    fun getSubResourcesFromAvailability() {
        // The overlay appears only when no page is held, that is on the first load after setup or
        // after an error. Later pages load without it.
        if (_availabilitySubResources.value == null) {
            showLoadingOverlay.value = true
        }

        viewModelScope.launch {
            // Daily and hourly resources send endDate and no iterations. Other types send
            // iterations and no end day. Date and subResourceId are always sent as null here.
            val result = coworkingRepository.getSubResourceAvailability(
                coworking.id,
                pageNumber = pageNumber,
                date = null,
                availabilityType = 2,
                bookingPolicyId = coworking.bookingPolicy?.id,
                type = coworking.bookingPolicy?.type,
                subResourceId = null,
                startDay = startDate,
                endDay = if (isDailyOrHourlyResource()) endDate else null,
                iterations = if (isDailyOrHourlyResource()) null else iterations,
            )
            if (result is Result.Success) {
                val data = result.data as SubResourcesAvailabilityResponse

                // The value holds only this page's items, not earlier pages, so any joining of
                // pages is up to the observer. hasMore tells it whether to ask for another page.
                _availabilitySubResources.value = Pair(data.items, data.hasMore)

                pageNumber++
            } else if (result is Result.Error) {
                // After an error the value is null, so the next call shows the overlay again.
                // pageNumber is left unchanged, so that call asks for the same page.
                _availabilitySubResources.value = null
                showToastInt.value = R.string.an_error_has_occurred
            }
            // Runs after every result branch, so the overlay is hidden once the request has
            // returned.
            showLoadingOverlay.postValue(false)
            invalidateShowNoDataAvailability()
        }
    }

    private fun invalidateShowNoDataAvailability() {
        // No data means a null value or an empty items list. For example, a successful page with
        // zero items sets it true.
        showNoData.postValue(_availabilitySubResources.value?.first?.isEmpty() ?: true)
    }
}
