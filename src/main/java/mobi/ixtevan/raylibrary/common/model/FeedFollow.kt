/*
 * Holds one follower-to-followee link with its follow flag and subscription value, and lets it
 * cross Android parcels or Java serialization. writeToParcel and the parcel constructor must keep
 * the same five-int order.
 */
package mobi.ixtevan.raylibrary.common.model

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

data class FeedFollow(
    val id: Int,
    val followerId: Int,
    val followeeId: Int,
    var followState: Int,  // 0 = not following, 1 = following
    val isSubscribed: Int
) : Parcelable, Serializable {

    /**
     * Maps the raw flag through FollowState.fromInt, so any value other than 1, such as 2 or -1,
     * reads as UNFOLLOWED.
     */
    val followStateType: FollowState get() = FollowState.fromInt(followState)

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(followerId)
        parcel.writeInt(followeeId)
        parcel.writeInt(followState)
        parcel.writeInt(isSubscribed)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedFollow> = object : Parcelable.Creator<FeedFollow> {
            override fun createFromParcel(parcel: Parcel): FeedFollow = FeedFollow(parcel)
            override fun newArray(size: Int): Array<FeedFollow?> = arrayOfNulls(size)
        }
    }
}
