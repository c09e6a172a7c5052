/*
 * Shows the locker access layout as a fragment with a toolbar titled from the locker string; its
 * view binding is set in onCreateView and dropped in onDestroyView.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.lockers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.LockerAccessFragmentBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Locker access (bottom tab).
 */
class LockerAccessFragment : BaseFragment() {

    private var _binding: LockerAccessFragmentBinding? = null
    /**
     * Throws a NullPointerException when read outside the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * A back button only when opened on its own (not as a bottom tab).
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.locker), RayToolbar.Type.MAIN, activity is FragmentContainerActivity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = LockerAccessFragmentBinding.inflate(inflater, container, false)
        // Ties layout LiveData updates to the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no destroyed views.
        _binding = null
    }
}
