package mobi.ixtevan.raylibrary.features.notifications.utils

import androidx.recyclerview.widget.DiffUtil

import mobi.ixtevan.raylibrary.features.notifications.model.Notification

/**
 * Lists mix Notification items with String entries, such as section headers; the two kinds never
 * match each other.
 */
class NotificationsDiffUtil(
    private val oldList: List<Any>,
    private val newList: List<Any>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size
    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        return when {
            oldList[oldPos] is Notification && newList[newPos] is String -> false
            oldList[oldPos] is String && newList[newPos] is Notification -> false
            oldList[oldPos] is String && newList[newPos] is String -> oldList[oldPos] == newList[newPos]
            else -> (oldList[oldPos] as? Notification)?.id == (newList[newPos] as? Notification)?.id
        }
    }

    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        return when {
            oldList[oldPos] is Notification && newList[newPos] is String -> false
            oldList[oldPos] is String && newList[newPos] is Notification -> false
            oldList[oldPos] is String && newList[newPos] is String -> oldList[oldPos] == newList[newPos]
            else -> {
                val oldItem = oldList[oldPos] as? Notification
                val newItem = newList[newPos] as? Notification
                // Relies on Notification equality; with identity equality every rebind would count
                // as changed.
                oldItem == newItem
            }
        }
    }
}
