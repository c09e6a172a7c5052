/*
 * Renders a paged booking list that mixes date header strings, booking rows and a loader row. Each
 * item's runtime type picks its view type. Booking rows use either a past layout or a
 * CoworkingView, depending on isPast. Binding the loader row asks the callback for more data, and
 * row taps report the booking plus whether it came from the past layout.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemCoworkingPastBinding
import mobi.ixtevan.raylibrary.databinding.ItemDateHeaderBinding
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.ui.home.CoworkingView

class MyBookingsAdapter(private val myBookingsCallback: Callback,
                        val callback: CoworkingView.Callback) :
    PaginationAdapter() {

    interface Callback {
        fun onMyBookingClicked(myBooking: MyBooking, isPast: Boolean = false)
        fun onScrolledToBottom()
    }

    /**
     * Only read when view holders are created. Changing it does not notify the adapter, so it must
     * be set before the list is attached.
     */
    var isPast = false

    /**
     * A MyBooking gives 2 and a String gives 3. Anything else, such as the loader entry, gives 1.
     */
    override fun getItemViewType(position: Int): Int = when {
        dataSet[position] is MyBooking -> 2
        dataSet[position] is String    -> 3
        else                           -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The same view type 2 gets a different holder class by mode, and onBindViewHolder
            // tells them apart by class.
            2    -> when (isPast) {
                true -> CoworkingPastItemViewHolder.from(parent)
                else -> CoworkingItemViewHolder(CoworkingView(parent.context))
            }
            1    -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
                ListLoaderViewHolder(view)
            }
            else -> DateItemViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Pagination is driven by binding. Each time the loader row is bound, for example when
            // it scrolls into view, another page is requested.
            holder is ListLoaderViewHolder    -> {
                myBookingsCallback.onScrolledToBottom()
            }
            holder is CoworkingItemViewHolder -> {
                val booking = dataSet[position] as MyBooking
                holder.view.setupMyBookingView(booking, callback)
                holder.view.setOnClickListener {
                    // Upcoming rows rely on the default isPast = false. Past rows pass true
                    // explicitly.
                    myBookingsCallback.onMyBookingClicked(booking)
                }
            }
            holder is CoworkingPastItemViewHolder -> {
                val booking = dataSet[position] as MyBooking
                holder.bind(booking)
                holder.itemView.setOnClickListener {
                    myBookingsCallback.onMyBookingClicked(booking, true)
                }
            }
            holder is DateItemViewHolder -> {
                val str = dataSet[position] as String
                holder.bind(str)
            }

        }
    }

    fun clearList() {
        // Only empties the data. The caller must notify the adapter, as the fragment does with
        // notifyDataSetChanged.
        dataSet.clear()
    }

    class CoworkingItemViewHolder(val view: CoworkingView) : RecyclerView.ViewHolder(view)

    /**
     * Binds a booking through data binding. executePendingBindings applies it immediately, so a
     * recycled row does not briefly show the previous booking.
     */
    class CoworkingPastItemViewHolder private constructor(val binding: ItemCoworkingPastBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyBooking) {
            binding.myBooking = item
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): CoworkingPastItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCoworkingPastBinding.inflate(layoutInflater, parent, false)
                return CoworkingPastItemViewHolder(binding)
            }
        }
    }

    /**
     * Shows a date header. The text is set directly, with no data binding variable.
     */
    class DateItemViewHolder private constructor(val binding: ItemDateHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(date: String) {
            binding.dateText.text = date
        }

        companion object {
            fun from(parent: ViewGroup): DateItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemDateHeaderBinding.inflate(layoutInflater, parent,

                                                            false)
                return DateItemViewHolder(binding)
            }
        }
    }
}
