/*
 * Shows the my-documents layout with a documents title in the toolbar. It only inflates the view
 * binding and drops it when the view is destroyed.
 */
package mobi.ixtevan.raylibrary.features.my_documents.my_documents_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentMyDocumentsBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The user's documents (tab or home tile).
 */
class MyDocumentsFragment : BaseFragment() {

    private var _binding: FragmentMyDocumentsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * A back button only when opened on its own (not as a bottom tab).
     */
    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.documents), RayToolbar.Type.MAIN, activity is FragmentContainerActivity)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMyDocumentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected while the fragment stays
        // alive, for example on the back stack.
        _binding = null
    }
}
