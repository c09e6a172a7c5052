package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlord

import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository

/**
 * Loads landlord metadata and revenue for a date range. All subscriptions are held in one
 * CompositeDisposable that is cleared when the view stops.
 */
class LandlordPresenterImpl @Inject constructor(
    private val repo: LeaseManagementRepository,
    private val disposable: CompositeDisposable
) : LandlordContract.Presenter {

    private lateinit var view: LandlordContract.View

    /**
     * Defaults to position 0, this month. It is kept across view recreation so a reload asks for
     * the last selected range.
     */
    private var currentRevenueRange = 0

    /**
     * Locale.US keeps the digits ASCII in yyyy-MM-dd whatever the device locale is.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    override fun onViewAttached(view: LandlordContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        getMetaData()
        onRevenueRangeSelected(currentRevenueRange)
    }

    override fun onViewStopped() {
        // clear rather than dispose, so the same container still accepts new subscriptions on the
        // next onViewStarted.
        disposable.clear()
    }

    private fun getMetaData() {
        disposable.add(
            repo.getLandlordMetadata().subscribeWith(GetMetaDataObserver(this, view))
        )
    }

    private fun getMetaRevenue(start: String, end: String) {
        disposable.add(
            repo.getLandlordRevenue(
                start,
                end
            ).subscribeWith(GetMetaRevenueObserver(this, view))
        )
    }

    /**
     * Stores the range first so a later onViewStarted repeats it, then shows loading before the
     * request starts.
     */
    override fun onRevenueRangeSelected(selectedRange: Int) {
        currentRevenueRange = selectedRange
        view.setRevenueLoading()
        // Positions follow the revenue overview spinner options
        when (currentRevenueRange) {
            0 -> {
                getMetaRevenue(getThisMonthStartDate(), getThisMonthEndDate())
            }

            3 -> {
                getMetaRevenue(getThisYearStartDate(), getThisYearEndDate())
            }

            2 -> {
                getMetaRevenue(getNextThreeMonthsStartDate(), getNextThreeMonthsEndDate())
            }

            1 -> {
                getMetaRevenue(getLastThreeMonthsStartDate(), getLastThreeMonthsEndDate())
            }

            4 -> {
                getMetaRevenue(getLastYearStartDate(), getLastYearEndDate())
            }

            else -> {
                // Covers position 5 and any other position not listed above.
                getMetaRevenue(getNextYearStartDate(), getNextYearEndDate())
            }
        }
    }

    private fun getLastYearStartDate(): String {
        val calendar = Calendar.getInstance()
        // The day is set to 1 before the month changes, so the January date can never overflow
        // into the next month.
        calendar.set(Calendar.DAY_OF_MONTH, 1) // Set the day to the 1st day of the month
        calendar.set(Calendar.MONTH, Calendar.JANUARY) // Set the month to January
        calendar.add(Calendar.YEAR, -1) // Go back one year
        return dateFormat.format(calendar.time)
    }

    private fun getLastYearEndDate(): String {
        val calendar = Calendar.getInstance()
        // Calendar resolves fields lazily, so day 31 set before the month still yields 31
        // December.
        calendar.set(Calendar.DAY_OF_MONTH, 31) // Set the day to the last day of the month
        calendar.set(Calendar.MONTH, Calendar.DECEMBER) // Set the month to December
        calendar.add(Calendar.YEAR, -1) // Go back one year
        return dateFormat.format(calendar.time)
    }

    private fun getLastThreeMonthsStartDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // From any day in May this gives 1 February. The day is set first so the date stays valid
        // after the month shift.
        calendar.add(Calendar.MONTH, -3) // Go back three months
        return dateFormat.format(calendar.time)
    }

    /**
     * The end is the first day of the current month, the same bound that getThisMonthStartDate
     * returns.
     */
    private fun getLastThreeMonthsEndDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1) // Set the day to the 1st day of the current month
        return dateFormat.format(calendar.time)
    }

    private fun getNextThreeMonthsStartDate(): String {
        val calendar = Calendar.getInstance()
        // The month is added before the day is set. On 31 January, adding one month gives the last
        // day of February, and setting day 1 then gives 1 February.
        calendar.add(Calendar.MONTH, 1) // Add one month
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return dateFormat.format(calendar.time)
    }

    private fun getNextThreeMonthsEndDate(): String {
        val calendar = Calendar.getInstance()
        // From May this gives 1 September, which is the first day after the three months starting
        // 1 June.
        calendar.add(Calendar.MONTH, 4) // Add four months
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return dateFormat.format(calendar.time)
    }

    private fun getNextYearStartDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1) // Set the day to the 1st day of the month
        calendar.set(Calendar.MONTH, Calendar.JANUARY) // Set the month to January
        calendar.add(Calendar.YEAR, 1) // Add one year
        return dateFormat.format(calendar.time)
    }

    private fun getNextYearEndDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 31) // Set the day to the last day of the month
        calendar.set(Calendar.MONTH, Calendar.DECEMBER) // Set the month to December
        calendar.add(Calendar.YEAR, 1) // Add one year
        return dateFormat.format(calendar.time)
    }

    private fun getThisMonthStartDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.DAY_OF_MONTH, 1) // Set the day to the first day of the current month
        return dateFormat.format(calendar.time)
    }

    private fun getThisMonthEndDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(
            Calendar.DAY_OF_MONTH,
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        ) // Set the day to the last day of the current month
        return dateFormat.format(calendar.time)
    }

    private fun getThisYearStartDate(): String {
        val calendar = Calendar.getInstance()
        // The month is set before the day. The day is 1, so the order cannot overflow.
        calendar.set(Calendar.MONTH, Calendar.JANUARY) // Set the month to January
        calendar.set(Calendar.DAY_OF_MONTH, 1) // Set the day to the first day of the year
        return dateFormat.format(calendar.time)
    }

    private fun getThisYearEndDate(): String {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MONTH, Calendar.DECEMBER) // Set the month to December
        calendar.set(Calendar.DAY_OF_MONTH, 31) // Set the day to the last day of the year
        return dateFormat.format(calendar.time)
    }
}
