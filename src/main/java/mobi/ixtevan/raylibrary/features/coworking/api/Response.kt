/*
 * Parcelable page of contacts with its paging fields, where every field except hasMore may be
 * null.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Response(
	val contacts: List<Contact>?,
	val currentPage: String?,
	val hasMore: Boolean,
	val lastPage: Int?,
	val total: Int?
) : Parcelable
