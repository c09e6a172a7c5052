/*
 * Builds rows from the paging adapter's dataSet, where every Coworking becomes a card and anything
 * else becomes the loader row. Cards are CoworkingView instances created in code. Binding a card
 * wires its bookmark icon to the view callback and a tap on the whole card to the adapter
 * callback. Binding the loader row asks the callback for more. Removal and update find a card by
 * space id and notify only that row.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.home

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking

/**
 * Space cards, either as a vertical list or (isHorizontal) as a strip of narrower cards. A
 * trailing loader row asks for the next page when it is bound.
 */
class CoworkingAdapter(
    private val callback: Callback,
    private val coworkingViewCallback: CoworkingView.Callback,
    private val isHorizontal: Boolean = false
) : PaginationAdapter() {

    interface Callback {
        fun onScrolledToBottom()
        fun onCoworkingClicked(coworking: Coworking)
    }

    /**
     * Any entry that is not a Coworking is drawn as the loader row. The values 1 and 2 must match
     * the check in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (dataSet[position] is Coworking) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            return ListLoaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            )
        }
        val view = CoworkingView(parent.context)
        if (isHorizontal) {
            // Uses the full screen width from system resources, not the RecyclerView's width: a
            // 1080 px wide screen gives 810 px cards.
            val width = (Resources.getSystem().displayMetrics.widthPixels * 0.75f).toInt()
            view.layoutParams = RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT)
        } else {
            view.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return CoworkingItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListLoaderViewHolder) {
            // Runs on every bind of the loader row, which is how scrolling to the end asks for the
            // next page.
            callback.onScrolledToBottom()
            return
        }
        if (holder is CoworkingItemViewHolder) {
            val coworking = dataSet[position] as Coworking
            holder.view.setupView(coworking, coworkingViewCallback)
            // The listener captures this bind's item, so a reused holder opens the space it
            // currently shows.
            holder.view.setOnClickListener { callback.onCoworkingClicked(coworking) }
        }
    }

    fun deleteCoworkingFromList(coworkingId: Int) {
        // Matches by id rather than by object, so a changed copy is still found. Only the first
        // match is removed, and an unknown id does nothing.
        val index = dataSet.indexOfFirst { it is Coworking && it.id == coworkingId }
        if (index >= 0) {
            dataSet.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Replaces the card of the same space, e.g. after its bookmark changed elsewhere.
     */
    fun updateCoworking(coworking: Coworking) {
        val index = dataSet.indexOfFirst { it is Coworking && it.id == coworking.id }
        if (index >= 0) {
            // Replacing the item in place keeps its position, and notifyItemChanged rebinds only
            // that card.
            dataSet[index] = coworking
            notifyItemChanged(index)
        }
    }

    class CoworkingItemViewHolder(val view: CoworkingView) : RecyclerView.ViewHolder(view)
}
