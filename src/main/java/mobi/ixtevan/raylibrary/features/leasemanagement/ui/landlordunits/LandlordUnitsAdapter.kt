/*
 * Shows a paged list of landlord units in a RecyclerView, where unit rows and a loader row share
 * one data set. getItemViewType picks the row kind from each element's class, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder either fills a unit row or asks the callback
 * for more data once the loader row is bound. Taps on a unit row go back to the host through the
 * Callback.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordunits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemLandlordUnitBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit

class LandlordUnitsAdapter(private val callback: Callback) : PaginationAdapter() {

    private val typeLoader = 1
    private val typeUnit = 2

    override fun getItemViewType(position: Int): Int {
        // Any element that is not a MarketplaceUnit gets the loader type.
        return if (dataSet[position] is MarketplaceUnit) typeUnit else typeLoader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (typeLoader == viewType) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_loader, parent, false)
            ListLoaderViewHolder(view)
        } else {
            val binding = ItemLandlordUnitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            LeaseUnitItemViewHolder(binding)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The loader row is bound only when it scrolls into view, so binding it is the trigger to
        // request the next page.
        if (viewHolder is ListLoaderViewHolder) callback.onScrolledToBottom()
        else if (viewHolder is LeaseUnitItemViewHolder) {
            val unit = dataSet[position] as MarketplaceUnit

            viewHolder.binding.title.text = unit.name
            // Only the first lease is shown, and only when it has a lessee; otherwise the text is
            // cleared so a recycled holder does not show an earlier unit's lessee.
            viewHolder.binding.lesseeNameText.text = ""
            unit.leases?.firstOrNull()?.lessee?.let {
                // The second line is the company name of that same first lease; the block runs
                // only when leases has a first element with a lessee.
                viewHolder.binding.lesseeNameText.text = "${it.firstName} ${it.lastName}\n${unit.leases!!.first().companyName}"
            }
            if (unit.building != null) {
                viewHolder.binding.location.text = unit.building!!.name
            }

            // Only the first image is used; with no images the placeholder is set, which also
            // replaces an image left on a recycled holder.
            if (unit.images.isNotEmpty()) {
                viewHolder.binding.image.setImageUrl(unit.images[0].mediaUrl)
            } else {
                viewHolder.binding.image.setImageResource(R.drawable.place_holder)
            }

            // The listener is set again on each bind so it reports the unit now at this position,
            // not one from an earlier bind.
            viewHolder.binding.root.setOnClickListener {
                callback.onUnitClicked(unit)
            }
        }
    }

    /**
     * Implemented by the host screen, which turns these events into presenter calls or navigation.
     */
    interface Callback {
        fun onScrolledToBottom()
        fun onUnitClicked(unit: MarketplaceUnit)
    }

    class LeaseUnitItemViewHolder(val binding: ItemLandlordUnitBinding) : RecyclerView.ViewHolder(binding.root)
}
