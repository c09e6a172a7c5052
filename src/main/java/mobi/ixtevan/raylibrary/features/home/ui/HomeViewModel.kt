/*
 * Home-screen view model for coworking data: it loads the first page of categories and the next
 * booking into LiveData. Each fetch runs in viewModelScope, and a failure posts null so that
 * observers can hide the section. The helper methods turn categories or features into grid tiles
 * and derive the booking card's status and time text from the current booking value. Those helpers
 * read the LiveData value directly, so they are meaningful only after getMyUpcomingBookings has
 * delivered a result.
 */
package mobi.ixtevan.raylibrary.features.home.ui

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.data.CoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingCategory
import mobi.ixtevan.raylibrary.features.home.model.CoworkingCategoryWrapper
import mobi.ixtevan.raylibrary.features.home.model.HomeHorizontalItem
import mobi.ixtevan.raylibrary.features.home.model.UpcomingBooking
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl

/**
 * Data of the home screen that does not come with the domain's features: the coworking
 * categories (the first page, and whether more exist) and the user's next coworking booking.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coworkingRepository: CoworkingRepository
) : BaseViewModel() {

    /**
     * Null means the last fetch failed; the Boolean is the server's hasMore flag.
     */
    private val coworkingCategories = MutableLiveData<Pair<List<CoworkingCategory>, Boolean>?>()
    /**
     * Null means no upcoming booking, or a failed fetch.
     */
    private val upComingBooking = MutableLiveData<UpcomingBooking?>()

    /** First page of coworking categories and whether the server has more of them. */
    fun getCoworkingCategories(): LiveData<Pair<List<CoworkingCategory>, Boolean>?> = coworkingCategories

    fun getUpComingBooking(): LiveData<UpcomingBooking?> = upComingBooking

    fun fetchCoworkingCategories() {
        viewModelScope.launch {
            val result = coworkingRepository.fetchCategories()
            // A failure replaces any earlier categories with null rather than keeping them.
            coworkingCategories.value = if (result is Result.Success) {
                Pair(result.data.items, result.data.hasMore)
            } else {
                null
            }
        }
    }

    /** Loads the first upcoming booking (sorted by start time); none leaves the card hidden. */
    fun getMyUpcomingBookings() {
        viewModelScope.launch {
            // Asks for a single booking from page 1 in ascending order, so the earliest upcoming
            // one comes first.
            val result = coworkingRepository.fetchMyBookings(1, isUpcoming = true, sortDesc = false, perPage = 1)
            upComingBooking.value = if (result is Result.Success) {
                result.data.items.firstOrNull()?.let { UpcomingBooking(it) }
            } else {
                null
            }
        }
    }

    /**
     * One tile per category, plus a "more" tile (opening the first category) when the server has
     * more categories than shown.
     */
    fun coworkingCategoriesToHomeHorizontalItems(
        categories: Pair<List<CoworkingCategory>, Boolean>
    ): List<HomeHorizontalItem> {
        val items = ArrayList<HomeHorizontalItem>()
        categories.first.forEach {
            items.add(HomeHorizontalItem.CoworkingCategoryItem(CoworkingCategoryWrapper.NormalCoworkingCategory(it)))
        }
        // The "more" tile needs a category to open on, so an empty list gets no "more" tile even
        // when hasMore is true. For example, 3 categories with hasMore true give 4 tiles, the last
        // one pointing at the first category's id.
        if (categories.second && categories.first.isNotEmpty()) {
            items.add(
                HomeHorizontalItem.CoworkingCategoryItem(
                    CoworkingCategoryWrapper.MoreCoworkingCategory(categories.first[0].id)
                )
            )
        }
        return items
    }

    /** One tile per feature. */
    fun featuresToHomeHorizontalItems(features: List<Feature>): List<HomeHorizontalItem> =
        features.map { HomeHorizontalItem.FeatureItem(it) }

    /** "Ongoing" while the upcoming booking has started, "Upcoming" before. */
    fun getCoworkingStatus(): String {
        // With no booking loaded, an empty status is returned.
        val booking = upComingBooking.value?.myBooking ?: return ""
        val start = StringDateConverter.getDateFromString(booking.startTime, StringDateConverter.API_DATE_FORMAT)
        // A start time that cannot be parsed counts as not yet started, so "Upcoming" is shown.
        return if (start != null && start.before(Date())) {
            context.getString(R.string.ongoing)
        } else {
            context.getString(R.string.upcoming)
        }
    }

    /** Start and end of the upcoming booking, e.g. "Mon, 04 Mar 09:00 - 10:00". */
    fun getBookingTime(): String {
        val booking = upComingBooking.value?.myBooking ?: return ""
        val start = StringDateConverter.changeFormat(booking.startTime, StringDateConverter.API_DATE_FORMAT, "EEE, dd MMM HH:mm")
        val end = StringDateConverter.changeFormat(booking.endTime, StringDateConverter.API_DATE_FORMAT, "HH:mm")
        // Parts that fail to convert are dropped: only the start when the end fails, an empty
        // string when both fail.
        return listOfNotNull(start, end).joinToString(" - ")
    }

    /**
     * Lets layouts load images through the shared Glide extension with a placeholder resource.
     */
    fun setGlideImageUrl(imageView: ImageView, url: String?, placeholder: Int) {
        imageView.setGlideImageUrl(url, placeholder)
    }
}
