/*
 * Builds a fragment from a title and a list of attachments packed into its arguments, then on view
 * creation reads them back, sets the toolbar and either shows an empty message or hands the list
 * to the attachments view. The fragment passes itself as the DownloadingInterface, so the
 * attachments view's downloading and doneDownloading calls show and hide the loader. The binding
 * exists only between onCreateView and onDestroyView, and both callbacks use null-safe calls, so a
 * call arriving after the view is gone changes nothing.
 */
package mobi.ixtevan.raylibrary.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.util.ArrayList
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentDisplayAttachmentsBinding
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment
import mobi.ixtevan.raylibrary.utils.DownloadingInterface
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Lists attachments (a lease's contract and files, a unit's documents); tapping one downloads and
 * opens it, with a loader while it downloads.
 */
class DisplayAttachmentsFragment : Fragment(), DownloadingInterface {

    /**
     * Non-null only while the view exists; onDestroyView clears it so the fragment stops
     * referencing the old view hierarchy.
     */
    private var _binding: FragmentDisplayAttachmentsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDisplayAttachmentsBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        // A null or missing title falls back to the generic attachments string.
        val title = arguments?.getString(ARG_TITLE) ?: getString(R.string.attachments)
        binding.toolbar.setupHeader(requireActivity(), ToolbarConfig(title, RayToolbar.Type.SUB, true))

        // orEmpty turns missing arguments into an empty list, which then takes the empty-message
        // branch below.
        val attachments = arguments?.getParcelableArrayList<Attachment>(ARG_ATTACHMENTS).orEmpty()
        // The loader starts hidden; only downloading() shows it.
        binding.loader.visibility = View.GONE
        if (attachments.isEmpty()) {
            binding.attachmentsView.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.emptyText.visibility = View.GONE
            binding.attachmentsView.visibility = View.VISIBLE
            // Passes this fragment as the DownloadingInterface that drives the loader.
            binding.attachmentsView.setAttachments(requireActivity(), attachments, false, this)
        }
    }

    override fun downloading() {
        _binding?.loader?.visibility = View.VISIBLE
    }

    override fun doneDownloading() {
        _binding?.loader?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_ATTACHMENTS = "arg_attachments"

        @JvmStatic
        fun newInstance(attachments: List<Attachment>?): DisplayAttachmentsFragment =
            newInstance(null, attachments)

        @JvmStatic
        fun newInstance(title: String?, attachments: List<Attachment>?): DisplayAttachmentsFragment =
            DisplayAttachmentsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    // The Bundle takes an ArrayList, hence the copy; a null list is stored as
                    // empty, so onViewCreated always finds a list under this key.
                    putParcelableArrayList(ARG_ATTACHMENTS, ArrayList(attachments.orEmpty()))
                }
            }
    }
}
