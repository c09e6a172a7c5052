/*
 * A follower or followee list entry, holding the follow record in each direction.
 */
package mobi.ixtevan.raylibrary.features.followership.model

data class Followership(
	val userId: Int,
	val fname: String?,
	val middleName: String?,
	val lname: String?,
	val phone: String?,
	val image: String?,
	val gender: String?,
	val dob: String?,
	val about: String?,
	val countryId: Int,
	val fullname: String?,
	val feedFollowedByUser: FollowData?,
	val feedFollowingUser: FollowData?
) {
	/**
	 * Uses fullname if non-empty; otherwise fname, plus a space and lname when lname is set: "Ann"
	 * and "Lee" give "Ann Lee".
	 */
	fun getDisplayName() = if (fullname.isNullOrEmpty()) "$fname${if (lname.isNullOrEmpty()) "" else " $lname"}" else fullname
}
