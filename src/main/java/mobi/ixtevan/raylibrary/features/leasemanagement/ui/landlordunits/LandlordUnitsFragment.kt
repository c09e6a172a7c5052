/*
 * Screen listing the landlord's units in a paginated recycler with tabs, while an injected
 * presenter does the loading. In onAttach the fragment hands itself to the presenter. In
 * onViewCreated it sets the adapter and the tab listener and then starts the presenter.
 * onDestroyView stops the presenter and drops the binding. Adapter events are forwarded, so a
 * bottom scroll goes to the presenter and a unit tap opens UnitBuildingFragment in landlord mode.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.databinding.FragmentLandlordUnitsBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UserUnit
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UNIT_MODE
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LandlordUnitsFragment: Hilt_LandlordUnitsFragment(), LandlordUnitsAdapter.Callback {


    private var _binding: FragmentLandlordUnitsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    @Inject lateinit var presenter: LandlordUnitsContract.Presenter

    /**
     * Built with the fragment, so one adapter and its data set are reused when the view is
     * recreated.
     */
    private val adapter: LandlordUnitsAdapter = LandlordUnitsAdapter(this)

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.units), RayToolbar.Type.SUB, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentLandlordUnitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.setAdapter(adapter)
        binding.recycler.setHasFixedSize(true)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position 1 requests units with an active lease and any other position
                // requests units without one, so tab 0 gives false.
                presenter.onTabSelected(tab.position == 1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        // Runs after the adapter is set, and after onAttach has given the presenter this view, so
        // the first load can reach the recycler.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach comes before onCreateView, so the presenter holds the view before onViewStarted
        // is called.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pending loads are cancelled before the binding is released.
        presenter.onViewStopped()
        _binding = null
    }

    /**
     * Reads the binding, so it works only while the view exists.
     */
    override fun getRecycler(): RecyclerWithLoaderView = binding.recycler

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

    override fun onUnitClicked(unit: MarketplaceUnit) {
        // The clicked unit must be a UserUnit; the cast throws for any other MarketplaceUnit.
        FragmentContainerActivity.openFragment(requireContext(), UnitBuildingFragment.newInstance(unit as UserUnit ,UNIT_MODE.LANDLORD))
    }
}
