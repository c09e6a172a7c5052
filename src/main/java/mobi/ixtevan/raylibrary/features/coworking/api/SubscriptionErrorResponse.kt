/*
 * Parcelable error body, where Moshi reads the JSON key parameter_key_info into parameterKeyInfo
 * and the other fields keep their own names.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.squareup.moshi.Json

@Parcelize
data class SubscriptionErrorResponse(
	val title: String,
	@Json(name = "parameter_key_info") val parameterKeyInfo: String,
	val data: List<OptionString>
) : Parcelable
