/*
 * Coworking holds one bookable space's details and round-trips them through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so any change to one must be mirrored in the other. Each optional nested
 * object or list is preceded by a 0/1 presence int, and lists also carry a size. The
 * configurations list always gets a size and never a flag. Int fields such as
 * bookableThroughSubResource are turned into booleans, and the space type and status are derived
 * from the whole object.
 */
package mobi.ixtevan.raylibrary.features.coworking.model

import android.os.Parcel
import android.os.Parcelable

data class Coworking(
    val id: Int,
    val name: String,
    val locationDescription: String?,
    val description: String? = null,
    val imageUrl: String?,
    val hasDynamicFloorPlan: Int,
    val floorPlanUrl: String?,
    val capacity: Int,
    val isActive: Int,
    val mode: Int,
    val bookableThroughSubResource: Int,
    val price: String? = null,
    val operatingHoursScheme: OperatingHoursScheme? = null,
    val bookingPolicy: BookingPolicy? = null,
    val pricingScheme: PricingScheme? = null,
    var isBookmarked: Boolean,
    val amenities: List<Amenity>?,
    val category: CoworkingCategory? = null,
    val instructionsSections: List<InstructionsSection>?,
    val configurations: List<ResourceConfiguration>
) : Parcelable {
    /**
     * Rebuilds a Coworking by reading values in exactly the order writeToParcel wrote them; one
     * read out of place shifts every later field.
     */
    class Creator : Parcelable.Creator<Coworking> {
        override fun createFromParcel(parcel: Parcel): Coworking {
            val id = parcel.readInt()
            // name is non-null, so the !! throws if the string at this position is null, as
            // happens when reads drift out of step with writes.
            val name = parcel.readString()!!
            val locationDescription = parcel.readString()
            val description = parcel.readString()
            val imageUrl = parcel.readString()
            val hasDynamicFloorPlan = parcel.readInt()
            val floorPlanUrl = parcel.readString()
            val capacity = parcel.readInt()
            val isActive = parcel.readInt()
            val mode = parcel.readInt()
            val bookableThroughSubResource = parcel.readInt()
            val price = parcel.readString()

            // A 0 flag means writeToParcel wrote null and nothing else for this field; any other
            // value means the nested object's own fields follow.
            val operatingHoursScheme = if (parcel.readInt() == 0) null else {
                OperatingHoursScheme.CREATOR.createFromParcel(parcel)
            }

            val bookingPolicy = if (parcel.readInt() == 0) null else {
                BookingPolicy.CREATOR.createFromParcel(parcel)
            }

            val pricingScheme = if (parcel.readInt() == 0) null else {
                PricingScheme.CREATOR.createFromParcel(parcel)
            }

            // Any nonzero int becomes true, which matches the 1 or 0 written by writeToParcel.
            val isBookmarked = parcel.readInt() != 0

            // After a nonzero flag come a size and that many records, so flag 1 and size 2 read
            // two Amenity entries. Flag 1 with size 0 gives an empty list, which stays distinct
            // from null.
            val amenities = if (parcel.readInt() == 0) null else {
                val amenitiesSize = parcel.readInt()
                val tempAmenities = ArrayList<Amenity>(amenitiesSize)
                repeat(amenitiesSize) {
                    tempAmenities.add(Amenity.CREATOR.createFromParcel(parcel))
                }
                tempAmenities
            }

            val category = if (parcel.readInt() == 0) null else {
                CoworkingCategory.CREATOR.createFromParcel(parcel)
            }

            val instructionsSections = if (parcel.readInt() == 0) null else {
                val instructionsSectionsSize = parcel.readInt()
                val tempInstructionsSections = ArrayList<InstructionsSection>(instructionsSectionsSize)
                repeat(instructionsSectionsSize) {
                    tempInstructionsSections.add(InstructionsSection.CREATOR.createFromParcel(parcel))
                }
                tempInstructionsSections
            }

            // No presence flag is read here because configurations is never null; a size of 0
            // yields an empty list.
            val configurations = arrayListOf<ResourceConfiguration>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(ResourceConfiguration.CREATOR.createFromParcel(parcel))
                }
            }

            return Coworking(
                id = id,
                name = name,
                locationDescription = locationDescription,
                description = description,
                imageUrl = imageUrl,
                hasDynamicFloorPlan = hasDynamicFloorPlan,
                floorPlanUrl = floorPlanUrl,
                capacity = capacity,
                isActive = isActive,
                mode = mode,
                bookableThroughSubResource = bookableThroughSubResource,
                price = price,
                operatingHoursScheme = operatingHoursScheme,
                bookingPolicy = bookingPolicy,
                pricingScheme = pricingScheme,
                isBookmarked = isBookmarked,
                amenities = amenities,
                category = category,
                instructionsSections = instructionsSections,
                configurations = configurations
            )
        }

        /**
         * Returns an all-null array of the requested length for Parcel's typed-array reads.
         */
        override fun newArray(size: Int): Array<Coworking?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Coworking> = Creator()
    }

    fun hasSubResources() : Boolean {
        // Only exactly 1 counts as true, so 0, 2 or any other value gives false.
        return bookableThroughSubResource == 1
    }

    fun hasDynamicFloorPlan() : Boolean {
        // As with hasSubResources, only the value 1 means true.
        return hasDynamicFloorPlan == 1
    }

    fun getSpaceType(): SpaceType {
        // The classification rules live in SpaceType.from, which receives the whole object.
        return SpaceType.from(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * To add a field, insert its write here and its read in createFromParcel at the same relative
     * position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(locationDescription)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeInt(hasDynamicFloorPlan)
        parcel.writeString(floorPlanUrl)
        parcel.writeInt(capacity)
        parcel.writeInt(isActive)
        parcel.writeInt(mode)
        parcel.writeInt(bookableThroughSubResource)
        parcel.writeString(price)

        // A null value writes only the 0 marker; otherwise the 1 marker is followed by the nested
        // object's fields. The flag checks in createFromParcel rely on this layout.
        if (operatingHoursScheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            operatingHoursScheme.writeToParcel(parcel, flags)
        }

        if (bookingPolicy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bookingPolicy.writeToParcel(parcel, flags)
        }

        if (pricingScheme == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pricingScheme.writeToParcel(parcel, flags)
        }

        // The boolean is stored as 1 or 0 and read back as nonzero.
        parcel.writeInt(if (isBookmarked) 1 else 0)

        // The 0/1 marker keeps a null list distinct from an empty one; for a list the size comes
        // before the items.
        if (amenities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(amenities.size)
            for (amenity in amenities) {
                amenity.writeToParcel(parcel, flags)
            }
        }

        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }

        if (instructionsSections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(instructionsSections.size)
            for (instructionSection in instructionsSections) {
                instructionSection.writeToParcel(parcel, flags)
            }
        }

        // Only a size and the items are written, with no flag, to match the unconditional read in
        // createFromParcel.
        parcel.writeInt(configurations.size)
        for (configuration in configurations) {
            configuration.writeToParcel(parcel, flags)
        }
    }

    fun getCoworkingStatus(): CoworkingStatus {
        // with(CoworkingStatus) puts fromObject, which is called as an extension within
        // CoworkingStatus's scope, into reach. this@Coworking makes it apply to this coworking
        // rather than to the with receiver.
        return with(CoworkingStatus) { this@Coworking.fromObject() }
    }
}
