/*
 * Holds the state of a booking screen for one coworking resource and turns it into network
 * requests and display data. getResource loads the resource, storing its location first and then
 * the resource, which preselects a default payment method. After that, getBookingFields builds the
 * detail rows and getAvailability loads bookable days. The user's choices (day or range, time
 * period, iterations, sub-resource, payment model, contacts, terms) are kept in LiveData;
 * pricingMediatorLiveData re-runs validation when some of them change, setTotalPrice asks the
 * server for a price, and book sends a BookPost and clears the inputs on success. Anything that
 * reads the location (date conversion, booking fields, date ranges, pricing, booking) needs
 * setCoworkingLocation to have run first.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.material.color.MaterialColors
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.DayOfWeek
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.coworking.api.BookPost
import mobi.ixtevan.raylibrary.features.coworking.api.Contact
import mobi.ixtevan.raylibrary.features.coworking.api.PricingResponse
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse
import mobi.ixtevan.raylibrary.features.coworking.data.ICoworkingRepository
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingInvitee
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource
import mobi.ixtevan.raylibrary.features.coworking.model.FieldType
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel
import mobi.ixtevan.raylibrary.features.coworking.model.SpaceType
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.model.DateRangeType
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod
import mobi.ixtevan.raylibrary.features.coworking.utils.CalendarMode
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents
import mobi.ixtevan.raylibrary.features.coworking.utils.convertLocationTimezoneToUTC
import mobi.ixtevan.raylibrary.features.coworking.utils.isValidBookingPeriod
import mobi.ixtevan.raylibrary.features.coworking.utils.plus
import mobi.ixtevan.raylibrary.features.coworking.utils.plusByBookingType
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.PaymentsUtil
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.spannables.LineOverlapSpan
import mobi.ixtevan.raylibrary.utils.spannables.Truss
import org.json.JSONObject

/**
 * The application context is used for every string resource, and the repository for every server
 * call.
 */
class BookViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val coworkingRepository: ICoworkingRepository,
) : BaseViewModel() {

    /**
     * Reassigned from the active domain's "coworking" feature each time showInvitees or hideTitle
     * runs; it holds no state between calls beyond that lookup.
     */
    private var feature: Feature? = null

    /**
     * lateinit, so reading it before setCoworkingLocation throws
     * UninitializedPropertyAccessException; getResource sets it before the resource itself.
     */
    private lateinit var _coworkingLocation: CoworkingLocation

    private val _coworking = MutableLiveData<Coworking>()
    val coworking: LiveData<Coworking> get() = _coworking

    /**
     * Starts as an empty list so observers never see null before getBookingFields publishes the
     * real rows.
     */
    private val _bookingFields = MutableLiveData<List<BookingField>>().apply { value = emptyList() }
    val bookingFields: LiveData<List<BookingField>> get() = _bookingFields

    /**
     * Start day of a non-hourly booking; validateEnteredData requires it for every booking type,
     * hourly included.
     */
    private val _date = MutableLiveData<Date?>()
    val date: LiveData<Date?> get() = _date

    /**
     * End day sent only for daily or hourly bookings; other types send iterations instead.
     */
    private val _endDate = MutableLiveData<Date?>()
    val endDate: LiveData<Date?> get() = _endDate

    /**
     * Chosen time slot whose start and end are sent for hourly bookings.
     */
    private val _event = MutableLiveData<TimePeriod?>()
    val event: LiveData<TimePeriod?> get() = _event

    /**
     * Number of booked units for booking types other than daily and hourly; onDateRangeSelected
     * sets it to ranges times slot size.
     */
    private val _iterations = MutableLiveData<Int?>(null)
    val iterations: LiveData<Int?> get() = _iterations

    /**
     * Price returned by the pricing request; null means not fetched yet or cleared.
     */
    private val _totalPrice = MutableLiveData<Double?>()
    val totalPrice: LiveData<Double?> get() = _totalPrice

    private val _subResource = MutableLiveData<CoworkingSubResource?>()
    val subResource: LiveData<CoworkingSubResource?> get() = _subResource

    private val _selectedPaymentModel = MutableLiveData<PaymentModel?>(null)
    val selectedPaymentModel: LiveData<PaymentModel?>
        get() = _selectedPaymentModel

    /**
     * Filled when booking fails with a subscription-required result; while it is non-null,
     * validation also demands a subscription choice.
     */
    private val _multiSubscription = SingleLiveEvent<SubscriptionErrorResponse?>()
    val multiSubscription: SingleLiveEvent<SubscriptionErrorResponse?> get() = _multiSubscription

    /**
     * Subscription id the user picked; book sends it as the subscription field.
     */
    private val _multiSubscriptionChoice = SingleLiveEvent<String?>()
    val multiSubscriptionChoice: SingleLiveEvent<String?>
        get() = _multiSubscriptionChoice

    /**
     * Emits the created booking after a successful book call.
     */
    private val _booking = SingleLiveEvent<BookPost?>()
    val booking: SingleLiveEvent<BookPost?> get() = _booking

    /**
     * Invitees sent with the booking; entries added by email carry userId -1.
     */
    private val _contactList = MutableLiveData<List<Contact>?>()
    val contacts: LiveData<List<Contact>?> get() = _contactList

    /**
     * Booking title and notes; book sends empty strings as null.
     */
    val title = MutableLiveData("")
    val notes = MutableLiveData("")

    /**
     * Emits whether the current selection is complete enough for pricing (terms are not checked);
     * recomputed by the sources registered in init.
     */
    val pricingMediatorLiveData = MediatorLiveData<Boolean>()

    private var _isTermsChecked = MutableLiveData(false)
    val isTermsChecked: LiveData<Boolean> get() = _isTermsChecked

    /**
     * Bookable days for the date picker; null when not fetched (hourly or sub-resource bookings)
     * or when the request failed.
     */
    private val _availableDays = MutableLiveData<List<Availability>?>()
    val availableDays: LiveData<List<Availability>?> get() = _availableDays

    fun setTermsChecked(isChecked: Boolean) {
        _isTermsChecked.value = isChecked
    }

    /**
     * The == true comparison turns a missing resource or policy into false.
     */
    fun bookingRequiresAdminApproval() = _coworking.value?.bookingPolicy?.requiresAdminApproval() == true

    fun isFree() = _coworking.value?.pricingScheme?.isFree() == true
    /**
     * Returns a nullable Boolean; callers compare it with == true, so a missing resource counts as
     * having no sub-resources.
     */
    fun hasSubResources() = _coworking.value?.hasSubResources()

    fun isHourlyBooking() = _coworking.value?.bookingPolicy?.getBookingType() == BookingType.HOURLY
    fun isDailyBooking() = _coworking.value?.bookingPolicy?.getBookingType() == BookingType.DAILY
    fun isYearlyBooking() = _coworking.value?.bookingPolicy?.getBookingType() == BookingType.YEARLY
    /**
     * Any other type, yearly included, is priced and booked by iterations instead of an end date.
     */
    fun isDailyOrHourlyBooking() = isDailyBooking() || isHourlyBooking()

    fun setEvent(event: TimePeriod?) {
        _event.value = event
    }

    fun setSubresource(subResource: CoworkingSubResource?) {
        _subResource.value = subResource
    }

    fun setPaymentMethod(paymentMethodSelection: PaymentModel?) {
        _selectedPaymentModel.value = paymentMethodSelection
    }

    /**
     * Non-free resources get the stored default payment method preselected; free ones leave the
     * current selection untouched.
     */
    fun setCoworking(coworking: Coworking) {
        _coworking.value = coworking
        if (!isFree()) {
            checkIfDefaultPaymentMethodIsValid()
        }
    }

    /**
     * Selects the saved default only when its paymentMethod value is among the pricing scheme's
     * methods; otherwise the previous selection stays.
     */
    private fun checkIfDefaultPaymentMethodIsValid() {
        coworking.value?.pricingScheme?.getPaymentMethodsList()?.let { paymentMethods ->
            S.prefs.getDefaultPaymentMethod()?.let { defaultPaymentMethod ->
                if (defaultPaymentMethod.paymentMethod.value in paymentMethods) {
                    setPaymentMethod(defaultPaymentMethod)
                }
            }
        }
    }

    fun setCoworkingLocation(coworkingLocation: CoworkingLocation) {
        _coworkingLocation = coworkingLocation
    }

    /**
     * Throws if setCoworkingLocation has not run yet.
     */
    fun coworkingLocation() = _coworkingLocation

    fun setSubscriptionChoice(subscriptionId: String) {
        _multiSubscriptionChoice.value = subscriptionId
    }

    fun setDate(time: Date?) {
        _date.value = time
    }

    fun setDateEnd(time: Date?) {
        _endDate.value = time
    }

    fun setIterations(iterations: Int?) {
        _iterations.value = iterations
    }

    fun currentIterations() = iterations.value

    /**
     * Booking units per slot; defaults to 1 without a policy.
     */
    fun getSlot() = coworking.value?.bookingPolicy?.slotDurationCount ?: 1

    fun clearTotalPrice() {
        _totalPrice.value = null
    }

    /**
     * Clearing both removes the subscription requirement from validateEnteredData.
     */
    fun clearMultiSubscription() {
        _multiSubscription.value = null
        _multiSubscriptionChoice.value = null
    }

    /**
     * Resets the per-booking inputs after a successful booking; the resource, payment model,
     * contacts, availability and subscription state are kept.
     */
    fun clear() {
        _booking.value = null

        title.value = ""
        notes.value = ""

        _date.value = null
        _event.value = null
        _endDate.value = null
        _subResource.value = null

        _totalPrice.value = null

        _isTermsChecked.value = false

        _iterations.value = null
    }

    /**
     * Builds the button label "book now", adding the total on a second line only when it is
     * non-zero. Card, Google Pay and postpaid pass currency then amount to the same format string,
     * while other methods pass amount then the credits word. For example a card total of 12.5
     * appends the currency and "12.5", and a total of 0.0 leaves the bare label.
     */
    fun getTotalBookPrice(coworking: Coworking, selectedPaymentModel: PaymentModel, totalPrice: Double): String {
        return when (selectedPaymentModel.paymentMethod) {
            PaymentMethod.CARD, PaymentMethod.GOOGLE_PAY, PaymentMethod.POSTPAID -> {
                buildString {
                    append(context.getString(R.string.book_now))
                    if (totalPrice != 0.0) {
                        append("\n")
                        append(
                            context.getString(
                                R.string.resource_price_total,
                                coworking.pricingScheme?.unitPriceCurrency,
                                totalPrice.toString()
                            )
                        )
                    }
                }
            }

            else -> {
                buildString {
                    append(context.getString(R.string.book_now))
                    if (totalPrice != 0.0) {
                        append("\n")
                        append(context.getString(R.string.resource_price_total, totalPrice.toString(), context.getString(R.string.credits)))
                    }
                }
            }
        }
    }

    //region Building booking fields
    fun getBookingFields(fragmentContext: Context) {
        // Rebuilds the whole row list in display order: description, amenities, opening hours,
        // instructions, map. Ids are not in list order (3, 0, 1, 4 and up, 2). Strings come from
        // the application context, and fragmentContext is used only for the theme color of today's
        // hours.
        val openHoursPair = getOpeningHoursString(fragmentContext)
        val list: MutableList<BookingField> = mutableListOf()

        // Only a non-blank description gets a row.
        if (coworking.value?.description.isNullOrBlank() == false) {
            list.add(
                BookingField(
                    id = 3,
                    title = context.getString(R.string.description),
                    info = SpannableString.valueOf(_coworking.value?.description ?: ""),
                    fieldType = FieldType.MESSAGE
                )
            )
        }

        if (coworking.value?.amenities.isNullOrEmpty() == false) {
            list.add(
                BookingField(
                    id = 0,
                    title = context.getString(R.string.available_amenities),
                    amenities = coworking.value?.amenities,
                    fieldType = FieldType.AMENITIES
                )
            )
        }

        // The opening-hours row is always added; its collapsed text is a bold "today" label, four
        // tabs and today's hours, and its expanded text is the full week.
        list.add(
            BookingField(
                id = 1,
                title = context.getString(R.string.openning_hours),
                info = openHoursPair.first,
                mainInfo = buildSpannedString {
                    append(context.getString(R.string.today), StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    append("\t\t\t\t")
                    append(openHoursPair.second)
                },
                fieldType = FieldType.EXPANDABLE
            )
        )

        // Sections are walked in reverse and the counter rises before empty sections are skipped,
        // so ids follow position in the reversed list; with three sections and the middle one
        // empty, the ids are 4 and 6. Types other than directions and parking get a null title.
        coworking.value?.instructionsSections?.takeIf { it.isNotEmpty() }?.let { instructionsSections ->
            var counter = 0
            for (ins in instructionsSections.reversed()) {
                counter++
                if (ins.instructions.isEmpty()) continue
                val title = when (ins.type) {
                    "direction_instructions" -> {
                        context.getString(R.string.coworking__how_to_get_there)
                    }

                    "parking_instructions" -> {
                        context.getString(R.string.coworking__where_to_park)
                    }

                    else -> {
                        null
                    }
                }
                list.add(
                    BookingField(
                        id = (counter + 3).toLong(),
                        title = title,
                        fieldType = FieldType.INSTRUCTION,
                        instructions = ins.instructions,
                    )
                )
            }
        }

        // The map row needs both latitude and longitude non-blank.
        val coworkingLocation = coworkingLocation()
        if (coworkingLocation.latitude.isNullOrBlank() == false && coworkingLocation.longitude.isNullOrBlank() == false) {
            list.add(
                BookingField(
                    id = 2,
                    fieldType = FieldType.MAP_LOCATION,
                    location = coworkingLocation,
                )
            )
        }

        _bookingFields.value = list
    }

    /**
     * Returns the weekly schedule as styled text paired with today's hours as plain text. An
     * always-open resource returns the same 24/7 string twice. Otherwise the loop walks seven
     * labels starting at Sunday, and each label's position is compared with a window's dayIndex.
     * If the windows list is null, both results are empty.
     */
    private fun getOpeningHoursString(fragmentContext: Context): Pair<Spannable, String> {
        val builder = SpannableStringBuilder()
        if (_coworking.value?.operatingHoursScheme?.isAlwaysOpen() == true) {
            val alwaysOpenHoursString = context.getString(R.string.available_24_7)
            return SpannableString.valueOf(alwaysOpenHoursString) to alwaysOpenHoursString
        }
        var todayHours = ""
        val todayDayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1 // -1 because Calendar.SUNDAY is 1 and the array starts with SUN -> 0
        val dayLabels = arrayOf(
            context.getString(R.string.sunday),
            context.getString(R.string.monday),
            context.getString(R.string.tuesday),
            context.getString(R.string.wednesday),
            context.getString(R.string.thursday),
            context.getString(R.string.friday),
            context.getString(R.string.saturday),
        )
        var currentDayIndex = 0
        _coworking.value?.operatingHoursScheme?.operatingHoursWindows?.let { operatingHoursWindows ->
            for (dayLabel in dayLabels) {
                val dayHoursBuilder = Truss().append(dayLabel)
                // A day may have several windows; each becomes its own line under the day label.
                val daysWindows = operatingHoursWindows.filter { o -> o.dayIndex == currentDayIndex }
                if (daysWindows.isNotEmpty()) {
                    for ((i, w) in daysWindows.withIndex()) {
                        // Opening and closing times arrive as "HH:mm:ss" strings and are
                        // re-formatted with DISPLAY_TIME_FORMAT through the calendar.
                        val from = StringDateConverter.dateObjFromApiWithFormat(w.openingTime, "HH:mm:ss")
                        val to = StringDateConverter.dateObjFromApiWithFormat(w.closingTime, "HH:mm:ss")
                        val calendar = Calendar.getInstance()
                        val dayHoursString = context.getString(
                            R.string.from_to,
                            StringDateConverter.dateToLocalFormat(calendar.apply { time = from }.time, StringDateConverter.DISPLAY_TIME_FORMAT),
                            StringDateConverter.dateToLocalFormat(calendar.apply { time = to }.time, StringDateConverter.DISPLAY_TIME_FORMAT)
                        )
                        // With several windows today, todayHours ends up holding only the last
                        // window's text.
                        if (currentDayIndex == todayDayIndex) {
                            todayHours = dayHoursString
                        }
                        // The newline after the label is wrapped in LineOverlapSpan, and the hours
                        // carry an ALIGN_OPPOSITE alignment span.
                        dayHoursBuilder.pushSpan(LineOverlapSpan())
                            .append("\n")
                            .popSpan()
                            .pushSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE))
                            .append(dayHoursString)
                        // Windows are separated by a newline, with none after the last one.
                        if (i != daysWindows.size - 1) {
                            dayHoursBuilder.append("\n")
                        }
                    }
                } else {
                    // closed
                    val closedString = context.getString(R.string.closed)
                    dayHoursBuilder.pushSpan(LineOverlapSpan())
                        .append("\n")
                        .popSpan()
                        .pushSpan(AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE))
                        .append(closedString)
                    if (currentDayIndex == todayDayIndex) {
                        todayHours = closedString
                    }
                }
                // Today's block is bold and tinted with the theme's colorPrimary, falling back to
                // color_app when the attribute is missing.
                if (currentDayIndex == todayDayIndex) {
                    val colorSpan = ForegroundColorSpan(
                        MaterialColors.getColor(fragmentContext, R.attr.colorPrimary, ContextCompat.getColor(fragmentContext, R.color.color_app))
                    )
                    val from = builder.length
                    builder.append(dayHoursBuilder.build())
                    builder.setSpan(StyleSpan(Typeface.BOLD), from, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    builder.setSpan(colorSpan, from, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    builder.append(dayHoursBuilder.build())
                }

                // Days are separated by a blank line, with none after Saturday.
                if (currentDayIndex != dayLabels.size - 1) {
                    builder.append("\n\n")
                }
                currentDayIndex++
            }
        }
        return builder to todayHours
    }
    //endregion

    // ---------- REQUEST STUFF ----------

    fun getResource(resourceId: Int) {
        // Loads the resource while the overlay is shown. On success the location is stored before
        // setCoworking, because later calls read it. A missing category or location throws inside
        // the try, so its message is shown and setCoworking is skipped. The overlay is hidden
        // after either branch.
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val resource = coworkingRepository.getResource(resourceId)
            if (resource.succeeded) {
                resource as Result.Success<Coworking>

                try {
                    setCoworkingLocation(resource.data.category!!.location!!)

                    setCoworking(resource.data)
                } catch (err: Exception) {
                    showSnackBar.postValue(err.message)
                }
            } else {
                showSnackBar.postValue((resource as? Result.Error)?.message)
            }
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Sends the bookmark request for the current resource, and the same call is made whether the
     * bookmark is being added or removed. On success the local isBookmarked flag is flipped in
     * place, the same object is reposted, and bookmark events are raised. With no resource the
     * response is null and nothing happens.
     */
    fun onBookmarkClicked() {
        viewModelScope.launch {
            val response = _coworking.value?.let { coworking ->
                coworkingRepository.bookmarkCoworking(coworking)
            }

            when (response) {
                is Result.Success -> {
                    // The direction is decided from the local flag as it was before the request.
                    if (_coworking.value?.isBookmarked == true) {
                        _coworking.value?.isBookmarked = false
                        _coworking.postValue(_coworking.value)
                        _coworking.value?.let { coworking ->
                            CoworkingEvents.notifyBookmarkRemoved(coworking.id)
                            CoworkingEvents.notifyBookmarkUpdated(coworking)
                        }
                    } else {
                        _coworking.value?.isBookmarked = true
                        _coworking.postValue(_coworking.value)
                        _coworking.value?.let { coworking ->
                            CoworkingEvents.notifyBookmarkAdded(coworking)
                            CoworkingEvents.notifyBookmarkUpdated(coworking)
                        }
                    }
                }

                is Result.Error -> {
                    showToastInt.value = R.string.an_error_has_occurred
                }

                else -> {
                }
            }
        }
    }

    /**
     * Requests the price for the current selection, building dates exactly as book does. Hourly
     * bookings send the event start and end converted from the location's timezone to UTC. Other
     * types send day dates at hour 0, and a same-day end at hour 23. Only daily and hourly
     * bookings send an end date, and the rest send iterations. Success stores the total, failure
     * shows a toast, and the overlay is hidden either way.
     */
    fun setTotalPrice() {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            // Policy type defaults to 1 when the resource has no booking policy.
            val bookingPolicyType = _coworking.value?.bookingPolicy?.type ?: 1

            val fromDate: String?
            val endDate: String?

            if (isHourlyBooking()) {
                fromDate = convertLocationTimezoneToUTC(_event.value?.start, _coworkingLocation.timezone)
                endDate = convertLocationTimezoneToUTC(_event.value?.end, _coworkingLocation.timezone)
            } else {
                fromDate = convertDayDateToUTC(_date.value)
                // Date equality compares exact instants. For example start and end both on 10
                // March sends an end at 23:00 that day, so a one-day booking covers the day.
                endDate = if (_endDate.value == _date.value) {
                    convertDayDateToUTC(_endDate.value, hoursOfDay = 23)
                } else {
                    convertDayDateToUTC(_endDate.value)
                }
            }

            val subResourceId = _subResource.value?.id
            // Free resources send no payment method.
            val paymentMethod = if (isFree()) null else _selectedPaymentModel.value
            val iterations = if (isDailyOrHourlyBooking()) {
                null
            } else {
                currentIterations()
            }
            val endDateParam = if (isDailyOrHourlyBooking()) {
                endDate
            } else {
                null
            }
            val response = coworkingRepository.fetchPricing(
                _coworking.value!!.id,
                coworking.value?.bookingPolicy?.id,
                coworking.value?.pricingScheme?.id,
                fromDate!!,
                endDateParam,
                bookingPolicyType,
                paymentMethod,
                subResourceId,
                iterations
            )

            when (response) {
                is Result.Success -> {
                    _totalPrice.value = (response.data as PricingResponse).totalPrice
                }

                is Result.Error -> {
                    showToastInt.postValue(R.string.failed_to_get_total_price)
                }

                else -> {}
            }

            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Creates the booking with the same date, iteration and payment rules as setTotalPrice;
     * googlePayToken is passed only by the Google Pay path. Success copies the server's id and
     * status into the BookPost, publishes it and then calls clear. A subscription-required result
     * with data stores it so a choice can be requested. Any other result shows the error message
     * when it is a Result.Error.
     */
    fun book(googlePayToken: String? = null) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val bookingPolicyType = _coworking.value?.bookingPolicy?.type ?: 1

            val fromDate: String?
            val endDate: String?
            if (isHourlyBooking()) {
                fromDate = convertLocationTimezoneToUTC(_event.value?.start, _coworkingLocation.timezone)
                endDate = convertLocationTimezoneToUTC(_event.value?.end, _coworkingLocation.timezone)
            } else {
                fromDate = convertDayDateToUTC(_date.value)
                endDate = if (_endDate.value == _date.value) {
                    convertDayDateToUTC(_endDate.value, hoursOfDay = 23)
                } else {
                    convertDayDateToUTC(_endDate.value)
                }
            }

            // Empty note and title are sent as null rather than as empty strings.
            val note = notes.value?.takeIf { it.isNotEmpty() }
            val title = title.value?.takeIf { it.isNotEmpty() }
            val subResourceId = _subResource.value?.id
            val paymentMethod = if (isFree()) null else _selectedPaymentModel.value
            val subscription = _multiSubscriptionChoice.value
            // Contacts added by email carry userId of -1.
            val invitees = contacts.value?.map { c -> CoworkingInvitee(c.userId, c.userEmail, c.displayName) }
            // paymentMethodId holds the booking policy id, the same value setTotalPrice sends as
            // its second argument.
            val paymentMethodId = coworking.value?.bookingPolicy?.id
            val pricingSchemeId = coworking.value?.pricingScheme?.id
            val endDateParam = if (isDailyOrHourlyBooking()) {
                endDate
            } else {
                null
            }
            val iterations = if (isDailyOrHourlyBooking()) {
                null
            } else {
                currentIterations()
            }
            val bookPost = BookPost(
                paymentMethodId,
                pricingSchemeId,
                bookingPolicyType,
                fromDate,
                endDateParam,
                note,
                subResourceId,
                paymentMethod,
                subscription,
                googlePayToken,
                invitees,
                title,
                iterations,
            )
            // A missing resource sends id -1.
            val response = coworkingRepository.book(_coworking.value?.id ?: -1, bookPost)
            when (response) {
                is Result.Success -> {
                    bookPost.id = response.data.id
                    bookPost.status = response.data.status
                    _booking.value = bookPost

                    // clear also sets _booking back to null right after it was set, so observers
                    // must accept a null value.
                    clear()
                }

                is Result.ErrorSubscriptionRequired -> {
                    if (response.data != null) {
                        // Setting this makes validateEnteredData demand a subscription choice
                        // until clearMultiSubscription runs.
                        _multiSubscription.value = response.data
                    } else {
                        showToastInt.postValue(R.string.an_error_has_occurred)
                    }
                }

                else -> {
                    showSnackBar.postValue((response as? Result.Error)?.message)
                }
            }

            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Treats the picked day as wall-clock time in the resource's timezone. The hour is set on a
     * device calendar, with minutes and seconds kept, and the result is formatted with
     * API_DATE_FORMAT in US locale. That text is re-parsed as location time and converted to UTC,
     * then formatted again. A null date gives an empty string.
     */
    private fun convertDayDateToUTC(date: Date?, hoursOfDay: Int = 0): String {
        if (date == null) return ""
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, hoursOfDay)

        val d = StringDateConverter.dateToFormatWithUSLocalFormat(calendar.time, StringDateConverter.API_DATE_FORMAT)
        val utcDate = StringDateConverter.dateObjFromStrWithTimezones(d, StringDateConverter.API_DATE_FORMAT, _coworkingLocation.timezone, "UTC")

        return StringDateConverter.dateToFormatWithUSLocalFormat(utcDate, StringDateConverter.API_DATE_FORMAT)
    }

    /**
     * Checks the rules in order and reports only the first failure, with -1 meaning none.
     * isCheckPricingData skips the terms check so the price can be fetched before terms are
     * accepted. showErrorMsg false validates silently. For example a missing date wins over a
     * missing payment method.
     */
    fun validateEnteredData(showErrorMsg: Boolean = true, isCheckPricingData: Boolean = false): Boolean {
        val errorMsgId: Int = when {
            _date.value == null -> R.string.coworking__err_enter_date
            // Booking types other than daily and hourly need a chosen number of iterations.
            !isDailyOrHourlyBooking() && iterations.value == null -> R.string.coworking__err_enter_date_range
            isHourlyBooking() && _event.value == null -> R.string.coworking__err_enter_time
            // A resource with sub-resources needs a spot chosen.
            hasSubResources() == true && subResource.value == null -> R.string.select_designated_spot
            // subscription
            _multiSubscription.value != null && _multiSubscriptionChoice.value == null -> R.string.coworking__err_enter_subscription
            // Terms only block booking when the policy marks them mandatory and the box is
            // unchecked.
            !isCheckPricingData && !validateTerms() -> R.string.please_accept_terms_and_conditions
            !isFree() && _selectedPaymentModel.value == null -> R.string.coworking__err_enter_payment
            else -> -1
        }

        if (errorMsgId == -1) {
            return true
        }

        if (showErrorMsg) {
            showToastInt.value = errorMsgId
        }

        return false
    }

    /**
     * True when the terms are optional or checked.
     */
    private fun validateTerms(): Boolean {
        val isMandatory = coworking.value?.bookingPolicy?.termsAndConditions?.isMandatory == true
        return !isMandatory || (isTermsChecked.value == true)
    }

    /**
     * Checks only that a day is chosen, showing the date error toast otherwise.
     */
    fun validateTime(): Boolean {
        if (_date.value == null) {
            showToastInt.value = R.string.coworking__err_enter_date
            return false
        }

        return true
    }

    /**
     * Applies only to resources with sub-resources: every type needs a day, and hourly bookings
     * also need a time slot. Resources without sub-resources always pass.
     */
    fun validateSubResourceFullDay(): Boolean {
        if (!isHourlyBooking() && hasSubResources() == true && _date.value == null) {
            showToastInt.value = R.string.coworking__err_enter_date
            return false
        }

        if (isHourlyBooking() && hasSubResources() == true) {
            if (_date.value == null) {
                showToastInt.value = R.string.coworking__err_enter_date
                return false
            } else if (_event.value == null) {
                showToastInt.value = R.string.coworking__err_enter_time
                return false
            }
        }

        return true
    }

    /**
     * Designated-spot resources never show invitees. Otherwise the coworking feature is read from
     * the active domain, and a newDomainCustomization other than -1 selects
     * hasDomainLevelCustomization over hasCustomization. A missing feature gives false.
     */
    fun showInvitees(): Boolean {
        return if (coworking.value?.getSpaceType() == SpaceType.DESIGNATED_SPOT) {
            false
        } else {
            feature = DomainManager.getActiveDomain().features["coworking"] as Feature?
            if (feature != null) {
                // 16: invitees customization flag
                if (feature!!.newDomainCustomization != -1) feature!!.hasDomainLevelCustomization(
                    16
                ) else feature!!.hasCustomization(
                    16
                )
            } else {
                false
            }
        }
    }

    /**
     * Uses the same lookup and selection rule as showInvitees with flag 8; a missing feature gives
     * false.
     */
    fun hideTitle(): Boolean {
        feature = DomainManager.getActiveDomain().features["coworking"] as Feature?
        return if (feature != null) {
            // 8: booking title customization flag
            if (feature!!.newDomainCustomization != -1) feature!!.hasDomainLevelCustomization(
                8
            ) else feature!!.hasCustomization(
                8
            )
        } else {
            false
        }
    }

    /**
     * A null list is ignored, so the previous contacts stay.
     */
    fun setContacts(contacts: List<Contact>?) {
        if (contacts != null) {
            // postValue applies on the main thread later, so contacts.value read immediately
            // afterwards can still hold the old list.
            _contactList.postValue(contacts)
        }
    }

    /**
     * Rebuilds the list without every element equal to the given contact, so duplicates are
     * removed too.
     */
    fun removeContact(contact: Contact) {
        val list = ArrayList<Contact>()
        contacts.value?.forEach {
            if (it != contact) {
                list.add(it)
            }
        }
        _contactList.postValue(list)
    }

    /**
     * Appends a contact with userId -1 and the email in both fname and userEmail; no duplicate
     * check is made.
     */
    fun addContact(email: String) {
        val list = ArrayList<Contact>()
        contacts.value?.let { list.addAll(it) }
        list.add(
            Contact(
                userId = -1,
                fname = email,
                userEmail = email,
            )
        )
        _contactList.postValue(list)
    }

    /**
     * Integer division: a minimum of 3 units with a slot of 2 gives 1.
     */
    fun getMinBookingPerSlot(): Int {
        val minDurationCount = coworking.value?.bookingPolicy?.minDurationCount ?: 1
        val slotDurationCount = coworking.value?.bookingPolicy?.slotDurationCount ?: 1

        return minDurationCount / slotDurationCount
    }

    /**
     * Always-open resources allow all seven days. Otherwise window dayIndex 0..6, with 0 as
     * Sunday, maps to DayOfWeek numbering 1 (Monday) to 7 (Sunday). For example 0 gives SUNDAY and
     * 3 gives WEDNESDAY. A day with two windows appears twice, and the result is null without a
     * schedule.
     */
    fun getAvailableDaysOfWeek(): List<DayOfWeek>? {
        if (_coworking.value?.operatingHoursScheme?.isAlwaysOpen() == true) {
            return DayOfWeek.entries
        }

        return coworking.value?.operatingHoursScheme?.operatingHoursWindows
            ?.filter { it.dayIndex in 0..6 }
            ?.map {
                val dayIndex = if (it.dayIndex == 0) 7 else it.dayIndex
                DayOfWeek.of(dayIndex)
            }
    }

    /**
     * Recomputes pricing validity when the end date, event, payment model, sub-resource or
     * iterations change; a change to the start date alone does not trigger it.
     */
    init {
        listOf<LiveData<out Any?>>(endDate, _event, _selectedPaymentModel, subResource, iterations).forEach {
            pricingMediatorLiveData.addSource(it) {
                pricingMediatorLiveData.value = validateEnteredData(showErrorMsg = false, isCheckPricingData = true)
            }
        }
    }

    /**
     * Day availability is fetched only for non-hourly bookings without sub-resources.
     */
    private fun shouldFetchDatAvailability(): Boolean = !isHourlyBooking() && hasSubResources() != true

    /**
     * Requests availability from now until one year later, or two years for yearly bookings. Both
     * bounds are converted from the resource's timezone to UTC, and the request is skipped if
     * either conversion returns null. When availability is not needed, it is posted as null.
     */
    fun getAvailability(coworkingLocation: CoworkingLocation) {
        if (shouldFetchDatAvailability()) {
            val calendar = Calendar.getInstance()

            val startDate = convertLocationTimezoneToUTC(calendar.time, coworkingLocation.timezone)

            val yearsToAdd = if (isYearlyBooking()) 2 else 1
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearsToAdd)
            val endDate = convertLocationTimezoneToUTC(calendar.time, coworkingLocation.timezone)

            if (startDate != null && endDate != null) {
                getDayAvailability(startDate, endDate)
            }
        } else {
            _availableDays.postValue(null)
        }
    }

    /**
     * Asks for availability with granularity 1 and no time periods. Success posts the list;
     * failure shows the message and posts null.
     */
    private fun getDayAvailability(startDate: String, endDate: String) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val coworkingId = coworking.value?.id ?: return@launch
            val paymentMethodId = _coworking.value?.bookingPolicy?.id
            val timePeriods = null
            val bookingPolicyType = coworking.value?.bookingPolicy?.type
            val granularity = 1

            val response = coworkingRepository.getResourceAvailability(
                coworkingId,
                paymentMethodId,
                timePeriods,
                bookingPolicyType,
                granularity,
                startDate = startDate,
                endDate = endDate
            )
            if (response.succeeded) {
                response as Result.Success<List<Availability>>
                _availableDays.postValue(response.data)
            } else {
                showSnackBar.postValue((response as? Result.Error)?.message)
                _availableDays.postValue(null)
            }

            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Chooses the [CalendarMode] of the date picker from the booking type and the sub resources.
     */
    fun getDayCalendarMode(): CalendarMode {
        // Order matters: daily is checked first, so a daily resource with sub-resources still gets
        // CUSTOM, and hourly gets SIMPLE before sub-resources are considered.
        return when {
            isDailyBooking() -> {
                CalendarMode.CUSTOM
            }

            isHourlyBooking() -> {
                CalendarMode.SIMPLE
            }

            hasSubResources() == true -> {
                CalendarMode.SIMPLE_START_DATE
            }

            else -> {
                CalendarMode.CUSTOM_START_DATE
            }
        }
    }

    /**
     * Builds consecutive selectable ranges starting at the chosen day. Each range's end comes from
     * plusByBookingType with the slot size, and the next range starts the day after the previous
     * end. Building stops once an end reaches the year limit, the maximum count is reached, or
     * isValidBookingPeriod rejects a start; SIMPLE_START_DATE mode skips that last check. No
     * chosen day gives an empty list.
     */
    fun generateDateRanges(): List<DateRangeType> {
        val bookingPolicyType = coworking.value?.bookingPolicy?.getBookingType() ?: BookingType.DAILY
        val resourceTimezone = coworkingLocation().timezone
        val slotDurationCount = coworking.value?.bookingPolicy?.slotDurationCount ?: 1
        val maxDurationCount = coworking.value?.bookingPolicy?.maxDurationCount ?: 1
        // Integer division: a maximum of 6 units with a slot of 2 allows at most 3 ranges.
        val maxBooking = maxDurationCount / slotDurationCount
        val availableDays = availableDays.value.orEmpty()

        val dateRanges = mutableListOf<DateRangeType>()
        val limit = if (isYearlyBooking()) 2 else 1
        val initialDate: Date = this.date.value ?: return dateRanges
        var startDate: Date = initialDate
        var endDate: Date = startDate.plusByBookingType(bookingPolicyType, slotDurationCount, -1)
        while (endDate.before(initialDate.plus(Calendar.YEAR, limit))
            && dateRanges.size < maxBooking
            && (getDayCalendarMode() == CalendarMode.SIMPLE_START_DATE ||
                    isValidBookingPeriod(startDate, availableDays, bookingPolicyType, resourceTimezone, slotDurationCount))
        ) {
            dateRanges.add(DateRangeType(startDate, endDate))
            startDate = dateRanges.last().end.plus(Calendar.DAY_OF_MONTH, 1)
            endDate = startDate.plusByBookingType(bookingPolicyType, slotDurationCount, -1)
        }
        // When the loop stopped early with at least one range, one more range is appended with
        // isActive false; with no valid range, none is added.
        if (dateRanges.isNotEmpty() && dateRanges.size < maxBooking) {
            startDate = dateRanges.last().end.plus(Calendar.DAY_OF_MONTH, 1)
            endDate = startDate.plusByBookingType(bookingPolicyType, slotDurationCount, -1)
            dateRanges.add(DateRangeType(startDate, endDate, isActive = false))
        }

        return dateRanges
    }

    /**
     * Stores the booked units as selected ranges times slot size, so 3 ranges with a slot of 2
     * give 6. If that changes the value on a resource with sub-resources, the chosen spot is
     * cleared.
     */
    fun onDateRangeSelected(selectedRanges: Int) {
        val previousIterations = currentIterations()
        val iterations = selectedRanges * getSlot()
        setIterations(iterations)
        if (hasSubResources() == true && previousIterations != currentIterations()) {
            setSubresource(null)
        }
    }

    /**
     * Returns null without a pricing currency; otherwise passes the total as text, so 12.5 becomes
     * "12.5".
     */
    fun getGooglePayParams(): JSONObject? {
        val currency = _coworking.value?.pricingScheme?.unitPriceCurrency ?: return null
        return PaymentsUtil.getPaymentDataRequest(
            _totalPrice.value.toString(),
            currency
        )
    }
}
