/*
 * Holds one building's details and passes them between Android components as a Parcel. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so adding or moving
 * a field means changing both together. Fields are set once in a constructor and are only read
 * after that.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;

/**
 * The building a unit is in: name, floors, map position, photos and documents.
 */
public class Building implements Parcelable {
    private int id;
    private String name;
    private int numberOfFloors;
    private float latitude;
    private float longitude;
    private List<UnitImage> images;
    private List<Attachment> attachments;

    public Building(int id, String name, int numberOfFloors, float latitude, float longitude,
                    List<UnitImage> images, List<Attachment> attachments) {
        this.id = id;
        this.name = name;
        this.numberOfFloors = numberOfFloors;
        this.latitude = latitude;
        this.longitude = longitude;
        this.images = images;
        this.attachments = attachments;
    }

    @SuppressWarnings("unchecked")
    protected Building(Parcel in) {
        id = in.readInt();
        name = in.readString();
        numberOfFloors = in.readInt();
        latitude = in.readFloat();
        longitude = in.readFloat();
        // writeTypedList writes a null list as -1, and createTypedArrayList then returns null, so
        // a null images list survives the round trip.
        images = in.createTypedArrayList(UnitImage.CREATOR);
        // A 1 flag means an attachment list follows; with 0 the field stays null, matching
        // writeToParcel.
        if (in.readInt() == 1) {
            attachments = new ArrayList<>();
            // readList needs Attachment's class loader to rebuild the elements, and it fills the
            // new list in place.
            in.readList(attachments, Attachment.class.getClassLoader());
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfFloors() {
        return numberOfFloors;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public List<UnitImage> getImages() {
        return images;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(numberOfFloors);
        dest.writeFloat(latitude);
        dest.writeFloat(longitude);
        dest.writeTypedList(images);
        // The 0/1 marker lets the reader tell a null list from an empty one: null writes only 0,
        // while an empty list writes 1 and then an empty list.
        if (attachments == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeList(attachments);
        }
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    public static final Creator<Building> CREATOR = new Creator<Building>() {
        @Override
        public Building createFromParcel(Parcel in) {
            return new Building(in);
        }

        @Override
        public Building[] newArray(int size) {
            return new Building[size];
        }
    };
}
