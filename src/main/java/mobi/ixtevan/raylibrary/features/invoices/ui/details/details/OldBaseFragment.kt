/*
 * Common base for invoice pages. It ties a subclass's view model to two pieces of screen plumbing.
 * After the view is created, it sets up a RayToolbar found under R.id.toolbar from
 * toolbarConfig(). From onCreate, it turns the view model's toast messages into long toasts.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui.details.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Older base of the invoice pages: a view model and an optional toolbar config. Pages shown inside
 * another screen's pager have no toolbar and return null. Toast messages of the view model are
 * shown while the page is started.
 */
abstract class OldBaseFragment<VM : ViewModel> : Fragment() {

    abstract val viewModel: VM

    open fun toolbarConfig(): ToolbarConfig? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing view, or one that isn't a RayToolbar, yields null from the as? cast, so those
        // layouts return before any header setup.
        val toolbar = view.findViewById<View>(R.id.toolbar) as? RayToolbar ?: return
        toolbar.setupHeader(requireActivity(), toolbarConfig())
    }

    /**
     * The fragment itself is the owner, so messages arrive while it is started. A view model that
     * isn't a BaseViewModel gets no observer, and a null message shows nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel as? BaseViewModel)?.showToast?.observe(this) { message ->
            message?.let { android.widget.Toast.makeText(requireContext(), it, android.widget.Toast.LENGTH_LONG).show() }
        }
    }
}
