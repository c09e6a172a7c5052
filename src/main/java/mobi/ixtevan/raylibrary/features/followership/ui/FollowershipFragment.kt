/*
 * Hosts one followership list screen, in followee or following mode chosen by a fragment argument,
 * and connects an injected presenter to a FollowershipAdapter. The presenter is attached in
 * onAttach, told the mode in onCreate, started in onViewCreated and stopped in onDestroyView, and
 * it pushes data and loading state back through the contract methods here. Paging,
 * pull-to-refresh, search text and confirmed row actions flow from the view to the presenter.
 * Shared FollowershipEvents drop rows or reload the list while the view exists, and all their
 * subscriptions sit in one CompositeDisposable.
 */
package mobi.ixtevan.raylibrary.features.followership.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.databinding.FragmentFollowershipBinding
import mobi.ixtevan.raylibrary.features.followership.model.Followership
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class FollowershipFragment : Hilt_FollowershipFragment(), FollowershipContract.View, SearchBar.Callback {

    private lateinit var _binding: FragmentFollowershipBinding

    /**
     * Defaults to false, meaning the following list, unless the argument set by openFolloweeMode
     * says otherwise.
     */
    private var isFolloweeMode = false

    @Inject
    lateinit var presenter:FollowershipContract.Presenter

    private val disposable = CompositeDisposable()
    /**
     * Created with the fragment and kept across view recreation, so its rows and mode outlive
     * onDestroyView; only the recycler is rebuilt.
     */
    private val adapter = FollowershipAdapter(this)

    /**
     * Picks the title from isFolloweeMode, so the title is only correct once onCreate has read the
     * arguments.
     */
    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(if (isFolloweeMode) R.string.followers else R.string.following,
                RayToolbar.Type.MAIN, false, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Adapter and presenter both need the mode before the first load in onViewCreated; the
        // presenter is only told in followee mode and otherwise keeps its own default.
        arguments?.let {
            isFolloweeMode = requireArguments().getBoolean(ARG_IS_FOLLOWEE_MODE, false)
            adapter.setFolloweeMode(isFolloweeMode)
        }

        if (isFolloweeMode) {
            presenter.setFolloweeMode()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentFollowershipBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding.recycler.layoutManager = LinearLayoutManager(context)
        _binding.recycler.adapter = adapter

        // Load the next page once the list can no longer scroll down. The listener belongs to the
        // scroll view, so it goes away with the view.
        _binding.scrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            if (!_binding.scrollview.canScrollVertically(1)) {
                // Fires on every scroll change while at the bottom, so this can be called several
                // times for one page.
                presenter.onScrolledToBottom()
            }
        })

        // Hides the swipe spinner straight away and reruns the initial load.
        _binding.swipeRefreshLayout.setOnRefreshListener {
            _binding.swipeRefreshLayout.isRefreshing = false
            presenter.onViewStarted()
        }

        // Ids from these two events remove the matching row whatever the current mode is.
        disposable.add(FollowershipEvents.onFollowerRemoved.subscribe { adapter.deleteFollowershipFromList(it) })
        disposable.add(FollowershipEvents.onUnfollowUser.subscribe { adapter.deleteFollowershipFromList(it) })
        // A follow adds no row here; instead the presenter is asked to refresh and then to load
        // the list again.
        disposable.add(FollowershipEvents.onFollowUser.subscribe {
            presenter.refreshFollowership()
            presenter.onViewStarted()
        })

        // Initial load, run on every view creation, including when the view is rebuilt from the
        // back stack.
        presenter.onViewStarted()

        toolbar.setupSearchAsPrimaryButton(this)
    }

    /**
     * super.onAttach is where Hilt injects presenter, so it must run before presenter is used;
     * onAttach also precedes onCreate, so the view is attached before setFolloweeMode.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable for the subscriptions added on the
        // next onViewCreated.
        disposable.clear()
        presenter.onViewStopped()
    }

    override fun setFollowershipList(followerships: List<Followership>, hasMore: Boolean) {
        adapter.setList(followerships, hasMore)
    }

    override fun addToFollowershipList(followerships: List<Followership>, hasMore: Boolean) {
        adapter.addToList(followerships, hasMore)
    }

    /**
     * Hides the list and both empty layouts while loading; setLoaderComplete brings back only the
     * list, and an empty layout appears only through emptyFollowershipState.
     */
    override fun showLoader() {
        _binding.followershipLoader.setVisible()
        _binding.recycler.setGone()
        _binding.noFolloweesLayout.setGone()
        _binding.noFollowersLayout.setGone()
    }

    override fun setLoaderComplete() {
        _binding.followershipLoader.setGone()
        _binding.recycler.setVisible()
    }

    /**
     * Only makes the layout for the current mode visible; the list stays as it is, and showLoader
     * hides the layout again.
     */
    override fun emptyFollowershipState() {
        if (isFolloweeMode) {
            _binding.noFolloweesLayout.setVisible()
        } else {
            _binding.noFollowersLayout.setVisible()
        }
    }

    override fun onRemoveFollowee(userId: Int) {
        presenter.removeFollowee(userId)
    }

    override fun onUnfollow(userId: Int) {
        presenter.unfollowUser(userId)
    }

    override fun onSearchForText(searchString: String) {
        presenter.setSearchQuery(searchString)
    }

    override fun onSearchCleared() {
        presenter.setSearchQuery("")
    }

    companion object {
        private const val ARG_IS_FOLLOWEE_MODE = "arg_is_folllowee_mode"

        @JvmStatic
        fun openFolloweeMode(): FollowershipFragment {
            return FollowershipFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_IS_FOLLOWEE_MODE, true) }
            }
        }
    }
}
