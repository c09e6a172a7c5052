/*
 * Parcelable unit base class whose protected fields MarketplaceUnit extends. Values enter through
 * the no-arg, copy or Parcel constructor. writeToParcel and the Parcel constructor walk the same
 * field order, and a subclass appends its own fields after them. Nullable nested values are
 * guarded by 0/1 flags or by typed-list encoding, and getImages turns a null photo list into an
 * empty one.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;

/**
 * A unit (apartment, office...) as the lease, ID card and "my units" responses carry it.
 * capacity is -1 when the server did not send one.
 */
public class UserUnit implements Parcelable {
    protected int id;
    protected String name;
    protected String floor;
    protected String area;
    protected String areaUnit;
    /**
     * This initializer only matters on the no-arg path. The copy and Parcel constructors overwrite
     * it with the source's value, so a -1 survives a copy or a parcel round trip.
     */
    protected int capacity = -1;
    protected int unitType;
    protected Building building;
    protected List<UnitImage> images;
    protected List<Attachment> attachments;
    protected List<UnitBalance> unitBalances;

    public UserUnit() {
    }

    /**
     * Copies every field of another unit, so a MarketplaceUnit can be built from a plain one.
     */
    public UserUnit(UserUnit unit) {
        // Fields are assigned one by one. building and the three lists are shared with the source,
        // not duplicated, so a change to one unit's list shows in the other.
        this.id = unit.id;
        this.name = unit.name;
        this.floor = unit.floor;
        this.area = unit.area;
        this.areaUnit = unit.areaUnit;
        this.capacity = unit.capacity;
        this.unitType = unit.unitType;
        this.building = unit.building;
        this.images = unit.images;
        this.attachments = unit.attachments;
        this.unitBalances = unit.unitBalances;
    }

    protected UserUnit(Parcel in) {
        id = in.readInt();
        name = in.readString();
        floor = in.readString();
        area = in.readString();
        areaUnit = in.readString();
        capacity = in.readInt();
        unitType = in.readInt();
        // The building is parcelled inline behind a 0/1 flag, the same way writeToParcel writes
        // it, rather than through writeParcelable, so no class name is stored.
        building = in.readInt() == 1 ? Building.CREATOR.createFromParcel(in) : null;
        images = in.createTypedArrayList(UnitImage.CREATOR);
        // Attachments use an untyped list behind a flag. A 0 leaves the field null; a 1 reads the
        // list with Attachment's class loader so its elements can be rebuilt.
        if (in.readInt() == 1) {
            attachments = new ArrayList<>();
            in.readList(attachments, Attachment.class.getClassLoader());
        }
        unitBalances = in.createTypedArrayList(UnitBalance.CREATOR);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFloor() {
        return floor;
    }

    public String getArea() {
        return area;
    }

    public String getAreaUnit() {
        return areaUnit;
    }

    public int getCapacity() {
        return capacity;
    }

    public Building getBuilding() {
        return building;
    }

    /**
     * Never null: a unit without photos gives an empty list.
     */
    public List<UnitImage> getImages() {
        // The empty list is stored, so later calls return the same instance and items added to it
        // stay on the unit.
        if (images == null) images = new ArrayList<>();
        return images;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public List<UnitBalance> getUnitBalances() {
        return unitBalances;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(floor);
        dest.writeString(area);
        dest.writeString(areaUnit);
        dest.writeInt(capacity);
        dest.writeInt(unitType);
        if (building == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            building.writeToParcel(dest, flags);
        }
        dest.writeTypedList(images);
        if (attachments == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeList(attachments);
        }
        dest.writeTypedList(unitBalances);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserUnit> CREATOR = new Creator<UserUnit>() {
        @Override
        public UserUnit createFromParcel(Parcel in) {
            return new UserUnit(in);
        }

        @Override
        public UserUnit[] newArray(int size) {
            return new UserUnit[size];
        }
    };
}
