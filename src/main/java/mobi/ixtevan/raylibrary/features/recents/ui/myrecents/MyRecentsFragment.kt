/*
 * Shows the user's own recents, already sorted by the presenter, in a SortedRecentsAdapter, with
 * no paging. The presenter is attached in onAttach, started in onViewCreated and stopped in
 * onDestroyView. Each onResume asks it to refresh the last opened recent. The presenter reports
 * the loading, error and data states back through the three View methods, and tapping a row opens
 * that recent.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentMyRecentsBinding
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import mobi.ixtevan.raylibrary.features.recents.ui.SortedRecentsAdapter
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class MyRecentsFragment : Hilt_MyRecentsFragment(), MyRecentsContract.View, SortedRecentsAdapter.Callback {
    private var _binding: FragmentMyRecentsBinding? = null
    private val binding
        get() = _binding!!

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.my_activity), RayToolbar.Type.MAIN, true)
    }

    @Inject
    lateinit var presenter: MyRecentsContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyRecentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for each view; setRecents relies on this adapter type in its cast.
        binding.recycler.adapter = SortedRecentsAdapter(this)
        binding.recycler.setHasFixedSize(true)

        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The presenter is stopped while the binding still exists, and only then is the binding
        // cleared.
        presenter.onViewStopped()
        _binding = null
    }

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setErrorMsg(@StringRes errorMessage: Int) {
        // If the fragment is detached, context is null and setError receives null.
        binding.recycler.setError(context?.getString(errorMessage))
    }

    /**
     * The list arrives already sorted and typed as Any, so it may hold more than Recent objects.
     */
    override fun setRecents(sortedDataSet: ArrayList<Any>) {
        (binding.recycler.adapter as SortedRecentsAdapter).setList(sortedDataSet)
        binding.recycler.setLoadingComplete(false)
    }

    override fun onRecentClicked(recent: Recent) {
        RecentsUtils.openRecent(activity, recent)
    }

    override fun onResume() {
        // onResume also runs each time this screen returns to the foreground, so the refresh
        // repeats on every return.
        super.onResume()
        // This will fetch last opened recent;
        presenter.updateLastOpenedRecent()
    }

    override fun onScrolledToBottom() {
        // No paging
    }
}
