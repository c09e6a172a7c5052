package mobi.ixtevan.raylibrary.features.recents.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One entry of the user's activity (a due, a form submission, a gate pass, an invoice, an order,
 * a news item...), stored in the Recents table. type tells which screen opens it (see
 * RecentsUtils.openRecent) and itemId is the id of that item; time is in the API date format and
 * is null for ongoing items.
 */
@Entity(tableName = "Recents")
data class Recent(
    @PrimaryKey
    val id: Int = 0,
    val type: Int = 0,
    val itemId: Int = 0,
    val featureId: Int? = null,
    val title: String? = null,
    val description: String? = null,
    val time: String? = null,
    val status: String? = null,
    val statusColor: String? = null,
    val hasNotification: Boolean = false
)
