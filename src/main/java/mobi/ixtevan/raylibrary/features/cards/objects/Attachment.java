/*
 * Holds one attachment's id, URL, file name and file type, filled either from a JSON object or
 * from a Parcel. The attachments view reads it through AttachmentRowItem. Gson can fill it through
 * the @SerializedName keys, which match the keys the JSONObject constructor reads. The Parcel
 * constructor and writeToParcel must keep the same field order: id, url, fileName, fileType.
 */
package mobi.ixtevan.raylibrary.features.cards.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import java.io.Serializable;

import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem;

/**
 * A file attached to a card, an event, a unit or a lease: shown as a row of the attachments view
 * and opened from its URL. file_type is the extension (e.g. "pdf").
 */
public class Attachment implements AttachmentRowItem, Parcelable, Serializable {
    /**
     * Fixed so that Java deserialization does not reject stored copies with InvalidClassException
     * after compatible class changes.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;
    @SerializedName("url")
    private String url;
    @SerializedName("file_name")
    private String fileName;
    @SerializedName("file_type")
    private String fileType;

    public Attachment(JSONObject jsonObject) {
        // The opt getters never throw. A missing id becomes 0 and a missing string key becomes an
        // empty string rather than null.
        this.id = jsonObject.optInt("id");
        this.url = jsonObject.optString("url");
        this.fileName = jsonObject.optString("file_name");
        this.fileType = jsonObject.optString("file_type");
    }

    protected Attachment(Parcel in) {
        // Read in exactly the order writeToParcel writes; swapping two reads would mix up the
        // fields.
        id = in.readInt();
        url = in.readString();
        fileName = in.readString();
        fileType = in.readString();
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getFileType() {
        return fileType;
    }

    @Override
    public void setFileType(String type) {
        this.fileType = type;
    }

    /**
     * Attachments are not reviewed, so they have no status.
     */
    @Override
    public int getStatus() {
        return -1;
    }

    @Override
    public String getRejectionReason() {
        // No rejection reason either, in line with status -1.
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(fileType);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    public static final Creator<Attachment> CREATOR = new Creator<Attachment>() {
        @Override
        public Attachment createFromParcel(Parcel in) {
            return new Attachment(in);
        }

        @Override
        public Attachment[] newArray(int size) {
            return new Attachment[size];
        }
    };
}
