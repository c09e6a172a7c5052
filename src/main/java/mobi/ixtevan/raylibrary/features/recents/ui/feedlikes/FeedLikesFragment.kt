/*
 * Screen that lists the likes of one feed, with swipe-to-refresh and scroll-to-top on back.
 * newInstance puts the feed id in the arguments, onViewCreated reads it, and the presenter reads
 * it through getFeedId. The presenter is attached in onAttach, started in onViewCreated and again
 * on each swipe refresh, and stopped in onDestroyView. When the adapter reports that the loader
 * row is shown, the fragment passes this to the presenter.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.feedlikes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.databinding.FragmentPaginationListBinding
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class FeedLikesFragment : Hilt_FeedLikesFragment(), FeedLikesAdapter.Callback {
    private var _binding: FragmentPaginationListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the getter throws outside that window.
     */
    private val binding
        get() = _binding!!

    /**
     * One adapter per fragment instance; it outlives view recreation and is attached to each new
     * recycler in onViewCreated.
     */
    private val adapter = FeedLikesAdapter(this)

    @Inject
    lateinit var presenter: FeedLikesContract.Presenter

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(R.string.likes, RayToolbar.Type.MAIN, false, true)
    }

    /**
     * -1 means no feed id was given.
     */
    private var feedId: Int = -1

    companion object {
        private const val ARG_FEED_ID = "ARG_FEED_ID"

        fun newInstance(feedId: Int): FeedLikesFragment {
            val feedLikesBundle = Bundle()
            // The id goes into the arguments bundle, which the framework restores when it
            // recreates the fragment.
            feedLikesBundle.putInt(ARG_FEED_ID, feedId)
            val feedLikesFragment = FeedLikesFragment()
            feedLikesFragment.arguments = feedLikesBundle

            return feedLikesFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPaginationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments and a missing key both give -1.
        feedId = arguments?.getInt(ARG_FEED_ID, -1) ?: -1

        binding.recycler.adapter = adapter
        binding.recycler.setHasFixedSize(true)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The swipe spinner is stopped at once; a restart calls setContentLoading on the view,
            // which shows the recycler's own loading state.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter.onViewStarted()
        }
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view is handed over at attach time, so it is set before onViewStarted uses it in
        // onViewCreated.
        presenter.onViewAttached(this)
    }

    override fun consumeBackPress(): Boolean {
        // canScrollVertically(-1) is true when the list is not at its top. In that case the first
        // back press scrolls up and is consumed, and a later one at the top returns false. With no
        // view, it also returns false.
        if (_binding?.recycler?.canScrollVertically(-1) == true) {
            onScrollToTop()
            return true
        }

        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null

        // Clearing pending requests here stops their results from reaching a view that no longer
        // exists.
        presenter.onViewStopped()
    }

    override fun onScrollToTop() {
        super.onScrollToTop()
        _binding?.recycler?.smoothScrollToPosition(0)
    }

    override fun getFeedId(): Int {
        return feedId
    }

    override fun getRecycler(): RecyclerWithLoaderView {
        return binding.recycler
    }

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }
}
