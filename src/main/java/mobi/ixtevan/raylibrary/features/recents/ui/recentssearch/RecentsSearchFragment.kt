/*
 * Runs a search screen: text typed in the toolbar search bar, or a switch of the account/hashtag
 * chips, is sent to the injected presenter as a first-page request, and reaching the list bottom
 * asks it for the next page. While the bar is empty the screen lists recent searches stored in
 * preferences instead. The presenter is given this fragment in onAttach and is stopped in
 * onDestroyView. _binding is only set in onCreateView, so every helper here must run after it.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.recentssearch

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.databinding.FragmentFeedSearchBinding
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class RecentsSearchFragment : Hilt_RecentsSearchFragment(),
    RecentsSearchAdapter.Callback, SearchBar.Callback {

    /**
     * Created once per fragment instance, so the same adapter is attached again to each new
     * recycler in setupRecyclerAndListeners.
     */
    private val adapter = RecentsSearchAdapter(this)

    @Inject
    lateinit var presenter: RecentsSearchPresenterImpl

    @Suppress("PropertyName")
    private lateinit var _binding: FragmentFeedSearchBinding
    /**
     * Starts as ACCOUNT, which is also the presenter's default type, and is changed only by the
     * chips.
     */
    private var searchQueryType: SearchQueryType = SearchQueryType.ACCOUNT
    private var lastSearchQuery = ""

    /**
     * Holds the last non-blank text, so a chip switch can rerun that text under the other type.
     */
    private var currentSearchString = ""

    override fun toolbarConfig() = ToolbarConfig(R.string.search, RayToolbar.Type.MAIN, true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFeedSearchBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before setupRecentSearches fills it.
        setupRecyclerAndListeners()
        setupSearchBar()
        setupRecentSearches()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // presenter can only be used after super.onAttach, because the Hilt base class injects it
        // there.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        // Stopped before super so that pending requests are cleared before the view goes away.
        presenter.onViewStopped()
        super.onDestroyView()
    }

    override fun removeConnection(userId: Int, userJid: String) {
        //need to override
    }

    override fun onSearchForText(searchString: String) {
        // Blank input such as "   " trims to empty, so it sends no request and the recent searches
        // stay on screen.
        if (searchString.trim().isNotEmpty()) {
            toggleChipsVisibility(true)
            currentSearchString = searchString
            // Typing back the last query that succeeded sends no new request; lastSearchQuery is
            // set in onSearchSuccess and reset on clear, so a failed query is retried when typed again.
            if (searchString != lastSearchQuery) {
                // Emptying the list first keeps rows from the old query out of the new first page.
                adapter.setList(emptyList())
                presenter.getSearchResults(searchString, searchQueryType, true)
            }
        }
    }

    override fun onSearchCleared() {
        lastSearchQuery = ""
        toggleChipsVisibility(false)
        // Shows the stored recent searches again in place of the last results.
        setupRecentSearches()
    }

    override fun onSearchSuccess(query: String) {
        lastSearchQuery = query
    }

    override fun getRecycler(): RecyclerWithLoaderView = _binding.searchItemsRecycler

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

    private fun setupSearchBar() {
        // The extra search button opens the bar again and shows the title bar.
        _binding.toolbar.setExtraButton(R.drawable.ic_search) {
            _binding.toolbar.searchBar.show()
            _binding.titleBarLayout.setVisible()
        }
        _binding.toolbar.searchBar.setCallback(this)
        _binding.toolbar.searchBar.apply {
            hideCloseIcon()
            enableBackButton(requireActivity())
            triggerSearchOnTextChanges()
            show()
        }
    }

    private fun setupRecyclerAndListeners() {
        _binding.searchItemsRecycler.adapter = adapter
        _binding.searchItemsRecycler.addCustomItemDecoration()
        // The tags chip selects a hashtag search and the accounts chip selects an account search.
        _binding.tagsChip.setOnClickListener {
            toggleButtons(false)
        }
        _binding.accountsChip.setOnClickListener {
            toggleButtons(true)
        }
    }

    private fun setupRecentSearches() {
        val feedSearchItems = S.prefs.getFeedSearchItems()
        if (feedSearchItems.isEmpty()) {
            getRecycler().setError(R.string.no_recent_searches)
        } else {
            // Reversed so the most recently stored item comes first: stored a, b, c shows c, b, a.
            adapter.setList(feedSearchItems.reversed())
        }
    }

    private fun toggleButtons(isAccountSearch: Boolean) {
        searchQueryType = if (isAccountSearch) {
            SearchQueryType.ACCOUNT
        } else {
            SearchQueryType.HASHTAG
        }
        adapter.setList(emptyList())
        // Reruns the current text from the first page under the new type.
        presenter.getSearchResults(currentSearchString, searchQueryType,true)
    }

    /**
     * With hideTitle true the title is hidden and the chips are shown; with false it is the other
     * way round.
     */
    private fun toggleChipsVisibility(hideTitle: Boolean) {
        if (hideTitle) {
            _binding.titleText.setGone()
            _binding.searchTypeChipGroup.setVisible()
        } else {
            _binding.titleText.setVisible()
            _binding.searchTypeChipGroup.setGone()
        }
    }

}
