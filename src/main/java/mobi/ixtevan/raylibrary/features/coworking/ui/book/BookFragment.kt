/*
 * Runs the booking form for one coworking space: the user picks dates or a range, a time slot, a
 * sub-resource, invitees and a payment method, accepts the terms, and then books either directly
 * or through Google Pay. The Coworking comes in through the fragment arguments and is pushed into
 * the activity-scoped BookViewModel. Each non-null emission of viewModel.coworking then runs the
 * setup methods that bind views and register observers. Child screens replace this fragment in
 * R.id.container and hand back their choices through fragment-result keys or a listener, and those
 * choices are written into the view model. The calendar opens only after setupCalendar requests
 * availability and availableDays emits. A Google Pay result returns through onActivityResult,
 * where its token is passed to book.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.util.Date
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.PolicyActivity
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base_compose.ComposeAppTheme
import mobi.ixtevan.raylibrary.base_mvvm.setFadeVisible
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingBookBinding
import mobi.ixtevan.raylibrary.databinding.PaymentViewBinding
import mobi.ixtevan.raylibrary.features.coworking.api.Contact
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse
import mobi.ixtevan.raylibrary.features.coworking.model.Availability
import mobi.ixtevan.raylibrary.features.coworking.model.BookingType
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingSubResource
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel
import mobi.ixtevan.raylibrary.features.coworking.model.SpaceType
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker.CalendarFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.calendarpicker.OnSelectionDoneListener
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.BookingRangeSelectView
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.model.DateRangeType
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.TimePickerFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model.TimePeriod
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.BookingRulesView
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.utils.getBookingPolicies
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.AddExternalInviteeFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.AddInviteesBottomFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.BottomSheetListener
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.MainInviteeListener
import mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees.MainInviteesAdapter
import mobi.ixtevan.raylibrary.features.coworking.ui.book.payment.SelectPaymentFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.book.subresource.SubResourcesFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BookingSuccessFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.BtnListener
import mobi.ixtevan.raylibrary.features.coworking.utils.bindPaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.utils.convertLocationTimezoneToUTC
import mobi.ixtevan.raylibrary.features.coworking.utils.setPaymentTypeIcon
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsWithSelectionFragment
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.SelectionListener
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.PaymentsUtil
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.makeLinksWithSpan
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar
import org.json.JSONObject

/**
 * Bundle key under which newInstance stores the Coworking and from which onCreate reads it back.
 */
private const val ARG_COWORKING = "arg_coworking"

// Request code used for the Google Pay payment data resolution
private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

/**
 * The booking data itself lives in the shared view model; this fragment keeps only the
 * calendar-selection state it must hand back to CalendarFragment each time it opens, plus the flag
 * that gates opening the calendar.
 */
@AndroidEntryPoint
class BookFragment : Hilt_BookFragment<BookViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(coworking: Coworking): BookFragment {
            val bundle = bundleOf(ARG_COWORKING to coworking)
            val frag = BookFragment()
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * Inflated in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var _binding: FragmentCoworkingBookBinding
    /**
     * Refers to the payment view included inside _binding; it is assigned only in onViewCreated
     * and must not be used earlier.
     */
    private lateinit var _paymentBinding: PaymentViewBinding

    /**
     * First set from the arguments in onCreate, then replaced by every non-null emission of
     * viewModel.coworking.
     */
    private lateinit var coworking: Coworking
    /**
     * Assigned on each coworking emission. setupCalendar reads it, so the date field only works
     * once the first emission has arrived.
     */
    private lateinit var coworkingLocation: CoworkingLocation
    /**
     * Calendar state returned by OnSelectionDoneListener and passed back into
     * CalendarFragment.newInstance, so the picker reopens with the previous selection. It resets
     * to false when the view model's date becomes null.
     */
    private var hasRange = false

    /**
     * activityViewModels gives every fragment in the same activity one instance. The time,
     * sub-resource and payment screens therefore share this booking state, and it survives while
     * this fragment sits on the back stack.
     */
    override val viewModel: BookViewModel by activityViewModels()

    /**
     * Set by setupCalendar and consumed by the availableDays observer. It is cleared after every
     * emission, so only an emission that follows a tap on the date field opens the calendar. A
     * value that LiveData redelivers to a newly registered observer does not reopen it.
     */
    private var openCalendar = false

    /**
     * Whether the user confirmed the range inside the calendar; it is handed back on the next
     * opening.
     */
    private var rangeConfirmed = false

    /**
     * These three lists hold the selection that the calendar listener returns. They are replaced
     * only when the listener supplies non-null values, and all three are emptied together with
     * hasRange and rangeConfirmed once the date is cleared.
     */
    private var selectedDateRangeBasedOnAvailability: List<Availability> = mutableListOf()
    private var selectedDateRangeWithoutConstraints: List<LocalDate> = mutableListOf()
    private var selectedDateRangeUI: List<LocalDate> = mutableListOf()

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.booking), RayToolbar.Type.MAIN, true)

    /**
     * Reads the argument before calling super.onCreate. API 33+ uses the typed getParcelable and
     * older versions use a safe cast. A missing or wrongly typed argument leaves coworking
     * uninitialized instead of failing at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.apply {
            val coworking = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_COWORKING, Coworking::class.java)
            } else {
                getParcelable<Parcelable>(ARG_COWORKING) as? Coworking
            }
            coworking?.let {
                this@BookFragment.coworking = it
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The data-binding variables let layout expressions read the view model and observe its
        // LiveData for as long as the view lives.
        _binding = FragmentCoworkingBookBinding.inflate(inflater, container, false)
        _binding.viewModel = viewModel
        _binding.lifecycleOwner = viewLifecycleOwner

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _paymentBinding = _binding.paymentView

        setupCoworkingData()
    }

    /**
     * Pushes the coworking and its location into the view model, then lets the coworking observer
     * drive all the rest of the setup. Each non-null emission reruns the five setup methods, so
     * each one registers its listeners and observers again.
     */
    private fun setupCoworkingData() {
        viewModel.setCoworking(coworking)
        // Both category and its location must be non-null here, otherwise the !! throws.
        viewModel.setCoworkingLocation(coworking.category!!.location!!)
        viewModel.coworking.observe(viewLifecycleOwner) {
            it?.let { coworking ->
                this.coworking = coworking
                // Reads the location back from the view model rather than from coworking.category,
                // so it reflects what setCoworkingLocation stored.
                coworkingLocation = viewModel.coworkingLocation()

                setupRecyclerAndObservers()
                setupChosenConfigurationView()
                setupBookingRulesView()
                setupPaymentView()
                setupTermsAndConditionsCheckView()
            }
        }
    }

    /**
     * The row appears only when there is more than one configuration and both names are non-blank.
     * For example, with two configurations, policy "Flex" and scheme "Standard", it shows the
     * v1_dash_v2 format with "Flex" first. A tap triggers a back press, so it returns to whatever
     * screen sits below on the back stack.
     */
    private fun setupChosenConfigurationView() {
        val pricingSchemeName = coworking.pricingScheme?.name
        val bookingPolicyName = coworking.bookingPolicy?.name

        if (coworking.configurations.size > 1 && pricingSchemeName != null && pricingSchemeName.isNotBlank() && bookingPolicyName != null && bookingPolicyName.isNotBlank()) {
            _binding.chosenConfigurationValueText.text = getString(
                R.string.v1_dash_v2,
                bookingPolicyName,
                pricingSchemeName
            )
            _binding.chosenConfiguration.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

            _binding.chosenConfiguration.setVisible()
        } else {
            _binding.chosenConfiguration.setGone()
        }
    }

    private fun setupBookingRulesView() {
        // The Compose content is set only when getBookingPolicies returns a non-empty list. An
        // empty list leaves the ComposeView without content.
        getBookingPolicies(requireContext(), viewModel.coworking.value?.bookingPolicy, viewModel.isFree()).takeIf { it.isNotEmpty() }?.let {
            _binding.bookingRulesView.setContent {
                ComposeAppTheme {
                    BookingRulesView(it)
                }
            }
        }
    }

    /**
     * Everything here depends on the policy having termsAndConditions. Without them, no text,
     * listener or observer is set, and the checkbox keeps its layout default visibility.
     */
    private fun setupTermsAndConditionsCheckView() {
        val termsConditionsCheckView = _binding.termsConditionsCheckView
        coworking.bookingPolicy?.termsAndConditions?.let { terms ->
            termsConditionsCheckView.text = "${getString(R.string.i_have_read_terms)}"
            val readPolicy = getString(R.string.terms_and_conditions)

            // Only a localized sentence that contains the terms phrase gets a link. Where a
            // translation lacks it, the checkbox shows plain text that nobody can tap through.
            if (termsConditionsCheckView.text.toString().indexOf(readPolicy) != -1) {
                arrayOf(readPolicy).apply {
                    termsConditionsCheckView.makeLinksWithSpan(
                        this,
                        arrayOf<ClickableSpan>(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                // Open the selected policy
                                val intent = Intent(requireContext(), PolicyActivity::class.java)
                                // A "url" type passes the address and a "text" type passes HTML.
                                // Any other type returns before startActivity, so tapping the link
                                // does nothing.
                                when (terms.type) {
                                    "url" -> intent.putExtra("url", terms.url)
                                    "text" -> intent.putExtra("html", terms.text)
                                    else -> return
                                }

                                startActivity(intent)
                            }
                        })
                    )
                }
            }

            // Two-way binding: the checkbox writes to the view model and the observer below writes
            // back. CompoundButton.setChecked ignores an unchanged value, so the round trip ends
            // after one pass. The state also survives view recreation because it lives in the view
            // model.
            termsConditionsCheckView.setOnCheckedChangeListener { _, state ->
                viewModel.setTermsChecked(state)
            }

            viewModel.isTermsChecked.observe(viewLifecycleOwner) {
                // isTermsChecked must never emit null, otherwise the !! throws.
                termsConditionsCheckView.isChecked = it!!
            }

            termsConditionsCheckView.setVisible()
        }
    }

    private fun setupPaymentView() {
        // Free bookings hide the whole payment block.
        _paymentBinding.paymentLayout.setFadeVisible(!viewModel.isFree())
        val paymentModelSelected = viewModel.selectedPaymentModel

        // Each selected-payment emission rebinds the icon, which is visible only for CARD, and the
        // method text, with "---" passed as the fallback. It then resets the button label and
        // click handler to match the new method.
        paymentModelSelected.observe(viewLifecycleOwner, Observer { paymentModel ->
                _paymentBinding.paymentImage.setPaymentTypeIcon(paymentModel)
                _paymentBinding.paymentImage.isVisible = paymentModel?.paymentMethod == PaymentMethod.CARD
                _paymentBinding.paymentMethodText.bindPaymentMethod(paymentModel, "---")

                _paymentBinding.payBtn.text = requireContext().getText(R.string.book_now)

                // For paid bookings the label turns into getTotalBookPrice once both a price and a
                // payment model are present. Until then it stays "book now".
                if (!viewModel.isFree()) {
                    viewModel.totalPrice.observe(viewLifecycleOwner) { price ->
                        if (price != null && paymentModel != null) {
                            _paymentBinding.payBtn.text =
                                viewModel.getTotalBookPrice(coworking, paymentModel, price)
                        }
                    }
                }

                // Validation runs first. The tap is then ignored while either loading flag is
                // true, which stops a second submission. Google Pay books later from
                // onActivityResult; every other method books immediately.
                _paymentBinding.payBtn.setOnClickListener {
                    if (viewModel.validateEnteredData()) {
                        if (viewModel.showLoading.value != true && viewModel.showLoadingOverlay.value != true) {
                            if (paymentModel?.paymentMethod == PaymentMethod.GOOGLE_PAY) {
                                payWithGooglePay()
                            } else {
                                viewModel.book()
                            }
                        }
                    }
                }
            }
        )

        _paymentBinding.paymentLayout.setOnClickListener { navigateToPaymentFragment() }
    }

    /**
     * The bottom sheet takes two actions. The first opens a paginated contact list whose selection
     * replaces the view model's contacts; the second opens the external-invitee form. Both replace
     * R.id.container and add to the back stack, so Back returns here.
     */
    private fun openBottomSheet() {
        val bottomSheetFragment = AddInviteesBottomFragment(
            BottomSheetListener(
                {
                    val transaction = requireActivity().supportFragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.container,
                        ListItemsWithSelectionFragment.newInstance(
                            "${RayUrlServer.getMainUrlRaw()}/api/v1/Chat/GetContactsPaginated",
                            resources.getString(R.string.coworking__invitees_add_invitees),
                            true,
                            object : TypeToken<ArrayList<Contact>>() {},
                            selectionPair = Pair(
                                SelectionListener { it: List<SelectionListItem>? ->
                                    viewModel.setContacts(ArrayList<Contact>().apply { if (it != null) for (selectionItem in it) {
                                        // The cast assumes every selected item's model is a
                                        // Contact, as the TypeToken above requests; any other type
                                        // throws. A null selection sets an empty list, which
                                        // removes all invitees.
                                        add(selectionItem.model as Contact)
                                    } })
                                },
                                viewModel.contacts.value ?: arrayListOf())
                        )
                    )
                    transaction.addToBackStack(null)
                    transaction.commit()
                }, {
                    val transaction = requireActivity().supportFragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.container,
                        AddExternalInviteeFragment()
                    )
                    transaction.addToBackStack(null)
                    transaction.commit()
                })
        )
        // Shown on the activity's fragment manager, tagged with this class name.
        bottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            BookFragment::class.java.name
        )
    }

    /**
     * Section visibility comes from view-model flags. The notes field is hidden only for
     * DESIGNATED_SPOT spaces.
     */
    private fun setupRecyclerAndObservers() {
        _binding.selectTimeInput.setFadeVisible(viewModel.isHourlyBooking())

        _binding.workspacesLayout.setFadeVisible(viewModel.hasSubResources())

        _binding.inviteesLayout.setFadeVisible(viewModel.showInvitees())

        _binding.notesView.setFadeVisible(coworking.getSpaceType() != SpaceType.DESIGNATED_SPOT)

        // When the date is cleared, the remembered calendar state is dropped too, so the next
        // calendar opens without a stale range.
        viewModel.date.observe(viewLifecycleOwner) {
            if (it == null) {
                selectedDateRangeBasedOnAvailability = mutableListOf()
                selectedDateRangeWithoutConstraints = mutableListOf()
                selectedDateRangeUI = mutableListOf()
                hasRange = false
                rangeConfirmed = false
            }
        }

        // A non-null booking pushes the success screen. Its button first pops the success screen
        // through a back press, then opens MyBookingsFragment via FragmentContainerActivity.
        viewModel.booking.observe(viewLifecycleOwner) {
            if (it != null) {
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                val bookingSuccessFragment = BookingSuccessFragment(
                    getString(R.string.booking_successful),
                    getString(R.string.my_bookings),
                    BtnListener {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        FragmentContainerActivity.openFragment(context, MyBookingsFragment())
                    },
                    getString(R.string.coworking__booking_successful, coworking.name)
                )
                transaction.apply {
                    setCustomAnimations(
                        R.anim.slide_in_left,  // enter
                        R.anim.slide_out_right,  // exit
                        R.anim.back_slide_in_left,   // popEnter
                        R.anim.back_slide_out_right,  // popExit
                    )
                    replace(mobi.ixtevan.raylibrary.R.id.container, bookingSuccessFragment)
                    addToBackStack(null)
                    commit()
                }
            }
        }

        // A non-null multi-subscription response means the user must pick a subscription before
        // booking again; see showAlertDialog.
        viewModel.multiSubscription.observe(viewLifecycleOwner) {
            if (it != null) {
                showAlertDialog(it)
            }
        }

        // Totals are recomputed only for paid bookings and only when the mediator reports true.
        viewModel.pricingMediatorLiveData.observe(viewLifecycleOwner) {
            if (it == true && !viewModel.isFree()) {
                viewModel.setTotalPrice()
            }
        }

        // Each contacts emission builds a new adapter. Tapping an invitee opens a confirmation
        // whose actions are an empty callback and one that calls removeContact; a null list is
        // shown as empty.
        viewModel.contacts.observe(viewLifecycleOwner) {
            val adapter = MainInviteesAdapter(
                MainInviteeListener { contact ->
                    DialogUtils.showMessage(
                        context,
                        "${resources.getString(R.string.coworking__invitees_are_you_sure_you_want_to_remove)} " +
                                "${contact.displayName} ${resources.getString(R.string.coworking__invitees_from_the_list_of_invitees)}",
                        resources.getString(R.string.remove),
                        resources.getString(R.string.cancel),
                        {},
                        { viewModel.removeContact(contact) }
                    )
                }
            )

            _binding.recyclerInvitees.adapter = adapter
            adapter.setList(it.orEmpty())
            _binding.recyclerInvitees.setVisibility(View.VISIBLE)
        }

        // The range selector applies only when the policy type is neither DAILY nor HOURLY, which
        // includes a null type. A null date hides it; otherwise it composes the ranges from
        // generateDateRanges, and picking one stores its end date and index.
        if (!listOf(BookingType.DAILY.value, BookingType.HOURLY.value).contains(coworking.bookingPolicy?.type)) {
            viewModel.date.observe(viewLifecycleOwner) {
                if (it == null) {
                    _binding.rangeDateLayout.setGone()
                } else {
                    _binding.rangeDateLayout.apply {
                        setContent {
                            ComposeAppTheme {
                                val ranges = viewModel.generateDateRanges()
                                // remember keeps one lambda instance across recompositions of this
                                // content.
                                val onRangeSelected = remember {
                                    { selectedRange: DateRangeType, selectedIndex: Int ->
                                        viewModel.setDateEnd(selectedRange.end)
                                        viewModel.onDateRangeSelected(selectedIndex)
                                    }
                                }
                                // maxRange is currentIterations divided by the slot, so 12
                                // iterations with a slot of 3 give 4; null iterations give a null
                                // maximum.
                                BookingRangeSelectView(
                                    dateRangeList = ranges,
                                    onRangeSelected = onRangeSelected,
                                    minRange = viewModel.getMinBookingPerSlot(),
                                    maxRange = viewModel.currentIterations()?.div(viewModel.getSlot()),
                                    modifier = 16.dp
                                )
                            }
                            // This runs inside the composable content, so the layout becomes
                            // visible again when the content composes after an earlier null date
                            // hid it.
                            setVisible()
                        }
                    }
                }
            }
        }

        // Opens the calendar only when a tap has set openCalendar. The emitted value becomes
        // bookingRanges for CalendarFragment.
        viewModel.availableDays.observe(viewLifecycleOwner) {
            if (openCalendar) {
                // With both dates present, a changed start clears iterations, and a changed start
                // or end clears the event and any sub-resource before both dates are stored. A
                // missing date clears dates, event and sub-resource. The total price is cleared in
                // every case.
                val onSelectionDoneListener = OnSelectionDoneListener { dates, hasRange, rangeConfirmed, basedOnAvailability, withoutConstraints, uiLib ->
                    dates.run {
                        if (first != null && second != null) {
                            val startDateChanged = viewModel.date.value != first

                            if (startDateChanged) {
                                viewModel.setIterations(null)
                            }

                            if (viewModel.date.value != first || viewModel.endDate.value != second) {
                                viewModel.setEvent(null)
                                if (viewModel.hasSubResources() == true) {
                                    viewModel.setSubresource(null)
                                }
                            }

                            viewModel.setDate(first as Date)
                            viewModel.setDateEnd(second as Date)
                        } else {
                            viewModel.setDate(null)
                            viewModel.setDateEnd(null)
                            viewModel.setEvent(null)
                            if (viewModel.hasSubResources() == true) {
                                viewModel.setSubresource(null)
                            }
                        }
                        viewModel.clearTotalPrice()
                    }
                    // Only non-null values overwrite the fragment's state; a null keeps what the
                    // calendar received last time.
                    hasRange?.let {
                        this@BookFragment.hasRange = it
                    }
                    rangeConfirmed?.let {
                        this@BookFragment.rangeConfirmed = it
                    }
                    basedOnAvailability?.let {
                        this@BookFragment.selectedDateRangeBasedOnAvailability =
                            it.toMutableList()
                    }

                    withoutConstraints?.let {
                        this@BookFragment.selectedDateRangeWithoutConstraints =
                            it.toMutableList()
                    }

                    uiLib?.let {
                        this@BookFragment.selectedDateRangeUI = it.toMutableList()
                    }
                }
                // Hourly bookings pass 1 for minimum, maximum and slot, so the calendar picks a
                // single day. Other types use the policy's counts, which may be null.
                val minDuration = if (viewModel.isHourlyBooking()) 1 else coworking.bookingPolicy?.minDurationCount

                val maxDuration = if (viewModel.isHourlyBooking()) 1 else coworking.bookingPolicy?.maxDurationCount

                val slot = if (viewModel.isHourlyBooking()) 1 else coworking.bookingPolicy?.slotDurationCount

                // endDate is the stored end date only for daily bookings that have one. Otherwise
                // it falls back to the start date, so non-daily calendars open on a single day.
                replaceFragment(
                    R.id.container,
                    fragment = CalendarFragment.newInstance(
                        hasRange = hasRange,
                        onSelectionDoneListener = onSelectionDoneListener,
                        rangeConfirmed = rangeConfirmed,
                        availabilityRange = selectedDateRangeBasedOnAvailability,
                        rangeWithoutConstraints = selectedDateRangeWithoutConstraints,
                        rangeUIFromUILib = selectedDateRangeUI,
                        startDate = viewModel.date.value,
                        endDate = viewModel.endDate.value.takeIf { viewModel.isDailyBooking() } ?: viewModel.date.value,
                        minDuration = minDuration,
                        maxDuration = maxDuration,
                        slot = slot,
                        bookingRanges = it,
                        availableDaysOfWeek = viewModel.getAvailableDaysOfWeek(),
                        calendarMode = viewModel.getDayCalendarMode(),
                        timezone = coworkingLocation.timezone,
                        booking = coworking.bookingPolicy
                    ),
                )
            }

            // Cleared after every emission, whether or not the calendar opened.
            openCalendar = false
        }

        // A tap only requests availability; the calendar opens when availableDays emits.
        _binding.selectDateText.setOnClickListener { setupCalendar() }

        _binding.selectTimeText.setOnClickListener {
            // Opens the picker only after validateTime passes. The coworking and date must both be
            // non-null here, otherwise the !! throws.
            if (viewModel.validateTime()) {
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                val timeFragment = TimePickerFragment.newInstance(
                    viewModel.coworking.value!!,
                    viewModel.coworkingLocation(),
                    viewModel.date.value!!,
                    viewModel.event.value
                )
                transaction.apply {
                    setCustomAnimations(
                        R.anim.slide_in_left,  // enter
                        R.anim.slide_out_right,  // exit
                        R.anim.back_slide_in_left,   // popEnter
                        R.anim.back_slide_out_right,  // popExit
                    )
                    replace(R.id.container, timeFragment)
                    addToBackStack(null)
                    commit()
                }
            }
        }

        _binding.workspacesLayout.setOnClickListener { navigateToSubResourcesFragment() }

        _binding.inviteesLayout.setOnClickListener { openBottomSheet() }

        // A time slot that differs from the current one invalidates the chosen sub-resource and
        // the total price, so both are cleared before the new event, possibly null, is stored.
        setFragmentResultListener("event_request_key") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("event_request_bundle", TimePeriod::class.java)
            } else {
                bundle.getParcelable<Parcelable>("event_request_bundle") as? TimePeriod
            }

            if (result != viewModel.event.value) {
                if (viewModel.hasSubResources() == true) {
                    viewModel.setSubresource(null)
                }
                viewModel.clearTotalPrice()
            }

            viewModel.setEvent(result)
        }

        // A null result is ignored, so the existing sub-resource is kept.
        setFragmentResultListener("subresource_request_key") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                 bundle.getParcelable(
                    "subresource_request_bundle",
                     CoworkingSubResource::class.java
                )
            } else {
                 bundle.getParcelable<Parcelable>("subresource_request_bundle") as? CoworkingSubResource
            }
            result?.let {
                viewModel.setSubresource(it)
            }
        }

        setFragmentResultListener("payment_request_key") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("payment_request_bundle", PaymentModel::class.java)
            } else {
                bundle.getParcelable<Parcelable>("payment_request_bundle") as? PaymentModel
            }
            // Passed through even when null, unlike the sub-resource result.
            viewModel.setPaymentMethod(result)
        }
    }

    private fun navigateToSubResourcesFragment() {
        // Opens the list only after validateSubResourceFullDay passes. Hourly bookings send the
        // slot's start and end; other types send the date range. Both are converted from the
        // location's timezone to UTC.
        if (viewModel.validateSubResourceFullDay()) {
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            val subResourcesFragment = SubResourcesFragment.newInstance(
                coworking = viewModel.coworking.value!!,
                subResource = viewModel.subResource.value,
                startDate = if (viewModel.isHourlyBooking()) viewModel.event.value?.start.convertLocationTimezoneToUTC(
                    viewModel.coworkingLocation().timezone) else viewModel.date.value.convertLocationTimezoneToUTC(
                    viewModel.coworkingLocation().timezone
                ),
                endDate = if (viewModel.isHourlyBooking()) viewModel.event.value?.end.convertLocationTimezoneToUTC(
                    viewModel.coworkingLocation().timezone)  else viewModel.endDate.value.convertLocationTimezoneToUTC(
                    viewModel.coworkingLocation().timezone
                ),
                iterations = viewModel.currentIterations()
            )
            transaction.apply {
                setCustomAnimations(
                    R.anim.slide_in_left,  // enter
                    R.anim.slide_out_right,  // exit
                    R.anim.back_slide_in_left,   // popEnter
                    R.anim.back_slide_out_right,  // popExit
                )
                replace(R.id.container, subResourcesFragment)
                addToBackStack(null)
                commit()
            }
        }
    }

    private fun navigateToPaymentFragment() {
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // Offers the pricing scheme's payment methods, or none when there is no scheme, with the
        // current choice passed along.
        val paymentsListInit = viewModel.coworking.value?.pricingScheme?.getPaymentMethodsList() ?: emptyList()
        val paymentFragment = SelectPaymentFragment.newInstance(paymentsListInit, viewModel.selectedPaymentModel.value)
        transaction.apply {
            setCustomAnimations(
                R.anim.slide_in_left,  // enter
                R.anim.slide_out_right,  // exit
                R.anim.back_slide_in_left,   // popEnter
                R.anim.back_slide_out_right,  // popExit
            )
            replace(R.id.container, paymentFragment)
            addToBackStack(null)
            commit()
        }
    }

    /**
     * Without parameters it shows the retry message and returns before setting the loading flag.
     * Otherwise it builds the request from the JSON, marks loading, and lets AutoResolveHelper
     * show the Google Pay sheet. The result is handled in onActivityResult under
     * LOAD_PAYMENT_DATA_REQUEST_CODE.
     */
    private fun payWithGooglePay() {
        val googlePayParams = viewModel.getGooglePayParams()

        if (googlePayParams == null) {
            viewModel.showSnackBar.value = getString(R.string.error_again)
            return
        }

        val request = PaymentDataRequest.fromJson(googlePayParams.toString())
        viewModel.showLoading.value = true
        AutoResolveHelper.resolveTask(
            PaymentsUtil.createPaymentsClient(requireActivity()).loadPaymentData(request),
            requireActivity(),
            LOAD_PAYMENT_DATA_REQUEST_CODE
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Loading is cleared for every result, including codes this fragment does not handle.
        viewModel.showLoading.value = false
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // On success the token is read from
                        // paymentMethodData.tokenizationData.token in the PaymentData JSON, and
                        // JSONObject throws if any key is missing. A null PaymentData shows the
                        // retry message. Null intent data does nothing at all.
                        data?.run {
                            PaymentData.getFromIntent(this)?.let {
                                val paymentToken = JSONObject(it.toJson())
                                    .getJSONObject("paymentMethodData")
                                    .getJSONObject("tokenizationData")
                                    .getString("token")

                                viewModel.book(paymentToken)
                            } ?: let {
                                viewModel.showSnackBarInt.value = R.string.error_again

                            }
                        }
                    }

                    // Cancelling the sheet shows the same retry message as an error.
                    Activity.RESULT_CANCELED -> {
                        viewModel.showSnackBarInt.value = R.string.error_again
                    }

                    AutoResolveHelper.RESULT_ERROR -> {
                        viewModel.showSnackBarInt.value = R.string.error_again
                    }
                }
            }
        }
    }

    /**
     * Lists each option's title with nothing preselected (-1); a choice stores its optionId and
     * Cancel clears the pending choice. The dialog cannot be dismissed by tapping outside, so only
     * its buttons close it.
     */
    private fun showAlertDialog(subscriptionErrorResponse: SubscriptionErrorResponse){
        val items = subscriptionErrorResponse.data.map { it.title }.toTypedArray()

        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())

        materialAlertDialogBuilder.setTitle(subscriptionErrorResponse.title)
        // The null listener only creates the button; its real handler is attached once the dialog
        // is shown.
        materialAlertDialogBuilder.setPositiveButton("OK", null)
        materialAlertDialogBuilder.setNegativeButton("Cancel") { dialog, which ->
            // Clear the pending subscription choice when the user cancels
            viewModel.clearMultiSubscription()
        }
        materialAlertDialogBuilder.setSingleChoiceItems(
            items,
            -1
        ) { dialog, which ->
            // Remember the subscription option the user selected

            val optionId = subscriptionErrorResponse.data[which].optionId
            viewModel.setSubscriptionChoice(optionId)
        }
        materialAlertDialogBuilder.setCancelable(false)
        val dialog = materialAlertDialogBuilder.create()
        dialog.setOnShowListener {
            // getButton returns the button only after show, which is why the handler is attached
            // here. Replacing the default handler keeps the dialog open when validation fails; it
            // closes only after book is called.
            val button = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            button.setOnClickListener {
                if (viewModel.validateEnteredData()) {
                    viewModel.book()
                    dialog.dismiss()
                }
            }
        }
        dialog.show()
    }

    /**
     * Requests availability for the location and arms openCalendar, so the next availableDays
     * emission opens the calendar.
     */
    private fun setupCalendar() {
        viewModel.getAvailability(coworkingLocation)
        openCalendar = true
    }
}
