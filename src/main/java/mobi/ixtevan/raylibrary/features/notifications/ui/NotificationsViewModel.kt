/*
 * Holds the paging state (page, hasMore, isLoading and the running job) and the selected role
 * filter. fetchNotifications uses this state to request pages from NotificationsRepository.
 * Marking as read, posting an action and rating each run in their own coroutine. Mark-as-read
 * results store the server's unread count through updateUnreadCount. Results reach the fragment
 * through LiveData, single events and the shared BaseViewModel flags. A filter change takes effect
 * only on the next fetch.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.getCurrentUserRoleWrapper
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.notifications.data.NotificationsRepository
import mobi.ixtevan.raylibrary.features.notifications.model.Notification
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

/**
 * Pages of notifications for the selected role, and marking them as read. notifications emits
 * each loaded page with whether more pages follow; the first page after a reset replaces the list.
 */
@HiltViewModel
class NotificationsViewModel @Inject constructor(
    private val repository: NotificationsRepository
) : BaseViewModel() {

    /**
     * The pair holds one page's items and whether more pages follow; null is emitted on reset so
     * observers can clear the list.
     */
    private val _notifications = MutableLiveData<Pair<List<Notification>, Boolean>?>()
    val notifications: LiveData<Pair<List<Notification>, Boolean>?> = _notifications

    /** Position of a notification that was marked as read. */
    val markAsReadResult = SingleLiveEvent<Int>()

    /** Emits once every notification of the role was marked as read. */
    val markAllAsReadResult = SingleLiveEvent<Boolean>()

    /**
     * The start filter comes from the current user's role id; with no user, or an id that matches
     * no filter, it is ALL.
     */
    private var filter: NotificationsRoleFilter =
        NotificationsRoleFilter.fromValue(getCurrentUserRoleWrapper()?.id) ?: NotificationsRoleFilter.ALL
    private var currentPage = 1
    private var hasMore = true
    private var isLoading = false
    private var fetchJob: Job? = null

    /**
     * Only stores the filter; nothing reloads until fetchNotifications(reset = true) is called.
     */
    fun toggleFilterMode(filter: NotificationsRoleFilter) {
        this.filter = filter
    }

    /**
     * Loads the next page, or the first one again when reset is set. Nothing is requested while a
     * page is loading or after the last page.
     */
    fun fetchNotifications(reset: Boolean = false) {
        if (reset) {
            // The cancelled job returns at its isActive check without clearing isLoading, so it is
            // cleared here or the guard below would block the fresh page 1.
            fetchJob?.cancel()
            isLoading = false
            currentPage = 1
            hasMore = true
            _notifications.value = null
        }
        if (isLoading || !hasMore) {
            return
        }
        isLoading = true
        if (currentPage == 1) {
            showLoading.value = true
        }
        // Captured so that the request and the page-1 checks use the page as it was at launch.
        val page = currentPage
        fetchJob = viewModelScope.launch {
            val result = repository.getNotifications(page, filter.value)
            // A fetch cancelled by a reset drops its result, so an old filter's page cannot
            // appear.
            if (!isActive) return@launch
            isLoading = false
            showLoading.value = false
            when (result) {
                is Result.Success -> {
                    val response = result.data
                    hasMore = response.hasMore
                    // The server's page drives paging: a response with currentPage 2 makes the
                    // next request ask for page 3.
                    currentPage = response.currentPage + 1
                    // No data is shown only when the first page is empty; an empty later page
                    // leaves the list on screen.
                    showNoData.value = page == 1 && response.items.isEmpty()
                    // Only this page's items are emitted, not the accumulated list; keeping
                    // earlier pages is left to the observer.
                    _notifications.value = Pair(response.items, response.hasMore)
                }
                is Result.Error -> {
                    hasMore = false
                    // A failed first page shows the main-screen error; a failed later page keeps
                    // the list and shows only the message.
                    if (page == 1) {
                        showErrorOnMainScreen.value = true
                    }
                    showSnackBar.value = result.message ?: ""
                }
                else -> {
                    hasMore = false
                }
            }
        }
    }

    /**
     * No loading indicator is shown and failures pass silently; on success the row's position is
     * sent back.
     */
    fun markSingleNotificationAsRead(ids: List<Long>, position: Int) {
        viewModelScope.launch {
            val result = repository.markAsRead(ids)
            if (result is Result.Success) {
                updateUnreadCount(result.data.unreadNotificationCount)
                markAsReadResult.value = position
            }
        }
    }

    fun markAllAsRead() {
        showLoading.value = true
        viewModelScope.launch {
            // Marks every notification of the currently selected role.
            val result = repository.markAllAsRead(filter.value)
            showLoading.value = false
            if (result is Result.Success) {
                updateUnreadCount(result.data.unreadNotificationCount)
                markAllAsReadResult.value = true
            } else {
                // Every result that is not a success shows the same generic message.
                showSnackBarInt.value = R.string.error_again
            }
        }
    }

    /**
     * Posts the chosen action of an API_CALL notification to its URL; onDone runs once it was
     * accepted.
     */
    fun postNotificationAction(notificationId: Long, url: String, jsonBody: String, onDone: () -> Unit) {
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.postAction(url, notificationId, jsonBody)
            showLoading.value = false
            if (result is Result.Success) {
                onDone()
            } else {
                showSnackBarInt.value = R.string.error_again
            }
        }
    }

    /** Sends the star rating of a STAR_RATING notification; onDone runs once it was accepted. */
    fun rateNotification(notificationId: Long, stars: Int, onDone: () -> Unit) {
        showLoading.value = true
        viewModelScope.launch {
            val result = repository.rate(notificationId, stars)
            showLoading.value = false
            if (result is Result.Success) {
                onDone()
            } else {
                showSnackBarInt.value = R.string.error_again
            }
        }
    }

    /**
     * The count is stored whatever its value, but the tab dot is only hidden, never shown, and
     * only once the count reaches 0 or less.
     */
    private fun updateUnreadCount(count: Int) {
        SharedPreferencesHelper.put(NotificationUtils.UNREAD_NOTIFICATIONS_COUNT, count)
        if (count <= 0) {
            NotificationUtils.hideDotForNotificationsTab()
        }
    }
}
