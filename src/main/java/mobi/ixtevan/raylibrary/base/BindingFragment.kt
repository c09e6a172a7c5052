/*
 * Connects the view model's loader flag to the host activity once the view exists.
 */
package mobi.ixtevan.raylibrary.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel

/**
 * Base of data-bound fragments: on top of BaseFragment it shows the host's overlay loader while
 * the view model asks for it (showLoadingOverlay).
 */
abstract class BindingFragment<VM : ViewModel> : BaseFragment<VM>() {

    /**
     * Observing with viewLifecycleOwner ends updates when the view is destroyed, so a recreated
     * view subscribes afresh.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as? BaseViewModel)?.showLoadingOverlay?.observe(viewLifecycleOwner) { show ->
            val host = activity as? BaseActivity ?: return@observe
            // Null counts as hide. A host that is not a BaseActivity shows nothing.
            if (show == true) host.showLoader() else host.hideLoader()
        }
    }
}
