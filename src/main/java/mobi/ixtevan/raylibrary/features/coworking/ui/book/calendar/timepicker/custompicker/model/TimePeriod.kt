/*
 * A start–end span that the schedule grid uses for overlap and containment checks. It is
 * parcelable so it can be passed through Android bundles.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * A span of time from [start] to [end]; a booked slot, an open slot or the user's chosen period.
 */
data class TimePeriod(
    val start: Date,
    val end: Date
) : Parcelable {

    /**
     * Length in minutes, rounded down.
     */
    fun durationMinutes(): Long = (end.time - start.time) / 60_000

    /**
     * Both comparisons are strict, so spans that only touch don't overlap: 10:00–11:00 and
     * 11:00–12:00 give false.
     */
    fun overlaps(other: TimePeriod): Boolean = start.before(other.end) && other.start.before(end)

    override fun describeContents(): Int = 0

    // Both ends travel as epoch milliseconds.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(start.time)
        dest.writeLong(end.time)
    }

    companion object CREATOR : Parcelable.Creator<TimePeriod> {
        /**
         * Reads the values in the order they were written, start first.
         */
        override fun createFromParcel(parcel: Parcel): TimePeriod =
            TimePeriod(Date(parcel.readLong()), Date(parcel.readLong()))

        override fun newArray(size: Int): Array<TimePeriod?> = arrayOfNulls(size)
    }
}
