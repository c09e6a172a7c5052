/*
 * Screen that shows the paged list of redeemed gifts. The presenter receives this view in
 * onAttach, starts loading in onViewCreated once the adapter is in place, and stops in
 * onDestroyView. Both the adapter's loader row and the base class's scroll callback forward to the
 * presenter's onScrolledToBottom.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.databinding.FragmentRedeemedGiftsBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * History of the gifts the user redeemed with referral points.
 */
@AndroidEntryPoint
class RedeemedGiftsFragment : Hilt_RedeemedGiftsFragment() {

    private var _binding: FragmentRedeemedGiftsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: RedeemedGiftsContract.Presenter

    /**
     * The lambda reads presenter only when a loader row binds, which happens after injection has
     * set it.
     */
    private val adapter = RedeemedGiftsAdapter { presenter.onScrolledToBottom() }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.history), RayToolbar.Type.SUB, true)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRedeemedGiftsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.setAdapter(adapter)
        // Called after the adapter is attached, so the first page has a list to land in.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach comes before onViewCreated, so the presenter has its view before onViewStarted
        // uses it.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending requests before the binding is cleared, so replies do not reach a dropped
        // view.
        presenter.onViewStopped()
        _binding = null
    }

    override fun getRecycler(): RecyclerWithLoaderView = binding.recycler

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }
}
