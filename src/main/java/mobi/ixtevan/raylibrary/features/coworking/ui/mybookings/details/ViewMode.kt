package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Three display states, Parcelable so a mode can travel inside a Bundle.
 */
@Parcelize
internal enum class ViewMode : Parcelable {
    NORMAL, CANCEL, CANCELLED
}
