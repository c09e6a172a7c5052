/*
 * Shows contacts as tappable rows with an avatar photo or initials plus a name, and reports taps
 * to a MainInviteeListener. Rows come from the dataSet inherited from PaginationAdapter:
 * onBindViewHolder casts the entry at each position to SelectionListItem and passes it, with the
 * listener, to the holder's bind. Bind first resets the row to the avatar-visible state and then
 * starts the image load through setGlideImageUrl, whose block decides between initials and the
 * placeholder. Every row uses one holder type.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.MainContactItemLayoutBinding
import mobi.ixtevan.raylibrary.features.coworking.api.Contact
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class MainInviteesAdapter(
    private val listener: MainInviteeListener
) : PaginationAdapter() {

    /**
     * viewType is ignored because this adapter has a single row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainContactViewHolder {
        return MainContactViewHolder(
            MainContactItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataSet[position] as SelectionListItem
        when (holder) {
            is MainContactViewHolder -> holder.bind(item, listener)
        }

    }

    class MainContactViewHolder(val binding: MainContactItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind (contact: SelectionListItem, listener: MainInviteeListener) {

            with(binding) {
                // Recycled holders may still show a previous contact's initials, so each bind
                // starts from the avatar state.
                binding.initialsCard.setGone()
                inviteeAvatar.setVisible()
                inviteeAvatar.setGlideImageUrl(
                    contact.imageUrl,
                    R.drawable.ic_person_placeholder,
                    {
                        // With null or empty initials the placeholder drawable stays in the
                        // avatar; otherwise initials such as "AB" replace the avatar in the card.
                        if(contact.initials.isNullOrEmpty()) {
                            inviteeAvatar.setImageResource(R.drawable.ic_person_placeholder)
                            initialsCard.setGone()
                            inviteeAvatar.setVisible()
                        } else {
                            inviteeAvatar.setGone()
                            initialsText.text = contact.initials
                            initialsCard.setVisible()
                        }
                    })
                inviteeNameText.text = contact.displayName
                // The listener receives the bound item itself, cast to Contact.
                itemView.setOnClickListener {
                    listener.onContactClicked(contact as Contact)
                }
            }
        }
    }
}
