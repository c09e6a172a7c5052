/*
 * Visits list screen. The view model holds the selected tab and the loaded visits; this fragment
 * maps the toggle buttons to tabs and feeds observed visits into the adapter. It shows an
 * empty-state text when there are no visits. Subclasses override isAdmin to load the domain's
 * visits, which also hides the add-visit button.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentVisitManagementBinding
import mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.AddVisitFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The user's visits (gate passes) by tab: upcoming, pending and past. Opened as a tab, a home tile
 * or from an activity item; its add button opens a new visit.
 */
open class VisitManagementFragment : BaseFragment() {

    private var _binding: FragmentVisitManagementBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the fragment, so the selected tab outlives view recreation and is used to restore
     * the toggle.
     */
    private val viewModel: VisitManagementViewModel by viewModels()
    private val adapter = VisitsAdapter()

    /** An admin sees the visits of the whole domain. */
    protected open val isAdmin = false

    /**
     * A back button only when opened on its own (not as a bottom tab).
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.visitors), RayToolbar.Type.MAIN, activity is FragmentContainerActivity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVisitManagementBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.visitsRecycler.setAdapter(adapter)
        // Copied before any load, since selectTab reads isAdmin when it builds the request.
        viewModel.isAdmin = isAdmin
        binding.floatingActionButton.visibility = if (isAdmin) View.GONE else View.VISIBLE
        binding.floatingActionButton.setOnClickListener { FragmentContainerActivity.openFragment(requireContext(), AddVisitFragment()) }
        // The toggle is set before its listener is attached, so restoring the tab starts no load;
        // the call at the end loads once.
        binding.toggleButton.check(
            when (viewModel.selectedTab.value) {
                VisitManagementViewModel.VisitTab.PENDING -> R.id.pendingButton
                VisitManagementViewModel.VisitTab.PAST -> R.id.pastButton
                else -> R.id.upcomingButton
            }
        )
        binding.toggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            viewModel.selectTab(
                when (checkedId) {
                    R.id.pendingButton -> VisitManagementViewModel.VisitTab.PENDING
                    R.id.pastButton -> VisitManagementViewModel.VisitTab.PAST
                    else -> VisitManagementViewModel.VisitTab.UPCOMING
                }
            )
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once; reselecting the current tab empties the list and
            // reloads it.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.selectTab(viewModel.selectedTab.value ?: VisitManagementViewModel.VisitTab.UPCOMING)
        }
        viewModel.visits.observe(viewLifecycleOwner) { visits ->
            adapter.setVisits(visits)
            // An empty list shows the no-data text, including the empty list selectTab sets before
            // its request returns.
            binding.noDataText.visibility = if (visits.isEmpty()) View.VISIBLE else View.GONE
            binding.visitsRecycler.setLoadingComplete(false)
        }
        // Every view creation reloads the current tab, UPCOMING on first open.
        viewModel.selectTab(viewModel.selectedTab.value ?: VisitManagementViewModel.VisitTab.UPCOMING)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
