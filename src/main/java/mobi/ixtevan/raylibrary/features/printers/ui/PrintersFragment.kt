/*
 * Inflates its data-bound layout in onCreateView and drops the binding in onDestroyView, so
 * binding is usable only between those two calls. The toolbar comes from toolbarConfig.
 */
package mobi.ixtevan.raylibrary.features.printers.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentPrintersBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Printers and pending print jobs (tab or home tile).
 */
class PrintersFragment : BaseFragment() {

    private var _binding: FragmentPrintersBinding? = null
    /**
     * Reading this while no view exists throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * A back button only when opened on its own (not as a bottom tab).
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.printers), RayToolbar.Type.MAIN, activity is FragmentContainerActivity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPrintersBinding.inflate(inflater, container, false)
        // LiveData in the layout follows the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, and clearing the binding lets the
        // old views be freed.
        _binding = null
    }
}
