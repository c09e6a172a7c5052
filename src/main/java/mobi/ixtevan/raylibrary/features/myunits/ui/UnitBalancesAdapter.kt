/*
 * RecyclerView list of unit balances. ListAdapter diffs each submitted list with DiffCallback.
 * Each row's data binding gets its balance and a click that forwards the balance to the listener.
 */
package mobi.ixtevan.raylibrary.features.myunits.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.databinding.ItemBalanceBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.model.UnitBalance

/**
 * Balances a unit owes, one row each (name, due date, amount); a row opens the balance.
 */
class UnitBalancesAdapter(private val listener: UnitBalanceListener) :
    ListAdapter<UnitBalance, UnitBalancesAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position), listener)

    class ViewHolder(val binding: ItemBalanceBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(balance: UnitBalance, listener: UnitBalanceListener) {
            binding.unitBalance = balance
            // Replaced on every bind, so a recycled row reports the balance it now shows.
            binding.root.setOnClickListener { listener.onClick(balance) }
            // Applies the binding at once, so the row shows the new balance before it is laid out.
            binding.executePendingBindings()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<UnitBalance>() {
        /**
         * Rows are matched by id; items with equal ids that are not equal are redrawn in place.
         */
        override fun areItemsTheSame(oldItem: UnitBalance, newItem: UnitBalance) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: UnitBalance, newItem: UnitBalance) = oldItem == newItem
    }
}
