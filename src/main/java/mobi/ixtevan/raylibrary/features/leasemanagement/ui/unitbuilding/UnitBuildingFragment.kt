/*
 * Shows the detail screen for one unit, either as the user's own unit or as a marketplace listing,
 * with an image slider, unit and building info, a map marker, attachments, address, pricing,
 * balances and booking or viewing request buttons. newInstance stores the unit and mode in the
 * arguments, onCreate reads them back, and onViewCreated passes them to the injected presenter
 * before building the balance list and marketplace buttons straight from the unit. The other
 * sections are filled by the UnitBuildingContract.View setters, each of which hides its section
 * when given empty or null content. The embedded MapView gets its lifecycle calls forwarded by
 * hand from the fragment's own callbacks. The presenter is attached in onAttach, started in
 * onViewCreated and stopped in onDestroyView.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.divider.MaterialDividerItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.ui.DisplayAttachmentsFragment
import mobi.ixtevan.raylibrary.common.zoomablecarousel.ZoomableCarouselFragment
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent
import mobi.ixtevan.raylibrary.databinding.FragmentUnitBuildingBinding
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormFragment
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit
import mobi.ixtevan.raylibrary.features.myunits.ui.BalanceDueFragment
import mobi.ixtevan.raylibrary.features.myunits.ui.UnitBalanceListener
import mobi.ixtevan.raylibrary.features.myunits.ui.UnitBalancesAdapter
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class UnitBuildingFragment :
    Hilt_UnitBuildingFragment(), UnitBuildingContract.View, ZoomableCarouselFragment.Callback {

    /**
     * Set only in onCreate from the "ARG_USER_UNIT" argument, so the fragment must be created
     * through newInstance; with no arguments the let block is skipped and the first read in
     * onViewCreated throws.
     */
    private lateinit var unit: UserUnit
    private lateinit var binding: FragmentUnitBuildingBinding
    /**
     * USER enables the balance list, and MARKETPLACE enables the request buttons and requires unit
     * to be a MarketplaceUnit.
     */
    private lateinit var mode: UNIT_MODE

    @Inject
    lateinit var presenter: UnitBuildingContract.Presenter

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig("", RayToolbar.Type.MAIN, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val unitModeStr = it.getString("ARG_UNIT")
            // Throws if the key is missing (the !!) or if the string is not the exact name of a
            // UNIT_MODE constant; newInstance writes it with unitMode.name so the round trip
            // matches.
            mode = UNIT_MODE.valueOf(unitModeStr!!)
            unit = it.getParcelable("ARG_USER_UNIT")!!
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnitBuildingBinding.inflate(
            inflater,
            container,
            false
        )
        // The MapView can only receive onCreate once the binding exists, so it is forwarded here
        // rather than in the fragment's onCreate, using the same saved state.
        binding.mapView.onCreate(savedInstanceState)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unit must reach the presenter before onViewStarted; the marketplace flag is just the
        // mode reduced to a boolean.
        presenter.setUnit(unit, mode == UNIT_MODE.MARKETPLACE)
        presenter.onViewStarted()
        setBigTitle(unit.name)
        setupUnitBalance()
        setupMarketPlaceView()
    }

    private fun setupUnitBalance() {
        // The list is shown only when all three hold: user mode, the "balances" feature on the
        // domain, and at least one balance; a null or empty list falls to the else branch and
        // hides the container.
        if (mode == UNIT_MODE.USER && DomainManager.hasFeature("balances") && !unit.unitBalances.isNullOrEmpty()) {
            // Tapping a balance row opens its BalanceDueFragment through the container activity
            // instead of replacing this fragment.
            val listener = UnitBalanceListener { balance: UnitBalance ->
                FragmentContainerActivity.openFragment(
                    context,
                    BalanceDueFragment.newInstance(balance)
                )
            }
            val adapter = UnitBalancesAdapter(listener)
            val dividerItemDecoration =
                MaterialDividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
            // Zero start and end insets make each divider span the full row, and the last row gets
            // no divider below it.
            dividerItemDecoration.apply {
                dividerInsetStart = S.utils.dipToPixels(0f)
                dividerInsetEnd = S.utils.dipToPixels(0f)
                isLastItemDecorated = false
            }
            binding.balanceListRecycler.adapter = adapter
            binding.balanceListRecycler.setHasFixedSize(true)
            binding.balanceListRecycler.addCustomItemDecoration(dividerItemDecoration)
            binding.balanceListRecycler.setNestedScrollingEnabledForRecycler(false)
            adapter.submitList(unit.unitBalances)
            binding.balanceContainer.visibility = View.VISIBLE
        } else {
            binding.balanceContainer.visibility = View.GONE
        }
    }

    private fun setupMarketPlaceView() {
        if (mode == UNIT_MODE.MARKETPLACE) {
            // The cast throws ClassCastException if MARKETPLACE mode is paired with a plain
            // UserUnit, so callers must keep mode and unit type in step.
            val marketplaceUnit = unit as MarketplaceUnit
            if (marketplaceUnit.isShowBookingRequest) {
                binding.btnReserve.visibility = View.VISIBLE
                binding.btnReserve.setOnClickListener { view: View? ->
                    val submitFormFragment = SubmitFormFragment()
                    val argument = Bundle()
                    val feature = DomainManager.getActiveDomain()
                        .getFeatureByName("booking_requests")
                    argument.putSerializable("feature", feature)
                    argument.putBoolean("arg_is_one_form", true)
                    argument.putBoolean("arg_is_input", true)
                    argument.putBoolean("ARG_DISABLE_FIRST_FIELD", true)
                    // The form's first field is prefilled and locked to identify the unit, e.g.
                    // name "Unit A", id 12, building "Tower" gives "Unit A #12 - Tower"; with no
                    // building it gives "Unit A #12 - ".
                    argument.putString(
                        "ARG_FIRST_FIELD_VALUE",
                        marketplaceUnit.name + " #" + marketplaceUnit.id + " - " + (if (marketplaceUnit.building != null) marketplaceUnit.building!!.name else "")
                    )
                    submitFormFragment.arguments = argument
                    FragmentContainerActivity.openFragment(requireActivity(), submitFormFragment)
                }
            } else {
                binding.btnReserve.visibility = View.GONE
            }
            if (marketplaceUnit.isShowViewingRequest) {
                binding.btnRequestViewing.visibility = View.VISIBLE
                // Same form setup as the reserve button, except that the form is looked up as the
                // "viewing_requests" feature.
                binding.btnRequestViewing.setOnClickListener { view: View? ->
                    val submitFormFragment = SubmitFormFragment()
                    val argument = Bundle()
                    val feature = DomainManager.getActiveDomain()
                        .getFeatureByName("viewing_requests")
                    argument.putSerializable("feature", feature)
                    argument.putBoolean("arg_is_one_form", true)
                    argument.putBoolean("arg_is_input", true)
                    argument.putBoolean("ARG_DISABLE_FIRST_FIELD", true)
                    argument.putString(
                        "ARG_FIRST_FIELD_VALUE",
                        marketplaceUnit.name + " #" + marketplaceUnit.id + " - " + (if (marketplaceUnit.building != null) marketplaceUnit.building!!.name else "")
                    )
                    submitFormFragment.arguments = argument
                    FragmentContainerActivity.openFragment(requireActivity(), submitFormFragment)
                }
            } else {
                binding.btnRequestViewing.visibility = View.GONE
            }
            // The shared actions container is hidden only when both flags are false, so one
            // visible button keeps it shown.
            if (!marketplaceUnit.isShowBookingRequest && !marketplaceUnit.isShowViewingRequest) {
                binding.actionsContainer.visibility = View.GONE
            } else {
                binding.actionsContainer.visibility = View.VISIBLE
            }
        } else {
            // In user mode both request buttons and their container are always hidden.
            binding.btnReserve.visibility = View.GONE
            binding.btnRequestViewing.visibility = View.GONE
            binding.actionsContainer.visibility = View.GONE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching here, before onCreate and onViewCreated, gives the presenter its view before
        // setUnit and onViewStarted are called.
        presenter.onViewAttached(this)
    }

    override fun onResume() {
        super.onResume()
        // MapView does not follow the fragment lifecycle by itself, so resume, pause, destroy and
        // low memory are each passed on explicitly.
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapView.onDestroy()
        // Pairs with onViewStarted in onViewCreated, so the presenter starts and stops with the
        // view rather than with the fragment.
        presenter.onViewStopped()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun setSliderImages(images: List<MediaSliderItem>) {
        // An empty list hides the slider and sets no click handler.
        if (images.isEmpty()) {
            binding.imagesSliderView.visibility = View.GONE
            return
        }
        binding.imagesSliderView.visibility = View.VISIBLE
        // Tapping image n opens the zoomable carousel at n with this fragment as its callback, and
        // the carousel's scroll position comes back through onScrolledToPosition.
        binding.imagesSliderView.setImages(images) { position ->
            val instance =
                ZoomableCarouselFragment.newInstance(unit.name, images, position, this)
            replaceFragment(instance)
        }
    }

    override fun setUnitInfoContent(unitContent: TitleWithActionsViewContent) {
        binding.unitInfo.setContent(unitContent)
    }

    override fun setBuildingInfoContent(buildingContent: TitleWithActionsViewContent?) {
        // Coordinates equal to exactly 0 count as missing: latitude 0 with longitude 5 hides the
        // building info and the map, just as a null building or null content does.
        if (buildingContent != null && unit.building != null && unit.building!!.latitude != 0f && unit.building!!.longitude != 0f) {
            binding.buildingInfo.setContent(buildingContent)
            // Set up the map with a marker on the building after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                // Errors thrown while the delayed block runs, such as requireActivity failing
                // because the fragment was detached within the 800 ms, are printed and swallowed,
                // so the map simply stays empty.
                try {
                    // This call is in addition to the one in onResume, so the map is resumed even
                    // if onResume already ran before the delayed block.
                    binding.mapView.onResume()
                    MapsInitializer.initialize(requireActivity())
                    // The map arrives asynchronously; the marker is placed on the building's
                    // coordinates with its name as the title, its info window is opened, and the
                    // camera jumps there at zoom level 13.
                    binding.mapView.getMapAsync { googleMap: GoogleMap ->
                        val location = LatLng(
                            unit.building!!.latitude.toDouble(),
                            unit.building!!.longitude.toDouble()
                        )
                        val mapMarker = googleMap.addMarker(
                            MarkerOptions()
                                .position(location)
                                .title(unit.building!!.name))
                        mapMarker!!.showInfoWindow()
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 13f))
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }, 800)
        } else {
            // Both the info block and the map container are hidden, so no empty map is left on
            // screen.
            binding.buildingInfo.visibility = View.GONE
            binding.locationContainer.visibility = View.GONE
        }
    }

    override fun setAttachmentsList(
        attachmentsList: List<Attachment>,
        attachmentsContent: TitleWithActionsViewContent
    ) {
        if (attachmentsList.isEmpty()) {
            binding.attachmentsContainer.visibility = View.GONE
        } else {
            // Only the action id "ACTION_OPEN_ATTACHMENTS", compared without regard to case, opens
            // the full attachment list; other action ids do nothing.
            binding.attachmentsContainer.setContent(attachmentsContent) { actionId: String ->
                if (actionId.equals(
                        "ACTION_OPEN_ATTACHMENTS",
                        ignoreCase = true
                    )
                ) {
                    val fragment =
                        DisplayAttachmentsFragment.newInstance(attachmentsList)
                    replaceFragment(fragment)
                }
            }
            binding.attachmentsContainer.visibility = View.VISIBLE
        }
    }

    override fun setAddress(address: String?) {
        // TextUtils.isEmpty is true for both null and "", so either one hides the address line.
        if (TextUtils.isEmpty(address)) {
            binding.buildingAddress.visibility = View.GONE
        } else {
            binding.buildingAddress.visibility = View.VISIBLE
            binding.buildingAddress.text = address
        }
    }

    override fun setPricingContent(pricingContent: TitleWithActionsViewContent?) {
        // Null content hides the pricing section; any non-null content is shown as given.
        if (pricingContent != null) {
            binding.pricingContainer.setContent(pricingContent)
            binding.pricingContainer.visibility = View.VISIBLE
        } else {
            binding.pricingContainer.visibility = View.GONE
        }
    }

    override fun onScrolledToPosition(position: Int) {
        // Called by the zoomable carousel so the slider behind it ends on the same image the user
        // last viewed.
        binding.imagesSliderView.scrollToPosition(position)
    }


    companion object {
        @JvmStatic
        fun newInstance(userUnit: UserUnit, unitMode: UNIT_MODE): UnitBuildingFragment {
            val fragment = UnitBuildingFragment()
            val args = Bundle()
            args.putParcelable("ARG_USER_UNIT", userUnit)
            args.putString("ARG_UNIT", unitMode.name)
            fragment.arguments = args
            return fragment
        }
    }
}
