/*
 * Lists submissions for admins through SubmissionsViewModel, fetching further pages through the
 * adapter's load-more callback. The current choice is kept in selectedFeature. Every refresh,
 * whether on start, on swipe or after a new choice, reloads the list for that feature, or for all
 * features when none is chosen. Tapping a row opens AdminFormDetailsFragment with the chosen
 * feature or, failing that, the submission's own feature.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentAdminAllSubmissionsBinding
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsAdapter
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.SubmissionsViewModel
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Every submission of the domain's forms features, for admins; a choice on top narrows the list
 * to one forms feature, and a submission opens its admin details.
 */
@AndroidEntryPoint
class AdminAllSubmissionsFragment : Hilt_AdminAllSubmissionsFragment<SubmissionsViewModel>() {

    override val viewModel: SubmissionsViewModel by viewModels()

    private var _binding: FragmentAdminAllSubmissionsBinding? = null
    private val binding get() = _binding!!
    /**
     * Null means all forms features.
     */
    private var selectedFeature: Feature? = null

    /**
     * The first callback opens a tapped submission; the second asks the view model for the next
     * page.
     */
    private val adapter = SubmissionsAdapter({ openSubmission(it) }, { viewModel.loadNextPage() })

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(R.string.requests, RayToolbar.Type.MAIN, "admin_all_requests")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentAdminAllSubmissionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submissionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.submissionsRecycler.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once rather than left running while the reload
            // happens.
            binding.swipeRefreshLayout.isRefreshing = false
            refresh()
        }
        binding.selectFeatureText.setOnClickListener { selectFeature() }
        viewModel.submissions.observe(viewLifecycleOwner) { adapter.setItems(it ?: emptyList()) }
        showSelectedFeature()
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Read fresh from the active domain on each call; with no active domain the list is empty.
     */
    private fun formsFeatures(): List<Feature> =
        DomainManager.getActiveDomain()?.features?.values?.filter { it.family == "forms" }.orEmpty()

    private fun showSelectedFeature() {
        binding.selectFeatureText.text = selectedFeature?.displayName ?: getString(R.string.forms)
        // The chooser only appears when there is more than one forms feature to pick from.
        binding.selectFeatureText.visibility = if (formsFeatures().size > 1) View.VISIBLE else View.GONE
    }

    private fun selectFeature() {
        val features = formsFeatures()
        // Entry 0 is the all-features choice, so entry n maps to features[n - 1]. Example:
        // features [A, B] give [Forms, A, B], and picking 2 selects B. A feature without a display
        // name is listed by its name.
        val names = (listOf(getString(R.string.forms)) + features.map { it.displayName ?: it.name }).toTypedArray()
        AlertDialog.Builder(requireContext())
            .setItems(names) { _, which ->
                selectedFeature = if (which == 0) null else features[which - 1]
                showSelectedFeature()
                refresh()
            }
            .show()
    }

    private fun refresh() {
        viewModel.refresh(selectedFeature?.id, false, true)
    }

    private fun openSubmission(submission: FormSubmission) {
        // With all features chosen, the details screen gets the submission's own feature id as
        // key, its form title as name, and no plural name.
        FragmentContainerActivity.openFragment(
            requireContext(),
            AdminFormDetailsFragment.newAdminInstance(
                submission.id,
                selectedFeature?.id ?: submission.featureId?.toString(),
                selectedFeature?.displayName ?: submission.formTitle,
                selectedFeature?.displayName
            )
        )
    }
}
