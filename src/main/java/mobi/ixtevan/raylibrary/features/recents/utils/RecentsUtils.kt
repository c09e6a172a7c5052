/*
 * Opens the right screen for a tapped recent item and groups a list of recents under month headers
 * for display. openRecent stores the recent's id in the shared lastOpenedRecentId, then chooses a
 * destination by recent.type; a type with no branch opens nothing. sortRecentsByTime returns a
 * mixed list of String headers and Recent objects, and expects the input already sorted by time,
 * since it only compares each item with the last header added.
 */
package mobi.ixtevan.raylibrary.features.recents.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.DuesDetailsActivity
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderStatusActivity
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import mobi.ixtevan.raylibrary.features.visitor_management.ui.VisitManagementFragment
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter

object RecentsUtils {
    /**
     * -1 means nothing has been opened yet; the object keeps this value for as long as the process
     * lives.
     */
    var lastOpenedRecentId = -1

    /**
     * With a null activity nothing happens and the id is not recorded; otherwise the id is stored
     * even when the type matches no branch.
     */
    fun openRecent(activity: FragmentActivity?, recent: Recent) {
        activity?.let {
            lastOpenedRecentId = recent.id
            when (recent.type) {
                6 -> DuesDetailsActivity.openDue(
                        activity, recent.itemId)

                // Types 14 and 20 both open form details, with featureId passed as a string.
                14, 20 -> {
                    val formDetailsFragment = FormDetailsFragment.newInstance(recent.itemId,
                            recent.title, recent.featureId.toString(), "")
                    FragmentContainerActivity.openFragment(activity.applicationContext, formDetailsFragment)
                }

                // This type ignores itemId and opens the general visit management screen.
                30 -> {
                    val myGatePassesFragment = VisitManagementFragment()
                    FragmentContainerActivity.openFragment(activity.applicationContext, myGatePassesFragment)
                }

                32 -> {
                    LeaseManagementActivity.openLandlordInvoice(activity, recent.itemId)
                }

                11 -> {
                    OrderStatusActivity.openOrderStatus(activity, recent.itemId)
                }

                12 -> {
                    NewsDetailsFragment.openNewsDetailsFragment(activity,recent.itemId)
                }
            }
        }
    }

    // Inserts a month header before each new month; recents without a time go under a single "ongoing" header.
    fun sortRecentsByTime(context: Context, recents: List<Recent>): ArrayList<Any> {
        val dataList = ArrayList<Any>()
        // An empty string means no header has been added yet, so the "ongoing" header appears only
        // if timeless recents come first; later timeless items fall under the current month.
        var currentMonth = ""
        for (recent in recents) {
            if (recent.time.isNullOrEmpty()) {
                if (currentMonth.isEmpty()){
                    currentMonth = context.getString(R.string.ongoing)
                    dataList.add(currentMonth)
                }
            } else {
                    // For example, three recents with times in the same month give one header
                    // followed by all three recents.
                    val month = StringDateConverter.changeFormat(
                            recent.time, StringDateConverter.API_DATE_FORMAT, "MMMM yyyy")
                    if (month != currentMonth) {
                        currentMonth = month!!
                        dataList.add(month)
                    }
                }
            // Each recent is added after any new header, so every header comes before its items.
            dataList.add(recent)
        }
        return dataList
    }

}
