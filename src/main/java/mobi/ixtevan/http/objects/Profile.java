/*
 * A Serializable profile record, filled either by parse from a JSON object or by plain setters.
 * User.parse creates one whenever a reply holds a nested profile object.
 */
package mobi.ixtevan.http.objects;

import java.io.Serializable;

import mobi.ixtevan.http.json.JSONObject;

/**
 * The personal part of a user account: names, picture, birth date, about text and age.
 */
public class Profile implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private int userId;
    private String fname;
    private String lname;
    private String fullname;
    private String image;
    /**
     * dob and age are kept as the text received; nothing here parses or checks them.
     */
    private String dob;
    private String about;
    private String age;

    /**
     * The fields start at 0 and null until parse or the setters run.
     */
    public Profile() {
    }

    /**
     * Reads id, user_id, fname, lname, fullname, image, dob, about and age; absent keys leave
     * 0 or "".
     */
    public void parse(JSONObject json) {
        // A null object returns at once and leaves every field as it was, so callers can pass an
        // optional member directly.
        if (json == null)
            return;
        // Each call overwrites every field read here, so parsing again replaces the earlier values
        // rather than merging with them.
        id = json.optInt("id");
        userId = json.optInt("user_id");
        fname = json.optString("fname");
        lname = json.optString("lname");
        // Only fullname becomes null when its key is absent, so a missing full name can be told
        // apart from a present one. The other fields take whatever optString gives.
        fullname = json.has("fullname") ? json.optString("fullname") : null;
        image = json.optString("image");
        dob = json.optString("dob");
        about = json.optString("about");
        age = json.optString("age");
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
