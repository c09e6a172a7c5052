/*
 * Lets RecyclerView list diffing match amenity rows by id and redraw a row only when Amenity's
 * equals reports a change.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.features.coworking.model.Amenity

/**
 * Amenities are the same item when their ids match, and unchanged when every field matches.
 */
class AmenityDiffCallback : DiffUtil.ItemCallback<Amenity>() {
    override fun areItemsTheSame(oldItem: Amenity, newItem: Amenity): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Amenity, newItem: Amenity): Boolean = oldItem == newItem
}
