/*
 * Shows one coworking space and starts its booking. newInstance puts the space id in the
 * arguments, onCreate reads it back, and onViewCreated observes the shared view model's coworking,
 * loading the space first when the view model holds another one. Each matching update refreshes
 * the booking-field rows, price and book button; the button runs chooseConfigurationAndBook, which
 * merges the chosen configuration into a copy of the space and hands that copy to the booking
 * form.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.activityViewModels
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentBookingDetailsBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingStatus
import mobi.ixtevan.raylibrary.features.coworking.model.ResourceConfiguration
import mobi.ixtevan.raylibrary.features.coworking.utils.getPricesWithUnit
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Bundle key shared by newInstance and onCreate.
 */
private const val ARG_COWORKING_ID = "arg_coworking_id"

/**
 * Details of one space: picture, name, location, capacity, price, bookmark toggle, and its
 * description, amenities, opening hours, instructions and location as rows. "Book now" picks the
 * booking configuration (policy and pricing) when the space offers several, then opens the booking
 * form. The view model is the activity's, so the booking form that follows works on the same
 * space.
 */
class BookingDetailsFragment : BaseFragment<BookViewModel>() {

    override val viewModel: BookViewModel by activityViewModels()

    /**
     * Set in onCreateView and replaced on each new view; never cleared.
     */
    private lateinit var binding: FragmentBookingDetailsBinding
    /**
     * Built once per fragment and reattached to each new recycler.
     */
    private val fieldsAdapter = BookingFieldsAdapter()
    /**
     * -1 stands for no id given; onCreate also falls back to it when the arguments or the key are
     * missing.
     */
    private var coworkingId: Int = -1

    companion object {
        @JvmStatic
        fun newInstance(coworkingId: Int) = BookingDetailsFragment().apply {
            arguments = Bundle().apply { putInt(ARG_COWORKING_ID, coworkingId) }
        }
    }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.details), RayToolbar.Type.MAIN, true)

    override fun onCreate(savedInstanceState: Bundle?) {
        coworkingId = arguments?.getInt(ARG_COWORKING_ID, -1) ?: -1
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBookingDetailsBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bookingFieldsRecycler.adapter = fieldsAdapter

        // The shared view model can still hold a space opened earlier, so null and other ids are
        // ignored until the requested one arrives.
        viewModel.coworking.observe(viewLifecycleOwner) { coworking ->
            if (coworking == null || coworking.id != coworkingId) return@observe
            // Fills bookingFields, which the observer below passes to the adapter.
            viewModel.getBookingFields(requireContext())
            setupPrice(coworking)
            binding.descriptionText.visibility = View.GONE
            // Listeners are set again on each update, each replacing the one before.
            binding.bookmarkImage.setOnClickListener { viewModel.onBookmarkClicked() }
            val available = coworking.getCoworkingStatus() == CoworkingStatus.AVAILABLE
            // Only an AVAILABLE status enables booking; any other status shows the not-available
            // text on a disabled button.
            binding.goToBookBtn.isEnabled = available
            binding.goToBookBtn.text =
                getString(if (available) R.string.book_now else R.string.not_available)
            binding.goToBookBtn.setOnClickListener { chooseConfigurationAndBook(coworking) }
        }
        viewModel.bookingFields.observe(viewLifecycleOwner) { fields ->
            fieldsAdapter.submitFields(fields.orEmpty())
        }

        // Example: with space 7 in the view model and id 12 here, space 12 is loaded; if 12 is
        // already there, as after a view rebuild, nothing is fetched, and id -1 never fetches.
        if (viewModel.coworking.value?.id != coworkingId && coworkingId != -1) {
            viewModel.getResource(coworkingId)
        }
    }

    private fun setupPrice(coworking: Coworking) {
        val pricingScheme = coworking.pricingScheme
        // With no pricing scheme the compose content draws nothing.
        binding.priceLayout.setContent {
            if (pricingScheme != null) {
                val context = requireContext()
                val prices = getPricesWithUnit(context, pricingScheme)
                Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) {
                    // Example: price "10" and unit "per hour" give "10 per hour"; a free scheme
                    // shows only the free text.
                    val main = if (pricingScheme.isFree()) context.getString(R.string.free) else prices.price + " " + prices.perUnit
                    BasicText(text = main, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1C1B1F)))
                    // The credits line appears only when a credits price exists and the scheme is
                    // not free.
                    prices.creditsPrice?.takeIf { !pricingScheme.isFree() }?.let {
                        BasicText(text = it + " " + prices.perUnit, style = TextStyle(fontSize = 14.sp, color = Color(0xFF49454F)))
                    }
                }
            }
        }
    }

    private fun configurationLabel(configuration: ResourceConfiguration): String {
        val policy = configuration.bookingPolicy?.name.orEmpty()
        val scheme = configuration.pricingScheme?.name.orEmpty()
        // Both names present give the dash-joined string; if either is blank the two are simply
        // concatenated, so both blank give an empty label.
        return if (policy.isNotBlank() && scheme.isNotBlank()) getString(R.string.v1_dash_v2, policy, scheme) else policy + scheme
    }

    private fun chooseConfigurationAndBook(coworking: Coworking) {
        val configurations = coworking.configurations
        when {
            configurations.size > 1 -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.a6_choose_configuration)
                    .setItems(configurations.map { configurationLabel(it) }.toTypedArray()) { dialog, which ->
                        dialog.dismiss()
                        // which is the tapped index, and the labels were built from configurations
                        // in order, so it picks the matching configuration.
                        openBooking(withConfiguration(coworking, configurations[which]))
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            // A single configuration is applied without asking; none books the space as it is.
            configurations.size == 1 -> openBooking(withConfiguration(coworking, configurations.first()))
            else -> openBooking(coworking)
        }
    }

    /**
     * Parts the configuration lacks keep the space's own policy or scheme.
     */
    private fun withConfiguration(coworking: Coworking, configuration: ResourceConfiguration): Coworking =
        coworking.copy(
            bookingPolicy = configuration.bookingPolicy ?: coworking.bookingPolicy,
            pricingScheme = configuration.pricingScheme ?: coworking.pricingScheme
        )

    private fun openBooking(coworking: Coworking) {
        viewModel.clear()
        requireActivity().supportFragmentManager.beginTransaction().apply {
            // Enter, exit, then the pop-enter and pop-exit animations used when going back.
            setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right,
                R.anim.back_slide_in_left,
                R.anim.back_slide_out_right
            )
            replace(R.id.container, BookFragment.newInstance(coworking))
            // Back from the booking form returns to these details.
            addToBackStack(null)
            commit()
        }
    }
}
