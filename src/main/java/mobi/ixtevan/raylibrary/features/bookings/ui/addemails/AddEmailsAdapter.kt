/*
 * Shows a mutable list of email strings, one row each, and each row's remove button deletes that
 * row. setEmails replaces the whole list and addEmail appends to it. The activity reads the public
 * emails list to build its result, so that list is the one source of the entries.
 */
package mobi.ixtevan.raylibrary.features.bookings.ui.addemails

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.databinding.ItemEmailBinding

class AddEmailsAdapter : RecyclerView.Adapter<AddEmailsAdapter.ItemEmailViewHolder>() {
    class ItemEmailViewHolder(val binding: ItemEmailBinding) : RecyclerView.ViewHolder(binding.root)

    val emails = ArrayList<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemEmailViewHolder {
        val binding = ItemEmailBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemEmailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemEmailViewHolder, position: Int) {
        val email = emails[position]
        holder.binding.email.setText(email)
        holder.binding.removeEmail.setOnClickListener {
            // The bound position goes stale once other rows are removed
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                // The entry is removed before the notify call, so the item count already matches
                // when the RecyclerView updates.
                emails.removeAt(currentPosition)
                notifyItemRemoved(currentPosition)
            }
        }
    }

    override fun getItemCount(): Int = emails.size

    fun setEmails(emails: List<String>) {
        // The entries are copied into this adapter's own list, so later edits never change the
        // caller's list.
        this.emails.clear()
        this.emails.addAll(emails)
        notifyDataSetChanged()
    }
    fun addEmail(email:String){
        emails.add(email)
        // The new entry sits at the last index. For example, going from two entries to three
        // inserts at position 2.
        notifyItemInserted(emails.size - 1)

    }
}
