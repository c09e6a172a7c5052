/*
 * Parcelable MediaSliderItem holding only an id and a URL. getMediaType answers IMAGE for every
 * instance, so the slider never treats a unit photo as another media type.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType;

/**
 * A photo of a unit or a building; shown in the unit screen's image slider.
 */
public class UnitImage implements MediaSliderItem, Parcelable {
    /**
     * Only mediaUrl is read through MediaSliderItem; id is reached only through getId.
     */
    private int id;
    private String mediaUrl;

    public UnitImage(int id, String mediaUrl) {
        this.id = id;
        this.mediaUrl = mediaUrl;
    }

    /**
     * Reads id and then mediaUrl, the order writeToParcel writes them. Changing one side alone
     * would misread every later field.
     */
    protected UnitImage(Parcel in) {
        id = in.readInt();
        mediaUrl = in.readString();
    }

    public int getId() {
        return id;
    }

    @Override
    public String getMediaUrl() {
        return mediaUrl;
    }

    @Override
    public MediaType getMediaType() {
        return MediaType.IMAGE;
    }

    /**
     * Unit photos always load from their URL.
     */
    @Override
    public Bitmap getMediaBitmap() {
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(mediaUrl);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries only an int and a string, with no file descriptors.
        return 0;
    }

    public static final Creator<UnitImage> CREATOR = new Creator<UnitImage>() {
        @Override
        public UnitImage createFromParcel(Parcel in) {
            return new UnitImage(in);
        }

        @Override
        public UnitImage[] newArray(int size) {
            return new UnitImage[size];
        }
    };
}
