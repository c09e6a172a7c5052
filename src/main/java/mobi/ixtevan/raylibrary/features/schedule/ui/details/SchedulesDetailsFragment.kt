/*
 * Shows one schedule in a data-binding layout tied to the view lifecycle. The companion stores the
 * schedule code in the fragment arguments and can host the screen in FragmentContainerActivity.
 * When hosted that way, toolbarConfig adds a back arrow.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentScheduleDetailsBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * One schedule, opened from its notification by its code.
 */
class SchedulesDetailsFragment : BaseFragment() {

    private var _binding: FragmentScheduleDetailsBinding? = null
    private val binding get() = _binding!!

    /**
     * A back button only when opened on its own (not as a bottom tab).
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.my_schedule), RayToolbar.Type.MAIN, activity is FragmentContainerActivity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentScheduleDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the schedule code.
         */
        private const val ARG_ID = "ARG_SCHEDULE_CODE"

        @JvmStatic
        fun newInstance(id: String) = SchedulesDetailsFragment().apply {
            // Puts the code in the arguments rather than a field, so the system keeps it when it
            // recreates the fragment.
            arguments = Bundle().apply { putString(ARG_ID, id) }
        }

        /**
         * Opens the screen on its own, e.g. from a notification.
         */
        @JvmStatic
        fun openScheduleDetails(context: android.content.Context, id: String) {
            // Hosting in FragmentContainerActivity makes the activity check in toolbarConfig true,
            // so the screen gets its back arrow.
            FragmentContainerActivity.openFragment(context, newInstance(id))
        }
    }
}
