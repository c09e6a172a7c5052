/*
 * Shows one page of the user's bookings, with page index 1 showing past bookings. The index comes
 * from the fragment arguments and is passed to every view model load. Each myBookings emission is
 * grouped by date, then either replaces the adapter's list or is appended to it. The adapter
 * requests the next page when its loader row is bound. On resume and on swipe-to-refresh, the view
 * model and adapter are cleared before loading again from the start.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentMyBookingCategoryBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingView
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsFragment

@AndroidEntryPoint
class MyBookingCategoryFragment :
    Hilt_MyBookingCategoryFragment<MyBookingsViewModel>(), CoworkingView.Callback, MyBookingsAdapter.Callback {

    private lateinit var _binding: FragmentMyBookingCategoryBinding
    override val viewModel: MyBookingsViewModel by viewModels()
    private val adapter = MyBookingsAdapter(this, this)

    /**
     * Stays -1 when no "arg_tab_position" argument is present, so that value is what gets passed
     * to the view model.
     */
    private var tabIndex = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyBookingCategoryBinding.inflate(inflater, container, false)
        _binding.viewModel = viewModel
        _binding.lifecycleOwner = viewLifecycleOwner
        // Read in onCreateView so tabIndex is set before onViewCreated sets adapter.isPast and
        // before onResume loads.
        arguments?.run {
            if (this.containsKey("arg_tab_position")) tabIndex = this.getInt("arg_tab_position")
        }
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTabsAndRecycler()
        setupSwipeRefresh()
    }

    private fun setupSwipeRefresh() {
        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, so it does not track the reload that follows.
            _binding.swipeRefreshLayout.isRefreshing = false
            resetAdapter()
            viewModel.getMyBookings(tabIndex)
        }
    }

    private fun setupTabsAndRecycler() {
        // Set before the adapter is attached so booking rows get the past or upcoming view holder
        // from the start.
        adapter.isPast = tabIndex == 1
        _binding.upcomingRecycler.adapter = adapter
        viewModel.myBookings.observe(viewLifecycleOwner) {
            it?.let { pair ->
                if (adapter.itemCount == 0) {
                    val list = viewModel.groupByDate(pair.first.items, isFavouritePage = adapter.isPast)
                    adapter.setList(list, pair.second)
                } else {
                    val list = viewModel.groupByDate(pair.first.items, adapter.dataSet, adapter.isPast)
                    adapter.addToList(list, pair.second)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the screen, for example back from the details screen, clears the list
        // and loads from the first page.
        resetAdapter()
        viewModel.getMyBookings(tabIndex)
    }

    private fun resetAdapter() {
        viewModel.reset()
        adapter.clearList()
        // A full redraw is needed because clearList only empties the data.
        adapter.notifyDataSetChanged()
    }

    override fun onMyBookingClicked(myBooking: MyBooking, isPast: Boolean) {
        MyBookingDetailsFragment.openBooking(requireContext(), myBooking.id)
    }

    /**
     * Called by the adapter when its loader row is bound; it fetches the next page for this tab.
     */
    override fun onScrolledToBottom() {
        viewModel.getMyBookings(tabIndex)
    }

    override fun toolbarConfig(): Nothing? = null

    override fun onBookmarkClicked(coworking: Coworking) {

    }
}
