/*
 * Connects the view model's LiveData to the screen: categories become tabs, pages of spaces fill
 * or extend the adapter, and bookmarks fill the strip. Tab selection, pull-to-refresh and the
 * loader row call back into the view model. A bookmark event stream keeps cards already shown up
 * to date. The starting category comes from the arguments or from bottom-tab arguments, and is
 * sent to the view model only when no page has been loaded yet.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingStatus
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookingDetailsFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.BookmarksFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks.CoworkingBookmarks
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.MyBookingsFragment
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Bundle key of the category to preselect, written by newInstance and read in onCreate.
 */
private const val ARG_CATEGORY_ID = "arg_category_id"

/**
 * Coworking home, opened from the bookings tab or a home tile: category tabs ("All" first), the
 * bookmarked spaces strip, and the spaces of the selected category. A space opens its details
 * (only when it can be booked); the toolbar opens the user's bookings.
 */
@AndroidEntryPoint
class CoworkingFragment : Hilt_CoworkingFragment<CoworkingViewModel>(),
    CoworkingAdapter.Callback, CoworkingView.Callback, CoworkingBookmarks.BookmarksCallback {

    override val viewModel: CoworkingViewModel by viewModels()

    private lateinit var binding: FragmentCoworkingBinding
    private lateinit var adapter: CoworkingAdapter
    private val disposable = CompositeDisposable()
    /**
     * Category to select on first load; null means the All tab.
     */
    private var initialCategoryId: Int? = null
    /**
     * True while setupTabs rebuilds the tabs, so the selection events fired by addTab are not sent
     * back to the view model.
     */
    private var updatingTabs = false

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int) = CoworkingFragment().apply {
            arguments = Bundle().apply { putInt(ARG_CATEGORY_ID, categoryId) }
        }
    }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.bookings), RayToolbar.Type.MAIN, activity is FragmentContainerActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Ids of 0 or below count as no category, so newInstance(0) opens All. A missing key
        // leaves the field untouched.
        arguments?.takeIf { it.containsKey(ARG_CATEGORY_ID) }?.let {
            initialCategoryId = it.getInt(ARG_CATEGORY_ID).takeIf { id -> id > 0 }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCoworkingBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets the binding's expressions observe the view model's LiveData for the lifetime of the
        // view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setRightText(getString(R.string.my_bookings), false) {
            FragmentContainerActivity.openFragment(context, MyBookingsFragment())
        }

        adapter = CoworkingAdapter(this, this, false)
        binding.coworkingListRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.coworkingListRecycler.adapter = adapter
        binding.coworkingBookmarks.setListener(this)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is stopped at once, not when the reload finishes.
            binding.swipeRefreshLayout.isRefreshing = false
            viewModel.refresh()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag is the category id, or null for the All tab, which selectCategory
                // receives as is.
                if (!updatingTabs) viewModel.selectCategory(tab.tag as? Int)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        viewModel.categories.observe(viewLifecycleOwner) { categories -> setupTabs(categories.map { it.id to it.name }) }
        viewModel.coworkings.observe(viewLifecycleOwner) { page ->
            page ?: return@observe
            // A null page is ignored. A first page replaces the list, and any later page is
            // appended.
            if (page.isFirstPage) adapter.setList(page.items, page.hasMore)
            else adapter.addToList(page.items, page.hasMore)
        }
        viewModel.bookmarks.observe(viewLifecycleOwner) { bookmarks ->
            binding.coworkingBookmarks.setBookmarks(bookmarks)
        }

        // Keeps cards current when a bookmark changes elsewhere. The subscription is dropped in
        // onDestroyView.
        disposable.add(CoworkingEvents.getOnBookmarkUpdated().subscribe { adapter.updateCoworking(it) })

        // Only the first view loads. When the view is recreated, the view model still holds its
        // page, and the observers above receive it again.
        if (viewModel.coworkings.value == null) {
            viewModel.selectCategory(initialCategoryId)
        }
    }

    private fun setupTabs(categories: List<Pair<Int, String>>) {
        // The tabs are rebuilt from scratch on every change. All always comes first and is
        // selected when no category is chosen.
        updatingTabs = true
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.all).setTag(null), viewModel.selectedCategoryId == null)
        categories.forEach { (id, name) ->
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(name).setTag(id), id == viewModel.selectedCategoryId)
        }
        // With no categories the bar would hold only All, so it is hidden.
        binding.tabLayout.visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
        updatingTabs = false
    }

    override fun onScreenSelectedFromBottomTabsWithArgs(arg: Any?) {
        // Non-Int arguments are ignored. Before the view exists, the id is stored and used by the
        // first load in onViewCreated.
        val categoryId = arg as? Int ?: return
        if (this::binding.isInitialized) viewModel.selectCategory(categoryId) else initialCategoryId = categoryId
    }

    private fun openDetails(coworking: Coworking) {
        // Only AVAILABLE spaces open their details. Any other status shows a dialog whose OK
        // button only closes it.
        if (coworking.getCoworkingStatus() == CoworkingStatus.AVAILABLE) {
            FragmentContainerActivity.openFragment(context, BookingDetailsFragment.newInstance(coworking.id))
        } else {
            AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.not_available))
                .setMessage(getString(R.string.coworking__resource_not_available))
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    /**
     * Called each time the loader row is bound.
     */
    override fun onScrolledToBottom() = viewModel.fetchNextPage()

    override fun onCoworkingClicked(coworking: Coworking) = openDetails(coworking)

    override fun onBookmarkClicked(coworking: Coworking) = viewModel.onBookmarkClicked(coworking)

    /**
     * Removing a bookmark from the strip uses the same view model call as the bookmark icon on a
     * card.
     */
    override fun removeBookmarkFromSection(coworking: Coworking) = viewModel.onBookmarkClicked(coworking)

    override fun onBookmarkItemClicked(coworking: Coworking) = openDetails(coworking)

    override fun onSeeAllClicked() {
        // Hands the view model's locationId to the bookmarks screen.
        FragmentContainerActivity.openFragment(context, BookmarksFragment.newInstance(viewModel.locationId))
    }

    override fun onDestroyView() {
        // Uses clear rather than dispose, so the same CompositeDisposable accepts new
        // subscriptions when the view is recreated.
        disposable.clear()
        super.onDestroyView()
    }
}
