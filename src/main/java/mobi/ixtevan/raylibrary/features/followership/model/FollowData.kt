/*
 * A follow record between two users that can travel in Android bundles and intents. writeToParcel
 * writes the six ints in declaration order, and Creator reads them back in that same order, so
 * both lists must change together.
 */
package mobi.ixtevan.raylibrary.features.followership.model

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.common.model.FollowState

data class FollowData(
	val id: Int,
	val domainId: Int,
	val followerId: Int,
	val followeeId: Int,
	val followState: Int,
	val isSubscribed: Int
) : Parcelable {

	/**
	 * Maps the raw followState int to the FollowState enum through fromInt.
	 */
	fun getFollowState_2(): FollowState {
		return FollowState.fromInt(followState)
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(id)
		dest.writeInt(domainId)
		dest.writeInt(followerId)
		dest.writeInt(followeeId)
		dest.writeInt(followState)
		dest.writeInt(isSubscribed)
	}

	companion object {
		@JvmField
		val CREATOR = Creator()
	}

	class Creator : Parcelable.Creator<FollowData> {
		override fun createFromParcel(parcel: Parcel) =
			FollowData(
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt()
			)

		override fun newArray(size: Int) = arrayOfNulls<FollowData?>(size)
	}
}
