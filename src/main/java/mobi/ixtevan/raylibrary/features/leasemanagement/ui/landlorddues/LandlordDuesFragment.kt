/*
 * Shows a paged list of landlord dues split over two tabs, with an injected presenter deciding
 * what to show. The fragment registers itself with the presenter on attach and asks it to load
 * once the view exists. It forwards tab changes and bottom-of-list scrolls to the presenter. The
 * presenter calls back with loading, error, replace-list or append-list instructions, which go to
 * the recycler and its adapter. The binding exists only between onCreateView and onDestroyView,
 * and the presenter's pending requests are cleared at that same point.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlorddues

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentLandlordDuesBinding
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import mobi.ixtevan.raylibrary.features.recents.ui.SortedRecentsAdapter
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LandlordDuesFragment : Hilt_LandlordDuesFragment(),
        LandlordDuesContract.View,
        SortedRecentsAdapter.Callback {

    private var _binding: FragmentLandlordDuesBinding? = null
    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to each
     * new recycler in onViewCreated.
     */
    private val adapter = SortedRecentsAdapter(this)

    @Inject
    lateinit var presenter: LandlordDuesContract.Presenter

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    private val binding
        get() = _binding!!

    override fun toolbarConfig() = ToolbarConfig(
        getString(R.string.tenant_dues_and_payments),
        RayToolbar.Type.SUB,
        true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentLandlordDuesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.apply {
            adapter = this@LandlordDuesFragment.adapter
            setHasFixedSize(true)
        }

        binding.tabLayout.addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // Position 0 maps to 1 and any other position maps to 2, the presenter's
                        // outstanding and collected identifiers.
                        presenter.onTabSelected(if (tab.position == 0) 1 else 2)
                    }
                    override fun onTabReselected(tab: TabLayout.Tab) {}
                    override fun onTabUnselected(tab: TabLayout.Tab) {}
                }
            )

        // Runs after the adapter is attached, because the presenter immediately calls
        // setContentLoading on the recycler.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter's view is lateinit, so it must be set here before onViewStarted or any tab
        // callback reaches it.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing disposes in-flight requests before the binding is released, so their results
        // are not delivered to a dead view.
        presenter.onViewStopped()
        _binding = null
    }

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setError(errorMessage: Int) {
        binding.recycler.setError(getString(errorMessage))
    }

    override fun setDues(dues: List<Any>, hasMore: Boolean) {
        // An empty replacement shows the "no items" message and leaves the adapter's current
        // contents as they are.
        if (dues.isEmpty()) {
            binding.recycler.setError(getString(R.string.no_items_found))
            return
        }
        binding.recycler.setLoadingComplete(false)
        adapter.setList(dues, hasMore)
    }

    override fun addDues(dues: List<Any>, hasMore: Boolean) {
        // There is no empty check here; the presenter sends an empty list with hasMore false to
        // end paging after a failed later page.
        adapter.addToList(dues, hasMore)
    }

    override fun onRecentClicked(recent: Recent) {
        RecentsUtils.openRecent(activity, recent)
    }

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

}
