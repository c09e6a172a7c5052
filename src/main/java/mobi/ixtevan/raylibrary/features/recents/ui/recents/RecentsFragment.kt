/*
 * Shows a scrolling posts feed, optionally topped by a recents list and a highlights carousel, in
 * one of several modes chosen by its arguments: plain, feed, single-user posts, my posts or
 * hashtag search. An injected presenter loads the data and pushes it back through the
 * RecentsContract.View methods, while feed-item actions from FeedPostView.CallBack are either
 * forwarded to the presenter or open other screens. The mode flags are read once in onCreate and
 * decide the toolbar, the visible sections and how refresh, back press and follow events behave.
 * The presenter is attached in onAttach and started at the end of onViewCreated, once every
 * listener and event subscription is in place; onDestroyView undoes this.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recents

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.io.Serializable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.ui.PostsSorter
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.databinding.FragmentRecentsBinding
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity
import mobi.ixtevan.raylibrary.features.feed.post_feed.PostFeedActivity
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipEvents
import mobi.ixtevan.raylibrary.features.followership.ui.FollowershipFragment
import mobi.ixtevan.raylibrary.features.home.ui.HomeHighlightsAdapter
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.news.ui.details.NewsDetailsFragment
import mobi.ixtevan.raylibrary.features.recents.model.Recent
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsfeed.FeedPostView
import mobi.ixtevan.raylibrary.features.recents.ui.customviews.recentsitem.RecentItemView
import mobi.ixtevan.raylibrary.features.recents.ui.feedlikes.FeedLikesFragment
import mobi.ixtevan.raylibrary.features.recents.ui.myrecents.MyRecentsFragment
import mobi.ixtevan.raylibrary.features.recents.ui.recentssearch.RecentsSearchFragment
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils
import mobi.ixtevan.raylibrary.`object`.Card
import mobi.ixtevan.raylibrary.utils.CirclePagerIndicatorDecoration
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.StringUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Open Hilt fragment that acts as the presenter's view, the feed adapter's item callback and the
 * sorter's callback all at once.
 */
@AndroidEntryPoint
open class RecentsFragment : Hilt_RecentsFragment(), RecentsContract.View, FeedPostView.CallBack,
    PostsSorter.Callback {
    /**
     * Hilt injects this during super.onAttach, which is why onAttach calls the presenter only
     * after super; consumeBackPress checks isInitialized before touching it.
     */
    @Inject lateinit var presenter: RecentsContract.Presenter
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, so code that can run late checks _binding first.
     */
    private var _binding: FragmentRecentsBinding? = null
    val binding get() = _binding!!
    /**
     * Created with the fragment, not the view, so it and its list outlive onDestroyView and are
     * reattached to the new RecyclerView on the next onViewCreated.
     */
    val feedAdapter = RecentsFeedAdapter(this, this)
    /**
     * Holds every event-bus subscription made in onViewCreated; it is cleared, not disposed, in
     * onDestroyView so it can accept new subscriptions when the view is recreated.
     */
    val disposable = CompositeDisposable()
    private val postsSorter = PostsSorter(this, this)
    /**
     * The mode flags below keep their defaults when the fragment has no arguments, which is the
     * plain recents-plus-feed screen.
     */
    private var isFeedMode = false
    var isUserPostsMode = false
    private var isMyUserPostsMode = false
    /**
     * True only when a bottom tab offers activity or feed and the screen is not showing one user's
     * posts; it decides whether See all opens a new container or is added here.
     */
    private var isScreenDisplayedInBottomTab = false
    /**
     * Defaults to true, but any argument bundle overwrites it; the hashtag factory never stores
     * the key, so that mode ends up with false.
     */
    private var hasBackButton = true
    private var isHashtagMode = false
    private var searchQuery = ""

    /**
     * Picks the toolbar title: a hashtag search with a query shows the query itself; feed or
     * user-posts mode, or a bottom tab with a feed feature, shows the feed title; otherwise the
     * activity title.
     */
    override fun toolbarConfig(): ToolbarConfig {
        if (isHashtagMode && searchQuery.isNotEmpty()) {
            return ToolbarConfig(searchQuery, RayToolbar.Type.SUB, hasBackButton)
        }

        return if (isFeedMode || isUserPostsMode || MainActivity.bottomTabsHandler.hasFeature(
                "feed"
            ) || MainActivity.bottomTabsHandler.hasFeature(
                "feed_with_highlights"
            )
        ) {
            ToolbarConfig(
                R.string.feed,
                RayToolbar.Type.SUB,
                isScreenDisplayedInBottomTab,
                hasBackButton
            )
        } else {
            ToolbarConfig(
                R.string.activity,
                RayToolbar.Type.SUB,
                isScreenDisplayedInBottomTab,
                hasBackButton
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isFeedMode = requireArguments().getBoolean(ARG_IS_FEED_MODE, false)
            isUserPostsMode = requireArguments().getBoolean(ARG_IS_SINGLE_USER_POSTS_MODE, false)
            isMyUserPostsMode = requireArguments().getBoolean(ARG_IS_MY_USER_POSTS_MODE, false)
            isHashtagMode = requireArguments().getBoolean(ARG_IS_HASHTAG_MODE, false)
            // Missing key falls back to an empty query, which turns off the hashtag title and the
            // query refresh.
            searchQuery = requireArguments().getString(ARG_HASHTAG, "")

            // The adapter learns about my-posts mode here, before any list reaches it.
            feedAdapter.setIsMyPostsMode(isMyUserPostsMode)
            isScreenDisplayedInBottomTab = isInBottomTab && !isUserPostsMode
            // Every factory stores its hasBackButton parameter under this key, and a missing key
            // reads as false.
            hasBackButton = requireArguments().getBoolean(ARG_IS_FROM_BOTTOM_TAB)
        }
    }

    /**
     * True if the bottom tabs offer any of the three features, whatever mode this fragment is in.
     */
    private val isInBottomTab: Boolean
        get() = (MainActivity.bottomTabsHandler.hasFeature("activity")
                || MainActivity.bottomTabsHandler.hasFeature("feed")
                || MainActivity.bottomTabsHandler.hasFeature("feed_with_highlights"))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Search always opens in its own container instead of being stacked inside this screen.
        toolbar.setExtraButton(R.drawable.ic_search) {
            FragmentContainerActivity.openFragment(context, RecentsSearchFragment())
        }

        // The sort button appears only with the threaded feed style; tapping it lets the sorter
        // call back onSortingChanged.
        if (AppConfig.isThreadedFeedStyle) {
            toolbar.setRightButton(R.drawable.sort_item_selector) { v: View? ->
                postsSorter.openSortByDialog()
            }
        }

        // Recents & highlights are shown only outside feed, user posts and hashtag modes
        if (!isFeedMode && !isUserPostsMode && !isHashtagMode) {
            // With titles hidden, both the feed title and the highlights title stay gone in every
            // mode.
            if (AppConfig.hideFeedTitles) {
                binding.feed.visibility = View.GONE
                binding.highlightsTitle.visibility = View.GONE
            }

            binding.seeAll.setOnClickListener {
                if (isScreenDisplayedInBottomTab) {
                    // inside a bottom tab: open in a separate container
                    FragmentContainerActivity.openFragment(requireContext(), MyRecentsFragment())
                } else {
                    addFragment(MyRecentsFragment())
                }
            }

            // Only the cards of the first category matching this layout type are copied; the break
            // stops later matches from being appended.
            val list = ArrayList<Card>()

            for (category in DomainManager.getActiveDomain().homeCategories) {
                // highlights category
                if (category.layoutType == 6) {
                    list.addAll(category.cards)
                    break
                }
            }

            if (list.isNotEmpty()) {
                val layoutManager: RecyclerView.LayoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, LanguageHandler.isRtl())

                binding.highlightsRecyclerView.layoutManager = layoutManager

                // The snap helper stops scrolling on one card at a time, giving a paging carousel.
                val snapHelper: SnapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(binding.highlightsRecyclerView)
                binding.highlightsRecyclerView.addItemDecoration(CirclePagerIndicatorDecoration(requireContext()))
                binding.highlightsRecyclerView.adapter = HomeHighlightsAdapter(activity, list, false)
            } else {
                binding.highlightsTitle.setGone()
                binding.highlightsRecyclerView.setGone()
            }
        } else {
            // Feed, user-posts and hashtag modes drop recents, highlights and the feed title
            // together.
            hideRecentsSection()
            binding.highlightsTitle.visibility = View.GONE
            binding.highlightsRecyclerView.visibility = View.GONE
            binding.feed.visibility = View.GONE
        }

        // User-posts modes remove the add-post button and tabs; only my-posts mode also fills in
        // the profile header.
        if (isUserPostsMode) {
            binding.userPostsContainer.setVisible()
            binding.fabAddPost.hide()
            binding.tabsLayout.setGone()

            if (isMyUserPostsMode) {
                setupMyFeedInfo()
            }
        } else if (isHashtagMode) {
            binding.feed.setGone()
            binding.fabAddPost.hide()
            binding.tabsLayout.setGone()
        } else {
            // The first tab is reported directly, because the listener added below only hears
            // later tab changes.
            presenter.onTabSelected(0)
        }

        binding.feedRecycler.layoutManager = LinearLayoutManager(context)
        binding.feedRecycler.adapter = feedAdapter

        binding.tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter.onTabSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Computed once here rather than on every scroll event.
        val s = S.utils.dipToPixels(12f)
        val l = S.utils.dipToPixels(16f)

        // Listens on the scroll view itself, so the listener goes away with the view; the null
        // check keeps binding!! from throwing. Past 75 px of scroll the
        // FAB shrinks with 12dp side padding, and back near the top it extends with 16dp; the
        // isExtended checks stop shrink/extend from re-running on every scroll tick.
        binding.scrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                if (_binding != null) {
                    if (binding.scrollview.scrollY > 75) {
                        if (binding.fabAddPost.isExtended) {
                            binding.fabAddPost.setPadding(s, 0, s, 0)
                            binding.fabAddPost.shrink()
                        }
                    } else {
                        if (!binding.fabAddPost.isExtended) {
                            binding.fabAddPost.setPadding(l, 0, l, 0)
                            binding.fabAddPost.extend()
                        }
                    }

                    // False means no more content below, so this fires on every scroll event that
                    // reaches the bottom and the presenter may receive repeated calls.
                    if (!binding.scrollview.canScrollVertically(1)) {
                        presenter.onScrolledToBottom()
                    }
                }
            })

        // Opening the composer also puts a fresh callback in PostFeedActivity's shared static
        // slot, replacing any one set by onEditFeedClicked.
        binding.fabAddPost.setOnClickListener {
            startActivity(Intent(requireActivity(), PostFeedActivity::class.java))

            PostFeedActivity.callback = PostFeedActivity.Callback { feed ->
                if (feed != null && (presenter
                        .selectedFeedType == RecentsPresenterImpl.Type.ALL || presenter.selectedFeedType == RecentsPresenterImpl.Type.COMMUNITY)
                ) {
                    feedAdapter.addFeedToList(feed)

                    // The empty-state view is recalculated after the insert so it reflects the new
                    // list size.
                    if (isFeedListEmpty()) {
                        enableEmptyFeedState()
                    } else {
                        disableEmptyFeedState()
                    }
                }
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The pull spinner is stopped at once; loading is shown by showFeedLoader instead.
            binding.swipeRefreshLayout.isRefreshing = false
            // Restarts the presenter, then reapplies the hashtag query so a refresh keeps the
            // search results.
            presenter.onViewStarted()

            if (searchQuery.isNotEmpty()) {
                presenter.currentSearchQuery = searchQuery
                presenter.refreshFeed()
            }
        }

        // Bus events edit the adapter in place; the !! means a null emission would throw inside
        // the subscriber.
        disposable.add(
            PostsEvents.onFeedUpdated.subscribe { feed ->
                feedAdapter.updateFeed(
                    feed!!
                )
            })

        disposable.add(
            PostsEvents.onFeedsUpdated.subscribe { feed ->
                feedAdapter.updateAllFeeds(
                    feed!!
                )
            })

        disposable.add(
            PostsEvents.onFeedDeleted
                .subscribe { idToRemove ->
                    feedAdapter.deleteFeedFromList(
                        idToRemove!!
                    )
                })

        // Following or unfollowing anyone reloads the feed, except in user-posts modes, whose list
        // depends only on that user.
        disposable.add(FollowershipEvents.onFollowUser.subscribe {
            if (!isUserPostsMode) {
                presenter.refreshFeed()
            }
        })

        disposable.add(FollowershipEvents.onUnfollowUser.subscribe {
            if (!isUserPostsMode) {
                presenter.refreshFeed()
            }
        })

        binding.userPostsContainer.visibility = View.GONE
        // Starting the presenter last ensures any callback it makes finds the adapter, listeners
        // and binding ready.
        presenter.onViewStarted()

        // A hashtag query is handed to the presenter and the feed is reloaded with it.
        if (searchQuery.isNotEmpty()) {
            presenter.currentSearchQuery = searchQuery
            presenter.refreshFeed()
        }
    }

    /**
     * Fills the my-posts header from the stored profile; with no stored profile the header keeps
     * its layout defaults and gets no click handlers.
     */
    private fun setupMyFeedInfo() {
        val userProfile = S.prefs.getUserProfile()

        if (userProfile != null) {
            binding.userNameText.text = userProfile.profile.fullname

            val userInitials =
                StringUtils.getInitials(userProfile.profile.fname, userProfile.profile.lname)

            // The photo is shown first; the lambda given to the image loader later switches to the
            // placeholder when no initials can be built, or to the initials card when they can.
            binding.myPostsInitialsCard.setGone()
            binding.myPostsUserImage.setVisible()

            binding.myPostsUserImage
                .setGlideImageUrl(userProfile.profile.image, R.drawable.profile_placeholder_big, {
                    if (userInitials.isNullOrEmpty()) {
                        binding.myPostsUserImage.setImageResource(R.drawable.profile_placeholder_big)
                        binding.myPostsInitialsCard.setGone()
                        binding.myPostsUserImage.setVisible()
                    } else {
                        binding.myPostsUserImage.setGone()
                        binding.myPostsInitialsText.text = userInitials
                        binding.myPostsInitialsCard.setVisible()
                    }
                })

            binding.followingCountText.text =
                userProfile.followeesCount.toString()
            binding.followersCountText.text =
                userProfile.followersCount.toString()

            // Both the count and its label open the same screen, so either can be tapped; the
            // following side uses the default fragment, the followers side openFolloweeMode.
            binding.followingCountText.setOnClickListener {
                FragmentContainerActivity.openFragment(
                    requireContext(),
                    FollowershipFragment()
                )
            }

            binding.followingLabelText.setOnClickListener {
                FragmentContainerActivity.openFragment(
                    requireContext(),
                    FollowershipFragment()
                )
            }

            binding.followersCountText.setOnClickListener {
                FragmentContainerActivity.openFragment(
                    requireContext(),
                    FollowershipFragment.openFolloweeMode()
                )
            }

            binding.followersLabelText.setOnClickListener {
                FragmentContainerActivity.openFragment(
                    requireContext(),
                    FollowershipFragment.openFolloweeMode()
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach so the presenter is already injected.
        presenter.onViewAttached(this)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so returning from an opened recent refreshes what was last
        // opened.
        presenter.updateLastOpenedRecent()

        // Recents are hidden in feed and user posts modes
        if (isFeedMode || isUserPostsMode || MainActivity.bottomTabsHandler.hasFeature("feed") || MainActivity.bottomTabsHandler.hasFeature(
                "feed_with_highlights"
            )
        ) {
            hideRecentsSection()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions and the presenter are stopped before the binding is cleared, and the
        // sorter is released last.
        disposable.clear()
        presenter.onViewStopped()
        _binding = null
        postsSorter.onDestroy()
    }

    /**
     * Returns true when the back press was handled: a scrolled feed first scrolls to the top, e.g.
     * a press at scrollY 400 scrolls up instead of leaving; hashtag mode then leaves; otherwise an
     * active search is cleared by broadcasting an empty query.
     */
    override fun consumeBackPress(): Boolean {
        if (_binding != null && binding.scrollview.canScrollVertically(-1)) {
            onScrollToTop()
            return true
        } else if (isHashtagMode) {
            return false
        } else if (this::presenter.isInitialized && !presenter.currentSearchQuery.isBlank()) {
            PostsEvents.searchInsideFeed("")
            return true
        } else {
            return false
        }
    }

    /**
     * Rebuilds the list from scratch on each call; removeAllViews stops repeated calls from
     * stacking duplicate rows.
     */
    override fun showRecents(recents: List<Recent>) {
        binding.myRecentsLoader.setGone()
        binding.myRecentsContainer.setVisible()
        binding.recentsList.removeAllViews()

        if (recents.isNotEmpty()) {
            binding.recentsList.setVisible()
            binding.emptyRecentsState.setGone()

            for (recent in recents) {
                val recentItemView = RecentItemView(requireContext())
                recentItemView.setContent(recent)
                // Each row captures its own recent, so a tap opens the item it shows.
                recentItemView.setOnClickListener { v: View? ->
                    RecentsUtils.openRecent(
                        activity,
                        recent
                    )
                }
                binding.recentsList.addView(recentItemView)
            }
        } else {
            binding.recentsList.setGone()
            binding.emptyRecentsState.setVisible()
        }
    }

    /**
     * Hides every feed state, including the my-posts header, until setFeedLoadingComplete shows
     * the relevant parts again.
     */
    override fun showFeedLoader() {
        binding.feedLoader.setVisible()
        binding.feedRecycler.setGone()
        binding.emptyPostsState.setGone()
        binding.explorePostsStateLayout.setGone()
        binding.myFeedInfo.setGone()
        binding.myFeedInfoDivider.setGone()
    }

    override fun setFeedLoadingComplete() {
        binding.feedLoader.setGone()
        binding.feedRecycler.setVisible()

        // The feed title returns only in the plain mode, and only when titles are not hidden in
        // the app config.
        if (!AppConfig.hideFeedTitles && !isUserPostsMode && !isFeedMode && !isHashtagMode) {
            binding.feed.setVisible()
        }

        if (isMyUserPostsMode) {
            binding.myFeedInfo.setVisible()
            binding.myFeedInfoDivider.setVisible()
        }
    }

    /**
     * The adapter is emptied too, so old posts do not stay under the empty message.
     */
    override fun enableEmptyFeedState() {
        binding.emptyPostsState.setVisible()
        feedAdapter.setList(emptyList())
    }

    override fun setExploreFeedState() {
        binding.explorePostsStateLayout.setVisible()
        feedAdapter.setList(emptyList())
        // Selecting the first tab makes the tab listener tell the presenter to load it; if that
        // tab is already selected only the reselect callback runs, which does nothing here.
        binding.exploreText.setOnClickListener {
            val tab = binding.tabsLayout.getTabAt(0)
            tab?.select()
        }
    }

    /**
     * Shows the recycler again because showFeedLoader may have hidden it.
     */
    override fun disableEmptyFeedState() {
        binding.emptyPostsState.setGone()
        binding.feedRecycler.setVisible()
    }

    override fun hideRecentsSection() {
        binding.myRecentsLoader.setGone()
        binding.myRecentsContainer.setGone()
    }

    override fun setUserInfo(userInfo: UserProfile) {
    }

    override fun isModeUserPosts(): Boolean {
        return isUserPostsMode
    }

    override fun getSortingMode(): Int {
        return postsSorter.getSortingMode()
    }

    override fun getSelectedDateRange(): Int? {
        return postsSorter.getSelectedDateRange()
    }

    override fun isFeedMode(): Boolean {
        return isFeedMode
    }

    override fun setSearchedQuery(searchQuery: String) {
        // A blank or whitespace-only query restores the default feed title.
        binding.feed.text = if (searchQuery.trim().isBlank()) getString(R.string.feed) else searchQuery
    }

    override fun getUserId(): Int? {
        return S.prefs.getUserProfile().id
    }

    /**
     * Replaces the whole list, while addToFeedList appends a page; hasMore is passed through to
     * the adapter each time.
     */
    override fun setFeedList(dataSet: List<Feed>, hasMore: Boolean) {
        feedAdapter.setList(dataSet, hasMore)
    }

    override fun addToFeedList(dataSet: List<Feed>, hasMore: Boolean) {
        feedAdapter.addToList(dataSet, hasMore)
    }

    override fun isFeedListEmpty(): Boolean {
        return feedAdapter.isListEmpty()
    }

    override fun showContentError() {
        // Always shows the failed-to-delete message, whatever the presenter reports.
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme).create()
        builder.setTitle(getString(R.string.error))
        builder.setMessage(getString(R.string.failed_to_delete_post))

        builder.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.dismiss))
        { dialog
            : DialogInterface, _: Int -> dialog.dismiss() }

        builder.show()
    }

    override fun onReplyClicked(feed: Feed) {
        CommentsActivity.open(requireContext(), feed)
    }

    /**
     * Order matters: an event post opens event details, a news post opens the news page by newsId,
     * and anything else opens its comments.
     */
    override fun onFeedSelected(feed: Feed) {
        if (feed.event != null) {
            EventDetailsActivity.openEvent(context, feed.event)
        } else if (feed.news != null) {
            FragmentContainerActivity.openFragment(
                requireContext(),
                NewsDetailsFragment.newInstance(feed.newsId)
            )
        } else {
            CommentsActivity.open(requireContext(), feed)
        }
    }

    /**
     * Puts an update callback in the shared static slot before starting the composer; the edited
     * post then replaces its copy in the adapter instead of being inserted.
     */
    override fun onEditFeedClicked(feed: Feed) {
        PostFeedActivity.callback = PostFeedActivity.Callback { feed ->
            if (feed != null) {
                feedAdapter.updateFeed(feed)

                if (feedAdapter.isListEmpty()) {
                    enableEmptyFeedState()
                } else {
                    disableEmptyFeedState()
                }
            }
        }

        val postIntent = Intent(requireActivity(), PostFeedActivity::class.java)
        // The feed travels to the composer as a Serializable extra.
        postIntent.putExtra(PostFeedActivity.ARG_FEED, feed as Serializable)
        startActivity(postIntent)
    }

    override fun onDeleteFeedClicked(feed: Feed) {
        presenter.onDeleteFeed(feed)
    }

    override fun onReportFeedClicked(feed: Feed) {
        CommentsActivity.report(requireContext(), feedId = feed.id)
    }

    override fun onBlockUserClicked(blockUserId: Int?) {
        // A null user id is sent as -1.
        presenter.blockUser(blockUserId ?: -1)
    }

    override fun modDeleteFeed(feed: Feed) {
        presenter.onModDeletePost(feed)
    }

    override fun modLockFeed(feed: Feed) {
        presenter.onModLockPost(feed)
    }

    override fun blurFeed(feed: Feed) {
        presenter.blurFeed(feed)
    }

    override fun sendTrendingNotification(feed: Feed) {
        presenter.sendTrendingNotification(feed)
    }

    override fun openLikesList(feedId: Int) {
        FragmentContainerActivity.openFragment(context, FeedLikesFragment.newInstance(feedId))
    }

    override fun onSearchFeed(searchQuery: String) {
        PostsEvents.searchInsideFeed(searchQuery)
    }

    /**
     * Any sort or date-range change reloads the feed, and the presenter reads the new values
     * through getSortingMode and getSelectedDateRange.
     */
    override fun onSortingChanged() {
        presenter.refreshFeed()
    }

    override fun onScrollToTop() {
        // Guarded because back press and outside events can arrive after the view is gone.
        if (_binding != null && binding.scrollview != null) {
            binding.scrollview.smoothScrollTo(0, 0)
        }
    }

    override fun onFollowClicked(feed: Feed) {
        presenter.onFollowUser(feed)
    }

    override fun getLifecycleOwner(): RecentsFragment {
        return this
    }

    companion object {
        /**
         * Key strings differ in case but only need to match between the factories and onCreate.
         */
        private const val ARG_IS_FEED_MODE = "ARG_IS_FEED_MODE"
        private const val ARG_IS_SINGLE_USER_POSTS_MODE = "arg_is_single_user_posts_mode"
        private const val ARG_IS_MY_USER_POSTS_MODE = "arg_is_my_user_posts_mode"
        private const val ARG_IS_FROM_BOTTOM_TAB = "ARG_IS_FROM_BOTTOM_TAB"
        private const val ARG_IS_HASHTAG_MODE = "arg_is_hashtag_mode"
        private const val ARG_HASHTAG = "arg_hashtag"

        /**
         * Feed mode; the value passed as hasBackButton is stored under the bottom-tab key and read
         * back as hasBackButton.
         */
        @JvmStatic
        fun openFeedMode(hasBackButton: Boolean): RecentsFragment {
            val fragment = RecentsFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_FEED_MODE, true)
            args.putBoolean(ARG_IS_FROM_BOTTOM_TAB, hasBackButton)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun openMyPostsMode(hasBackButton: Boolean = false): RecentsFragment {
            val fragment = RecentsFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_SINGLE_USER_POSTS_MODE, true)
            args.putBoolean(ARG_IS_MY_USER_POSTS_MODE, true)
            args.putBoolean(ARG_IS_FROM_BOTTOM_TAB, hasBackButton)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun openFeedModeWithSearchQuery(query: String): RecentsFragment {
            val fragment = RecentsFragment()
            val args = Bundle()
            args.putBoolean(ARG_IS_HASHTAG_MODE, true)
            args.putString(ARG_HASHTAG, query)
            fragment.arguments = args
            return fragment
        }
    }
}
