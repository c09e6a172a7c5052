/*
 * Shows billing addresses in a RecyclerView, with a loader row for paging. Each position in
 * dataSet gets view type 2 if it holds a BillingAddress and 1 otherwise. onCreateViewHolder turns
 * type 1 into a loader holder and every other type into an address holder. Binding the loader asks
 * the listener for more rows, while binding an address fills in its texts and sends clicks to the
 * same listener.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemBillingAddressBinding
import mobi.ixtevan.raylibrary.databinding.ItemLoaderBinding
import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress

class BillingAddressAdapter(val listener: BillingAddressListener) : PaginationAdapter()
{
    override fun getItemViewType(position : Int): Int
    {
        // Any entry that is not a BillingAddress, such as the loader item, maps to type 1.
        return when(dataSet[position])
        {
            is BillingAddress ->
                2
            else ->
                1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder
    {
        if(viewType == 1)
        {
            val binding = ItemLoaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ListLoaderViewHolder(binding.root)
        }

        val binding = ItemBillingAddressBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return BillingItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int)
    {
        // Binding the loader row means the list was scrolled to its end
        if(holder is ListLoaderViewHolder)
        {
            listener.onScrolledToBottom()

            return
        }

        if(holder is BillingItemViewHolder)
        {
            // The cast relies on getItemViewType having returned 2 for this position, since only
            // that type produces a BillingItemViewHolder.
            val item = dataSet[position] as BillingAddress

            holder.bind(item, listener)
        }
    }

    class BillingItemViewHolder(val binding: ItemBillingAddressBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(item: BillingAddress, listener: BillingAddressListener)
        {
            binding.entityNameText.text = item.entityName
            binding.buildingFloorText.text = "${item.building} - ${item.floor}"
            binding.countryCityText.text = "${item.country} - ${item.city}"
            binding.streetText.text = item.street
            binding.taxNumberText.text = item.taxNumber

            // Both branches set visibility because a recycled holder keeps the chip state of the
            // address it showed before.
            if(item.isDefaultBillingAddress())
            {
                binding.setDefaultChip.visibility = View.VISIBLE
            }
            else
            {
                binding.setDefaultChip.visibility = View.GONE
            }

            // The click handler captures this item, so each rebind replaces it with the newly
            // bound address.
            binding.root.setOnClickListener {

                listener.onItemClicked(item)
            }
        }
    }
}
