/*
 * Parcelable body of the electricity status reply; electricityStatus converts the raw status
 * string on every read.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ElectricityStatusResponse(
    val status: String,
):Parcelable {
    val electricityStatus: ElectricityStatus
        get() {
            return ElectricityStatus.fromString(status)
        }
}
