/*
 * Builds a fragment whose arguments carry a title and an HTML string. On view creation it sets a
 * sub toolbar with that title and then either shows an empty message or injects the HTML into the
 * web view. The binding lives from onCreateView to onDestroyView only.
 */
package mobi.ixtevan.raylibrary.common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mobi.ixtevan.raylibrary.databinding.FragmentDisplayHtmlTextBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.webview.injectHtmlTextToWebView
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Shows an HTML text (e.g. a lease's terms and conditions) under a titled toolbar.
 */
class DisplayHtmlTextFragment : Fragment() {

    private var _binding: FragmentDisplayHtmlTextBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDisplayHtmlTextBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = _binding ?: return
        // A missing title gives an empty toolbar title rather than a default string.
        binding.toolbar.setupHeader(
            requireActivity(),
            ToolbarConfig(arguments?.getString(ARG_TITLE) ?: "", RayToolbar.Type.SUB, true)
        )
        val html = arguments?.getString(ARG_HTML)
        // Both null and an empty string count as no content and show the empty text instead of a
        // blank web view.
        if (html.isNullOrEmpty()) {
            binding.htmlWebView.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.emptyText.visibility = View.GONE
            binding.htmlWebView.visibility = View.VISIBLE
            // html is smart-cast to non-null here because isNullOrEmpty returned false.
            injectHtmlTextToWebView(requireActivity(), binding.htmlWebView, html)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_HTML = "arg_html"

        @JvmStatic
        fun newInstance(title: String?, html: String?): DisplayHtmlTextFragment =
            DisplayHtmlTextFragment().apply {
                // Nulls are stored as given; onViewCreated handles a null title and a null HTML
                // string.
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_HTML, html)
                }
            }
    }
}
