/*
 * Holds a user's contact details and exposes them through SelectionListItem so a selection list
 * can show initials, name, image, phone and a placeholder icon; Parcelize lets a Contact be
 * written to and read from a Parcel.
 */
package mobi.ixtevan.raylibrary.features.coworking.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.SelectionListItem

/**
 * Data class, contact of a user.
 */
@Parcelize
data class Contact(
    val about: String? = null,
    val address: String? = null,
    val countryId: Int? = null,
    val dob: String? = null,
    val fname: String? = null,
    val gender: String? = null,
    val image: String? = null,
    val lname: String? = null,
    val middleName: String? = null,
    val phone: String? = null,
    val settingsUpdatedAt: String? = null,
    val userId: Int,
    val userEmail: String?
) : Parcelable, SelectionListItem {

    /**
     * Uppercases the first character of each non-empty name: "anna" and "lee" give "AL", "anna"
     * with a null or empty lname gives "A", and both null or empty gives null.
     */
    override fun getInitials(): String? {
        return when {
            fname?.isNotEmpty() == true && lname?.isNotEmpty() == true -> {
                "${fname.first().uppercaseChar()}${lname.first().uppercaseChar()}"
            }

            fname?.isNotEmpty() == true -> {
                fname.first().uppercaseChar().toString()
            }

            lname?.isNotEmpty() == true -> {
                lname.first().uppercaseChar().toString()
            }
            else -> null
        }
    }

    override fun getFirstName() = fname

    override fun getLastName() = lname

    override fun getImageUrl() = image

    override fun getSecondaryInfo() = phone

    /**
     * The tertiary line is always an empty string.
     */
    override fun getTertiaryInfo(): String = ""

    /**
     * Widens the non-null userId to the interface's nullable return type.
     */
    override fun getUserId(): Int? = userId

    override fun getPlaceholderDrawable() = R.drawable.ic_person_placeholder

    /**
     * The contact itself serves as the model.
     */
    override fun getModel() = this
}
