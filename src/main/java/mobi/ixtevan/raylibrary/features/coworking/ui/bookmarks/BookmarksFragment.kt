/*
 * Shows the user's bookmarked coworking spaces, optionally limited to the location id passed
 * through newInstance. onCreate reads that id, onCreateView inflates the binding and attaches the
 * adapter and LiveData observers, and onViewCreated subscribes to app-wide bookmark events before
 * requesting the first page. Scrolling to the bottom repeats the same request, and the view
 * model's pageNumber decides whether a result replaces or extends the adapter list. Event
 * subscriptions are held in a CompositeDisposable that is cleared with the view, so each new view
 * subscribes again.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BindingFragment
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentCoworkingBookmarksBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingStatus
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookingDetailsFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingView
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Argument key written by newInstance and read in onCreate; when it is absent, no location filter
 * is used.
 */
const val ARG_COWORKING_LOCATION_ID = "arg_coworking_location_id"

@AndroidEntryPoint
class BookmarksFragment : Hilt_BookmarksFragment<BookmarksViewModel>(),
    BookmarksAdapter.Callback, CoworkingView.Callback {

    private lateinit var _binding: FragmentCoworkingBookmarksBinding
    override val viewModel: BookmarksViewModel by viewModels()
    private var locationId: Int? = null
    /**
     * Built once per fragment instance, so it outlives view recreation. It receives this fragment
     * twice, because the fragment implements both BookmarksAdapter.Callback and
     * CoworkingView.Callback.
     */
    val adapter: BookmarksAdapter = BookmarksAdapter(this, this)
    /**
     * Calling clear rather than dispose in onDestroyView leaves the container usable, so the next
     * view can add new subscriptions.
     */
    private val disposable = CompositeDisposable()

    override fun toolbarConfig() = ToolbarConfig(
        getString(R.string.bookmarks),
        RayToolbar.Type.MAIN,
        true
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.run {
            // When newInstance was given null the key is absent and locationId stays null, so
            // the bookmarks are not filtered by location.
            if (containsKey(ARG_COWORKING_LOCATION_ID)) locationId = getInt(ARG_COWORKING_LOCATION_ID)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding gets the view model and the view lifecycle owner so that layout expressions
        // observe LiveData only while the view exists.
        _binding = FragmentCoworkingBookmarksBinding.inflate(inflater, container, false).apply {
            viewModel = this@BookmarksFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Must run after the binding is assigned, because it reaches the recycler through
        // _binding.
        setupRecyclerAndObservers()
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removing the last item leaves itemCount at 0, which switches the recycler to the
        // no-bookmarks error state.
        disposable.add(CoworkingEvents.getOnBookmarkRemoved().subscribe {
            adapter.deleteCoworkingFromList(it)
            if (adapter.itemCount == 0)
                _binding.bookmarksListRecycler.setError(R.string.no_bookmarks)
        })

        // An empty list is replaced by the single new bookmark; otherwise the bookmark is appended
        // with the flag false. In both cases the recycler's loading state is then completed.
        disposable.add(CoworkingEvents.getOnBookmarkAdded().subscribe {
            with(adapter) {
                if (itemCount == 0)
                    setList(listOf(it))
                else
                    addToList(listOf(it), false)
            }
            _binding.bookmarksListRecycler.setLoadingComplete()
        })

        // The same call fetches the first page here and further pages from onScrolledToBottom. A
        // new view (after a rotation the view model is kept) starts again from the first page.
        viewModel.pageNumber = 1
        viewModel.getBookmarks(locationId)
    }

    private fun setupRecyclerAndObservers() {
        _binding.bookmarksListRecycler.adapter = adapter

        viewModel.myBookmarks.observe(viewLifecycleOwner) {
            it?.run {
                // The first page (and the last page replayed to a new view) replaces the list and
                // later pages are appended. The second value of the pair is passed through as the
                // adapter's flag for both paths.
                if (viewModel.pageNumber == 1) adapter.setList(it.first, it.second)
                else adapter.addToList(it.first, it.second)
            }
        }

        // Deletes the item only; unlike the event path above, it does not check whether the list
        // became empty.
        viewModel.bookmarkRemoved.observe(viewLifecycleOwner) {
            adapter.deleteCoworkingFromList(it)
        }
    }

    override fun onBookmarkClicked(coworking: Coworking) {
        viewModel.onBookmarkClicked(coworking)
    }

    /**
     * Only AVAILABLE coworkings open booking details for their id; every other status shows an
     * explanatory dialog instead.
     */
    override fun onCoworkingClicked(coworking: Coworking) {
        if (coworking.getCoworkingStatus() == CoworkingStatus.AVAILABLE)
            FragmentContainerActivity.openFragment(
                context, BookingDetailsFragment.newInstance(coworking.id)
            )
        else displayNoDetailsDialog()
    }

    private fun displayNoDetailsDialog() {
        // The OK button has a null listener, so it only dismisses the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.not_available))
            .setMessage(getString(R.string.coworking__resource_not_available))
            .setPositiveButton(android.R.string.ok, null)
            .create().show()
    }

    override fun onScrolledToBottom() {
        // Later pages use the same location filter as the first page.
        viewModel.getBookmarks(locationId)
    }

    override fun onDestroyView() {
        // Stops event callbacks from touching the binding of a destroyed view.
        disposable.clear()
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun newInstance(locationId: Int?) : BookmarksFragment {
            val args = Bundle().apply {
                // For example, newInstance(5) stores 5 under the key, while newInstance(null)
                // leaves the bundle empty, so onCreate keeps locationId null.
                locationId?.run { putInt(ARG_COWORKING_LOCATION_ID, locationId) }
            }
            return BookmarksFragment().apply {
                arguments = args
            }
        }
    }
}
