/*
 * Shows marketplace units in a paged recycler and forwards scroll and search events to the
 * injected presenter. A tapped unit is passed, in MARKETPLACE mode, to
 * FragmentContainerActivity.openFragment. The presenter is attached in onAttach, started in
 * onViewCreated once the recycler has its adapter, and stopped in onDestroyView; it reaches the
 * list through getRecycler. The my-requests button hands a new MarketplaceRequestsFragment to
 * replaceFragment.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.databinding.FragmentMarketplaceBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits.LandlordUnitsAdapter
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.myrequests.MarketplaceRequestsFragment
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UNIT_MODE
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Units offered for rent: a searchable, paged list; a unit opens in marketplace mode, where
 * viewing and booking can be requested. "My requests" lists the requests already sent.
 */
@AndroidEntryPoint
class MarketplaceFragment : Hilt_MarketplaceFragment(), LandlordUnitsAdapter.Callback, SearchBar.Callback {

    /**
     * Holds a value only between onCreateView and onDestroyView; the !! in binding throws if
     * anything reads it outside that span, such as a presenter callback that arrives after the
     * view is gone.
     */
    private var _binding: FragmentMarketplaceBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: MarketplaceContract.Presenter

    /**
     * Created once per fragment instance, not per view, so the same adapter is set on every
     * recycler the fragment inflates.
     */
    private val adapter = LandlordUnitsAdapter(this)

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.a7_marketplace), RayToolbar.Type.MAIN, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMarketplaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.setAdapter(adapter)
        // Tells RecyclerView that its own size does not depend on the adapter's contents, which
        // saves a layout pass on each item change.
        binding.recycler.setHasFixedSize(true)
        // Registers this fragment as the search callback, so typed text arrives in onSearchForText
        // and a cleared search arrives in onSearchCleared.
        binding.toolbar.setupSearchAsPrimaryButton(this, false, null)
        binding.myRequestsButton.setOnClickListener {
            replaceFragment(MarketplaceRequestsFragment())
        }
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is stopped before the binding is dropped, which cancels pending page
        // requests, so none of their callbacks reach getRecycler after binding is null.
        presenter.onViewStopped()
        _binding = null
    }

    override fun getRecycler(): RecyclerWithLoaderView = binding.recycler

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

    override fun onUnitClicked(unit: MarketplaceUnit) {
        FragmentContainerActivity.openFragment(
            requireContext(),
            UnitBuildingFragment.newInstance(unit, UNIT_MODE.MARKETPLACE)
        )
    }

    override fun onSearchForText(searchString: String) {
        presenter.onSearchForText(searchString)
    }

    override fun onSearchCleared() {
        presenter.onSearchCleared()
    }
}
