/*
 * Parcelable section holding a list of Instruction; it nests each instruction's own parcel format
 * inside its own, so the Instruction field order also governs this one.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A titled group of instructions; type is "direction_instructions" or "parking_instructions".
 */
data class InstructionsSection(
    val id: Int,
    val type: String?,
    val instructions: List<Instruction>
) : Parcelable {

    override fun describeContents(): Int = 0

    // The instruction count precedes the instructions so the reader knows how many follow.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(type)
        dest.writeInt(instructions.size)
        // Instructions are written back to back with no per-item flag, so the list cannot hold
        // nulls.
        instructions.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<InstructionsSection> {
        override fun createFromParcel(parcel: Parcel): InstructionsSection {
            val id = parcel.readInt()
            val type = parcel.readString()
            // A negative count makes the ArrayList constructor throw IllegalArgumentException.
            val size = parcel.readInt()
            val instructions = ArrayList<Instruction>(size)
            // Example: a count of 2 makes exactly two Instruction reads, leaving the parcel
            // positioned after the section.
            repeat(size) { instructions.add(Instruction.CREATOR.createFromParcel(parcel)) }
            return InstructionsSection(id, type, instructions)
        }

        override fun newArray(size: Int) = arrayOfNulls<InstructionsSection>(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
