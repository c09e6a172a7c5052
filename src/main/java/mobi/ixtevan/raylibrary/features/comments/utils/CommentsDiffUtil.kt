/*
 * Tells RecyclerView's DiffUtil how two flattened comment lists differ, for lists that hold
 * Comment and CommentReplies rows.
 */
package mobi.ixtevan.raylibrary.features.comments.utils

import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.CommentReplies

class CommentsDiffUtil(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        // Comments match by id and more-replies rows by parent id; rows of two different kinds, or
        // of any other type, never match.
        return if (oldItem is Comment && newItem is Comment) {
            oldItem.id == newItem.id
        } else if (oldItem is CommentReplies && newItem is CommentReplies) {
            oldItem.parentId == newItem.parentId
        } else {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Uses equals, so a matched row whose fields changed is rebound.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
