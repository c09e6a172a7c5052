/*
 * Shows the pages of redeemed gifts in a RecyclerView, backed by PaginationAdapter's dataSet.
 * Entries that are a RedeemedGift become GiftItemView rows; any other entry becomes a loader row.
 * Binding a loader row calls onScrolledToBottom, so reaching the end of the list requests the next
 * page.
 */
package mobi.ixtevan.raylibrary.features.redeemgifts.ui.redeemedgifts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.customviews.GiftItemView
import mobi.ixtevan.raylibrary.features.redeemgifts.model.redeemedgifts.RedeemedGift

/**
 * One GiftItemView row per redeemed gift, with its status; the loader row asks for the next page.
 */
class RedeemedGiftsAdapter(private val onScrolledToBottom: () -> Unit) : PaginationAdapter() {

    private val typeLoader = 1
    private val typeGift = 2

    /**
     * Any entry that is not a RedeemedGift counts as the loader, whatever its type.
     */
    override fun getItemViewType(position: Int): Int =
        if (dataSet[position] is RedeemedGift) typeGift else typeLoader

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeLoader) {
            ListLoaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
            )
        } else {
            // The row view is built in code rather than inflated, so layout params are set here to
            // fill the list's width.
            val view = GiftItemView(parent.context)
            view.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            GiftViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ListLoaderViewHolder) {
            // Fires every time the loader row is bound, including after recycling, so the receiver
            // must tolerate repeated requests.
            onScrolledToBottom()
        } else if (holder is GiftViewHolder) {
            // The second argument to setContent is false for every row of this list.
            holder.view.setContent(dataSet[position], false)
        }
    }

    class GiftViewHolder(val view: GiftItemView) : RecyclerView.ViewHolder(view)
}
