/*
 * Loads one visit by the id in its arguments and shows it as plain text lines in the layout's
 * emptyText view. The lines are the code, the host, the formatted start-to-end range, then each
 * visitor and vehicle. newInstance stores the id, and openVisit opens the screen alone in
 * FragmentContainerActivity. VisitsAdapter calls openVisit when a card is tapped.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitsRepository
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentVisitDetailsBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * One visit of the user (its code, host, time window, visitors and vehicles), opened from its card or its notification.
 */
class VisitDetailsFragment : BaseFragment() {

    private var _binding: FragmentVisitDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * A back button only when opened on its own (not as a bottom tab).
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.visits), RayToolbar.Type.MAIN, activity is FragmentContainerActivity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVisitDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view's lifecycle scope cancels the load when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // A missing arguments bundle and a missing id both give -1, which is passed to the
            // repository as it is.
            val result = VisitsRepository(App.mContext).getVisit(arguments?.getInt(ARG_ID, -1) ?: -1)
            // Non-success results leave the layout as inflated; the binding check skips writing to
            // a view that is already gone.
            if (result !is Result.Success || _binding == null) return@launch
            val visit = result.data
            // listOfNotNull drops a null code or host, so with no host the lines are the code, the
            // range, then visitors and vehicles. The range line is always present.
            binding.emptyText.text = listOfNotNull(
                visit.code, visit.hostName,
                "${StringDateConverter.formatDateFromApi(visit.startTime)} - ${StringDateConverter.formatDateFromApi(visit.endTime)}"
            ).plus(visit.visitors.orEmpty()).plus(visit.vehicles.orEmpty()).joinToString("\n")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_ID = "ARG_VISIT_ID"

        @JvmStatic
        fun newInstance(id: Int) = VisitDetailsFragment().apply {
            arguments = Bundle().apply { putInt(ARG_ID, id) }
        }

        /**
         * Opens the screen on its own, e.g. from a notification.
         */
        @JvmStatic
        fun openVisit(context: android.content.Context, id: Int) {
            FragmentContainerActivity.openFragment(context, newInstance(id))
        }
    }
}
