/*
 * Lists form submissions in a paged, pull-to-refresh list and opens a submission's details when
 * one is tapped. The feature, title and received flag are read from the fragment arguments in
 * onCreate and are used for every load. Each refresh hands them to SubmissionsViewModel, which
 * resets to page 1. The adapter's end-of-list callback asks the view model for further pages. The
 * view model's submissions LiveData is observed and fed back into the adapter, so the list always
 * shows the pages loaded so far.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.my_submissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentMySubmissionsBinding
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission
import mobi.ixtevan.raylibrary.features.forms.ui.FormsArgs
import mobi.ixtevan.raylibrary.features.forms.ui.details.FormDetailsFragment
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The user's requests: their submissions of a forms feature (all forms features without one),
 * or the submissions sent to them when ARG_RECEIVED is set. A request opens its details.
 */
@AndroidEntryPoint
class AllSubmissionsFragment : Hilt_AllSubmissionsFragment<SubmissionsViewModel>() {

    /**
     * Scoped to this fragment; the factory comes from the Hilt base class's
     * getDefaultViewModelProviderFactory, which is how the injected repository reaches the view
     * model.
     */
    override val viewModel: SubmissionsViewModel by viewModels()

    private var _binding: FragmentMySubmissionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is cleared in
     * onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private var feature: Feature? = null
    private var received = false
    private var title: String? = null

    /**
     * Created once per fragment instance, so it outlives view recreation and is simply reattached
     * in onViewCreated. The second callback fires when the last row is bound; the view model's
     * isLoading and hasMore checks keep that from requesting duplicate pages.
     */
    private val adapter = SubmissionsAdapter({ openSubmission(it) }, { viewModel.loadNextPage() })

    companion object {
        private const val ARG_TITLE = "arg_title"

        @JvmStatic
        fun newInstance(feature: Feature?, title: String?, received: Boolean): AllSubmissionsFragment {
            return AllSubmissionsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(FormsArgs.ARG_FEATURE, feature)
                    putString(ARG_TITLE, title)
                    putBoolean(FormsArgs.ARG_RECEIVED, received)
                }
            }
        }
    }

    override fun toolbarConfig(): ToolbarConfig {
        // An empty title falls back to the feature's display name. For example, title "" with a
        // feature named "Repairs" gives a sub toolbar titled "Repairs". With no title and no
        // feature, the main toolbar with the requests string is used instead.
        val title = title?.takeIf { it.isNotEmpty() } ?: feature?.displayName
        return if (title != null) ToolbarConfig(title, RayToolbar.Type.SUB, arguments != null)
        else ToolbarConfig(R.string.requests, RayToolbar.Type.MAIN, "all_requests")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feature = FormsArgs.feature(arguments)
        // Missing arguments, or a missing key, mean the user's own submissions.
        received = arguments?.getBoolean(FormsArgs.ARG_RECEIVED, false) ?: false
        title = arguments?.getString(ARG_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMySubmissionsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submissionsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.submissionsRecycler.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe indicator is cleared at once; the view model's showLoading reports the
            // actual first-page load.
            binding.swipeRefreshLayout.isRefreshing = false
            refresh()
        }
        // A null value is shown as an empty list rather than leaving stale rows on screen.
        viewModel.submissions.observe(viewLifecycleOwner) { adapter.setItems(it ?: emptyList()) }
        refresh()
    }

    override fun onScreenSelectedFromBottomTabs() {
        super.onScreenSelectedFromBottomTabs()
        // Reselecting the tab before the view exists is ignored, since onViewCreated refreshes
        // anyway.
        if (_binding != null) refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun refresh() {
        // Always the non-admin listing; the same feature id and received flag are resent so paging
        // stays on the same query.
        viewModel.refresh(feature?.id, received, false)
    }

    private fun openSubmission(submission: FormSubmission) {
        // Without a feature, the details screen takes its title from the submission's form title
        // and its feature id from the submission's own featureId, converted to a string.
        FragmentContainerActivity.openFragment(
            requireContext(),
            FormDetailsFragment.newInstance(
                submission.id,
                feature?.displayName ?: submission.formTitle,
                feature?.id ?: submission.featureId?.toString(),
                feature?.displayName,
                received
            )
        )
    }
}
