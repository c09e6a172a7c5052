/*
 * Shows a list of Amenity items in a RecyclerView as one data-bound card per item. The ListAdapter
 * compares submitted lists with AmenityDiffCallback, and for each visible position
 * onBindViewHolder passes the item to ViewHolder.bind. That sets the layout's amenity variable.
 * Holders can only be built through ViewHolder.from.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.databinding.ItemAmenityBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Amenity

/**
 * [AmenitiesAdapter] is responsible for displaying amenity cards in the recyclerView.
 */
class AmenitiesAdapter :
    ListAdapter<Amenity, AmenitiesAdapter.ViewHolder>(AmenityDiffCallback()) {

    /**
     * viewType is ignored, so every row uses the same amenity layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder.from(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class ViewHolder private constructor(val binding: ItemAmenityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Amenity) {
            binding.amenity = item
            // Applies the new amenity at once instead of on the next frame, so a recycled row does
            // not briefly show the previous item's values.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false because the RecyclerView adds the row view to the parent
                // itself.
                val binding = ItemAmenityBinding.inflate(inflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }
}
