/*
 * Lists payment methods with a selection tick, and puts a header row first when any card method is
 * present. addHeaderAndSubmitList builds the DataItem rows on Dispatchers.Default and applies them
 * with setList on the main thread. getItemViewType maps each row to a header or item holder. The
 * current choice lives in selectedPaymentModel, shared with every inner ViewHolder, and is changed
 * by row taps, the change-card link or clearSelection. Events go out through
 * PaymentMethodListener.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemPaymentMethodBinding
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentModel
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class PaymentMethodAdapter (
    val clickListener: PaymentMethodListener,
    var selectedPaymentModel: PaymentModel?
) : PaginationAdapter() {


    /**
     * Each call to addHeaderAndSubmitList launches a new coroutine in this scope.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Default)
    fun addHeaderAndSubmitList(list: List<PaymentModel>) {
        adapterScope.launch {
            // The header is only shown when a card payment method is present
            val foundCard = list.find { it.paymentMethod == PaymentMethod.CARD }
            // For [card, cash] this yields [Header, card, cash]; for [cash] it yields [cash]; for
            // an empty input there are no rows.
            val items = foundCard?.let {
                listOf(DataItem.Header) + list.map { paymentModel ->
                    DataItem.PaymentItem(paymentModel)
                }
            } ?: list.map { paymentModel ->
                DataItem.PaymentItem(paymentModel)
            }.ifEmpty {
                emptyList()
            }

            // RecyclerView data must be changed on the main thread, so setList runs there after
            // the rows are built.
            withContext(Dispatchers.Main) {
                setList(items)
            }
        }
    }

    fun clearSelection() {
        selectedPaymentModel = null
        // Redraws every row so that no tick remains visible.
        notifyDataSetChanged()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {

            ITEM_VIEW_TYPE_HEADER -> TextViewHolder.from(parent)
            ITEM_VIEW_TYPE_ITEM -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPaymentMethodBinding.inflate(layoutInflater, parent, false)
                ViewHolder(binding)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * The header binds no data; tapping it calls onAddCardClick.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val item = dataSet[position] as DataItem.PaymentItem
                holder.bind(clickListener, item.paymentModel)
            }

            is TextViewHolder -> {
                holder.itemView.setOnClickListener {
                    clickListener.onAddCardClick()
                }
            }
        }
    }

    /**
     * The row's DataItem subtype decides which holder onCreateViewHolder builds.
     */
    override fun getItemViewType(position: Int): Int {
        return when (dataSet[position]) {
            is DataItem.Header -> ITEM_VIEW_TYPE_HEADER
            is DataItem.PaymentItem -> ITEM_VIEW_TYPE_ITEM
            else -> -1
        }
    }

    /**
     * Declared inner so it can read and write the adapter's selectedPaymentModel and call
     * notifyDataSetChanged.
     */
    inner class ViewHolder(val binding: ItemPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: PaymentMethodListener, item: PaymentModel) {
            binding.paymentModel = item

            // Only the exact lowercase brand "mada" gets the formatted bank-card string; every
            // other brand shows item.title.
            binding.paymentTitleText.text = if (item.cardBrand == "mada")
                binding.root.context.getString(R.string.v1_bank_credit_card, "mada")
            else
                item.title

            // Selection is tested with equals, so the tick follows PaymentModel equality rather
            // than instance identity.
            if (selectedPaymentModel == item) binding.selectedImage.setVisible()
            else binding.selectedImage.setGone()

            binding.root.setOnClickListener {
                selectedPaymentModel = item
                // All rows are redrawn so a previously selected row drops its tick.
                notifyDataSetChanged()
                clickListener.onClick(selectedPaymentModel)
            }

            if (item.paymentMethod == PaymentMethod.CARD) {
                // Tapping change-card clears the selection and hides only this row's tick before
                // telling the listener.
                binding.cardChangeText.setOnClickListener {
                    selectedPaymentModel = null
                    binding.selectedImage.setGone()
                    clickListener.onChangeCardClick()
                }
            }

        }

    }

    class TextViewHolder(view: View): RecyclerView.ViewHolder(view) {
        companion object {
            /**
             * Inflates the header layout without attaching it, since RecyclerView adds the view
             * itself.
             */
            fun from(parent: ViewGroup): TextViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_select_payment_header, parent, false)
                return TextViewHolder(view)
            }
        }
    }

}
