/*
 * A section view that lists bookmarked coworkings and keeps that list in step with CoworkingEvents
 * broadcasts. setBookmarks, showLoading and showError set the recycler's content, loading or error
 * state. Bookmark added and removed events patch the adapter in place. After each of these list
 * changes, the container is hidden when the adapter is empty. Item, bookmark and see-all clicks
 * are forwarded to a BookmarksCallback, which the host must supply through setListener before any
 * click arrives.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.bookmarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.disposables.CompositeDisposable
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewCoworkingBookmarksBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingAdapter
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingView
import mobi.ixtevan.raylibrary.features.coworking.utils.CoworkingEvents
import mobi.ixtevan.raylibrary.utils.kotlin.setGone

class CoworkingBookmarks : ConstraintLayout, CoworkingAdapter.Callback, CoworkingView.Callback {

    private lateinit var bookmarksCallback: BookmarksCallback
    /**
     * The view itself handles both the adapter callbacks and the item-view callbacks.
     */
    private val adapter: CoworkingAdapter = CoworkingAdapter(this, this, true)
    private lateinit var binding: ViewCoworkingBookmarksBinding
    /**
     * Its size is checked on attach to tell whether subscriptions are still live.
     */
    val disposable = CompositeDisposable()

    interface BookmarksCallback {
        fun removeBookmarkFromSection(coworking: Coworking)
        fun onBookmarkItemClicked(coworking: Coworking)
        fun onSeeAllClicked()
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        binding = ViewCoworkingBookmarksBinding.inflate(LayoutInflater.from(context), this, true)

        binding.coworkingRecycler.setAdapter(adapter, 0)
        binding.coworkingRecycler.setHasFixedSize(false)
        binding.coworkingRecycler.clipToPadding = false
        // bookmarksCallback is lateinit, so a click before setListener throws.
        binding.seeAll.setOnClickListener { bookmarksCallback.onSeeAllClicked() }

        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        // Subscriptions live until the view is detached, where the disposable is cleared; a view
        // re-attached afterwards subscribes again.
        disposable.add(CoworkingEvents.getOnBookmarkRemoved().subscribe { coworkingId: Int ->
            adapter.deleteCoworkingFromList(coworkingId)

            // The no-bookmarks error is set only once the last item is gone, and the container is
            // hidden in that same case.
            if (adapter.itemCount == 0) {
                binding.coworkingRecycler.setError(R.string.no_bookmarks)
            }
            binding.container.visibility =
                if (adapter.itemCount == 0) View.GONE else View.VISIBLE
        })

        disposable.add(CoworkingEvents.getOnBookmarkAdded().subscribe { coworking: Coworking ->

            // An empty list shows the error state, so it is replaced rather than prepended to
            if (adapter.itemCount == 0) {
                adapter.setList(listOf(coworking))

            } else {
                adapter.addItemToListStart(coworking)
            }
            binding.container.visibility = if (adapter.itemCount == 0) View.GONE else View.VISIBLE
            binding.coworkingRecycler.setLoadingComplete()
        })
    }

    fun setListener(bookmarksCallback: BookmarksCallback) {
        this.bookmarksCallback = bookmarksCallback
    }

    /**
     * Null and empty input are handled alike: the adapter is emptied, the no-bookmarks error is
     * set and the container becomes GONE.
     */
    fun setBookmarks(bookmarks: List<Coworking>?) {
        binding.coworkingRecycler.setLoadingComplete()
        // The see-all link is shown again here, whatever the list holds.
        binding.seeAll.visibility = View.VISIBLE

        if (!bookmarks.isNullOrEmpty()) {
            adapter.setList(bookmarks)

        } else {
            adapter.setList(emptyList())
            binding.coworkingRecycler.setError(R.string.no_bookmarks)
        }

        binding.container.visibility = if (adapter.itemCount == 0) View.GONE else View.VISIBLE
    }

    fun showLoading() {
        binding.coworkingRecycler.setContentLoading()
    }

    fun showError(error: String) {
        // The see-all link is hidden on error until bookmarks are set again.
        binding.seeAll.setGone()
        binding.coworkingRecycler.setErrorText(error)
    }

    override fun onDetachedFromWindow() {
        // Clearing disposes every subscription but keeps the container reusable, so
        // onAttachedToWindow can add new ones.
        disposable.clear()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // init already subscribed in the constructor, so the first attach finds two subscriptions
        // and skips this. Only an attach after a detach resubscribes.
        if (disposable.size() == 0) {
            subscribeToEvents()
        }
    }

    /**
     * This section does not page, so reaching the bottom does nothing.
     */
    override fun onScrolledToBottom() {
    }

    override fun onCoworkingClicked(coworking: Coworking) {
        bookmarksCallback.onBookmarkItemClicked(coworking)
    }

    /**
     * The adapter is not changed here. The item leaves the list only when a removal event arrives
     * through CoworkingEvents.
     */
    override fun onBookmarkClicked(coworking: Coworking) {
        bookmarksCallback.removeBookmarkFromSection(coworking)
    }
}
