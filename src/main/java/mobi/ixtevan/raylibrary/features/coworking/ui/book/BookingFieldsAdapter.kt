/*
 * Turns a list of booking fields into RecyclerView rows, each with its own data-binding layout.
 * toDataItems wraps every field in the DataItem subtype for its FieldType. getItemViewType maps
 * that subtype to an integer view type, onCreateViewHolder inflates the binding for that type, and
 * FieldViewHolder.bind picks its work by the binding's class. Most layouts only receive the field
 * as a binding variable, while the expandable, amenities and map rows also wire listeners or a
 * nested horizontal list. DiffCallback lets ListAdapter update only the rows whose item changed
 * when a new list is submitted.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldAmenitiesBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldDesignatedSpotBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldInstructionBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldInviteesBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldMapLocationBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldMessageBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldPaymentBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldTextExpandBinding
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField
import mobi.ixtevan.raylibrary.features.coworking.model.FieldType

/**
 * Rows of a space's or a booking's details, one layout per kind of [DataItem]: description
 * text, expandable opening hours, amenities, instructions, map location, designated spot,
 * invitees and payment.
 */
class BookingFieldsAdapter : ListAdapter<DataItem, BookingFieldsAdapter.FieldViewHolder>(DiffCallback()) {

    /**
     * View-type codes must stay distinct, and each needs a matching branch in getItemViewType,
     * onCreateViewHolder and bind, because onCreateViewHolder turns the code back into a binding.
     */
    companion object {
        private const val TYPE_MESSAGE = 0
        private const val TYPE_EXPAND = 1
        private const val TYPE_AMENITIES = 2
        private const val TYPE_SPOT = 3
        private const val TYPE_PAYMENT = 4
        private const val TYPE_INSTRUCTION = 5
        private const val TYPE_MAP = 6
        private const val TYPE_INVITEES = 7

        /**
         * Wraps each field in the row kind its [FieldType] asks for.
         */
        fun toDataItems(fields: List<BookingField>): List<DataItem> = fields.map { field ->
            when (field.fieldType) {
                // The when has no else branch, so it must cover every FieldType value; a new value
                // needs a row kind chosen here before this compiles.
                FieldType.MESSAGE -> DataItem.BookingFieldTextMessage(field)
                FieldType.EXPANDABLE -> DataItem.BookingFieldTextExpand(field)
                FieldType.AMENITIES -> DataItem.BookingFieldAmenities(field)
                FieldType.DESIGNATED_SPOT -> DataItem.BookingFieldDesignatedSpot(field)
                FieldType.PAYMENT -> DataItem.BookingFieldPayment(field)
                FieldType.INSTRUCTION -> DataItem.BookingFieldInstruction(field)
                FieldType.MAP_LOCATION -> DataItem.BookingFieldMapLocation(field)
                FieldType.INVITEES -> DataItem.BookingFieldInvitees(field)
            }
        }
    }

    /**
     * Maps the fields and hands the new list to ListAdapter, which diffs it against the current
     * one with DiffCallback and dispatches only the changes; an empty list removes every row.
     */
    fun submitFields(fields: List<BookingField>) = submitList(toDataItems(fields))

    /**
     * With no else branch, every DataItem subtype must be listed, as in fieldOf; a new subtype
     * also needs a constant and a binding in onCreateViewHolder and bind.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DataItem.BookingFieldTextMessage -> TYPE_MESSAGE
        is DataItem.BookingFieldTextExpand -> TYPE_EXPAND
        is DataItem.BookingFieldAmenities -> TYPE_AMENITIES
        is DataItem.BookingFieldDesignatedSpot -> TYPE_SPOT
        is DataItem.BookingFieldPayment -> TYPE_PAYMENT
        is DataItem.BookingFieldInstruction -> TYPE_INSTRUCTION
        is DataItem.BookingFieldMapLocation -> TYPE_MAP
        is DataItem.BookingFieldInvitees -> TYPE_INVITEES
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is typed as the ViewDataBinding base so one holder class serves every
        // layout, and bind recovers the concrete type with is-checks. Any code not matched below,
        // TYPE_INVITEES included, falls through to the invitees layout.
        val binding: ViewDataBinding = when (viewType) {
            TYPE_MESSAGE -> ItemBookingFieldMessageBinding.inflate(inflater, parent, false)
            TYPE_EXPAND -> ItemBookingFieldTextExpandBinding.inflate(inflater, parent, false)
            TYPE_AMENITIES -> ItemBookingFieldAmenitiesBinding.inflate(inflater, parent, false)
            TYPE_SPOT -> ItemBookingFieldDesignatedSpotBinding.inflate(inflater, parent, false)
            TYPE_PAYMENT -> ItemBookingFieldPaymentBinding.inflate(inflater, parent, false)
            TYPE_INSTRUCTION -> ItemBookingFieldInstructionBinding.inflate(inflater, parent, false)
            TYPE_MAP -> ItemBookingFieldMapLocationBinding.inflate(inflater, parent, false)
            else -> ItemBookingFieldInviteesBinding.inflate(inflater, parent, false)
        }
        return FieldViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FieldViewHolder, position: Int) = holder.bind(getItem(position))

    class FieldViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        // Runs again for every recycled row, so each branch sets its variables and listeners
        // afresh for the new item instead of keeping what the previous item left.
        fun bind(item: DataItem) {
            val field = fieldOf(item)
            when (val b = binding) {
                is ItemBookingFieldMessageBinding -> b.bookingField = field
                is ItemBookingFieldTextExpandBinding -> {
                    b.bookingField = field
                    // Rows are recycled, so the expandable view is collapsed on each bind;
                    // otherwise a row reused from an expanded item would open already expanded.
                    b.bookingFieldExpandable.isExpanded = false
                    b.expandLayout.setOnClickListener {
                        b.bookingFieldExpandable.toggle()
                        // The arrow follows the state after toggle: 180 degrees while expanded, 0
                        // while collapsed.
                        b.expandIconImage.rotation = if (b.bookingFieldExpandable.isExpanded) 180f else 0f
                    }
                }
                is ItemBookingFieldAmenitiesBinding -> {
                    b.title.text = field.title
                    // A new nested adapter and horizontal layout manager are set on every bind, so
                    // the inner list only ever shows this field's amenities.
                    val amenitiesAdapter = AmenitiesAdapter()
                    b.amenitiesRecycler.layoutManager =
                        LinearLayoutManager(b.root.context, LinearLayoutManager.HORIZONTAL, false)
                    b.amenitiesRecycler.adapter = amenitiesAdapter
                    // A null amenities list shows as an empty inner list.
                    amenitiesAdapter.submitList(field.amenities.orEmpty())
                    // The info chip shows only when at least one amenity is paid; with none, or a
                    // null list, GONE hides it and frees its space.
                    b.infoChip.visibility =
                        if (field.amenities.orEmpty().any { it.isPaid() }) View.VISIBLE else View.GONE
                }
                is ItemBookingFieldDesignatedSpotBinding -> b.bookingField = field
                is ItemBookingFieldPaymentBinding -> b.bookingField = field
                is ItemBookingFieldInstructionBinding -> b.bookingField = field
                is ItemBookingFieldMapLocationBinding -> {
                    b.bookingField = field
                    b.openMapBtn.setOnClickListener {
                        // Without a location the tap does nothing.
                        val location = field.location ?: return@setOnClickListener
                        // Geo URI with the coordinates as both the map centre and the query point,
                        // then the place name in parentheses as its label. The name is URI-encoded
                        // so spaces or parentheses can't break the query: latitude 52.1, longitude
                        // 4.3 and name A B give geo:52.1,4.3?q=52.1,4.3(A%20B).
                        val uri = Uri.parse("geo:${location.latitude},${location.longitude}?q=${location.latitude},${location.longitude}(${Uri.encode(location.name)})")
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // Starts the activity only when some app resolves the intent;
                        // startActivity with no handler throws ActivityNotFoundException, so here
                        // the tap is ignored instead.
                        if (intent.resolveActivity(b.root.context.packageManager) != null) {
                            b.root.context.startActivity(intent)
                        }
                    }
                }
                is ItemBookingFieldInviteesBinding -> b.bookingField = field
            }
            // Applies the variables set above at once instead of on the next frame, so the row has
            // its final content and size before RecyclerView measures it.
            binding.executePendingBindings()
        }

        // Unwraps the BookingField that every DataItem subtype carries.
        private fun fieldOf(item: DataItem): BookingField = when (item) {
            is DataItem.BookingFieldTextMessage -> item.bookingField
            is DataItem.BookingFieldTextExpand -> item.bookingField
            is DataItem.BookingFieldAmenities -> item.bookingField
            is DataItem.BookingFieldDesignatedSpot -> item.bookingField
            is DataItem.BookingFieldPayment -> item.bookingField
            is DataItem.BookingFieldInstruction -> item.bookingField
            is DataItem.BookingFieldMapLocation -> item.bookingField
            is DataItem.BookingFieldInvitees -> item.bookingField
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<DataItem>() {
        /**
         * Items count as the same only when both id and subtype match, so a field whose kind
         * changes under the same id is replaced by a new row rather than rebound.
         */
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem) =
            oldItem.id == newItem.id && oldItem::class == newItem::class

        /**
         * Uses DataItem's equals; an equal item keeps its row without a rebind.
         */
        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem) = oldItem == newItem
    }
}
