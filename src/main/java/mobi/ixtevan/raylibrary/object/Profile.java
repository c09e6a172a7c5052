/*
 * Builds the app's profile model from seven sources: two JSON forms, the base HTTP profile, a
 * UserProfile with a caller-supplied id, and three community and social user models. It adds
 * mobile number and gender to the inherited fields. Each constructor copies only what its source
 * offers, so which fields stay unset depends on the source. Gender is filled only from the two
 * JSON forms and Followership. The id is set only by the JSONObject, base-profile and UserProfile
 * constructors; the others set userId alone.
 */
package mobi.ixtevan.raylibrary.object;

import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityUser;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Objects;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.common.model.PostedBy;
import mobi.ixtevan.raylibrary.features.followership.model.Followership;
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile;

public class Profile extends mobi.ixtevan.http.objects.Profile {
    private static final long serialVersionUID = 8259401922573939436L;
    private String mobileNumber;
    private String gender;

    /**
     * Every field is read with an opt accessor, so a missing key falls back to that accessor's
     * default instead of throwing.
     */
    public Profile(JSONObject json){
        setId(json.optInt("id"));
        setUserId(json.optInt("user_id"));
        setFname(json.optString("fname"));
        setLname(json.optString("lname"));
        setImage(json.optString("image"));
        setDob(json.optString("dob"));
        setGender(json.optString("gender"));
        setAbout(json.optString("about"));
        setFullname(json.optString("fullname"));
        setAge(json.optString("age"));
        setMobileNumber(json.optString("phone"));
    }

    /**
     * Gender and mobile number are not copied from the base profile and stay null.
     */
    public Profile(mobi.ixtevan.http.objects.Profile p){
        setId(p.getId());
        setUserId(p.getUserId());
        setFname(p.getFname());
        setLname(p.getLname());
        setImage(p.getImage());
        setDob(p.getDob());
        setAbout(p.getAbout());

        // A null full name is rebuilt from the parts, for example "Ann" and "Lee" give "Ann Lee".
        // If the parts are null too, concatenation yields "null null".
        if (p.getFullname() == null)
            setFullname(p.getFname() + " " + p.getLname());
        else
            setFullname(p.getFullname());

        setAge(p.getAge());
    }

    /**
     * The id comes from the caller, and the user id comes from the UserProfile's first component.
     * Gender is not copied.
     */
    public Profile(UserProfile p, Integer id) {

        setId(id);
        setUserId(p.component1());
        setFname(p.getFname());
        setLname(p.getLname());
        setImage(p.getImage());
        setDob(p.getDob());
        setAbout(p.getAbout());

        // Applies the same full-name fallback as the base-profile constructor.
        if (p.getFullname() == null)
            setFullname(p.getFname() + " " + p.getLname());
        else
            setFullname(p.getFullname());

        setAge(p.getAge());
        setMobileNumber(p.getPhone());
    }

    /**
     * Each key must be present. A key holding JSON null becomes -1 for user_id or "" for text. A
     * missing key makes get return null, which is not a JsonNull, so getAsInt or getAsString
     * throws NullPointerException. The id is never set here.
     */
    public Profile(JsonObject p){

        setUserId((p.get("user_id") instanceof JsonNull ? -1 : p.get("user_id").getAsInt()));
        setFname((p.get("fname") instanceof JsonNull ? "" : p.get("fname").getAsString()));
        setLname((p.get("lname") instanceof JsonNull ? "" : p.get("lname").getAsString()));
        setMobileNumber((p.get("phone") instanceof JsonNull ? "" : p.get("phone").getAsString()));
        setImage((p.get("image") instanceof JsonNull ? "" : p.get("image").getAsString()));
        setGender((p.get("gender") instanceof JsonNull ? "" : p.get("gender").getAsString()));
        setDob((p.get("dob") instanceof JsonNull ? "" : p.get("dob").getAsString()));
        setAbout((p.get("about") instanceof JsonNull ? "" : p.get("about").getAsString()));
        setFullname((p.get("fullname") instanceof JsonNull ? "" : p.get("fullname").getAsString()));
        setAge((p.get("age") instanceof JsonNull ? "" : p.get("age").getAsString()));

    }

    /**
     * The community id is a string. A null id throws NullPointerException, and a non-numeric one
     * throws NumberFormatException. Gender, mobile number, date of birth and age stay unset.
     */
    public Profile(CommunityUser user) {
        setUserId(Integer.parseInt(Objects.requireNonNull(user.getId())));
        setFname(user.getFirstName());
        setLname(user.getLastName());
        setFullname(user.getFullName());
        setAbout(user.getAbout());
        setImage(user.getImageUrl());
    }

    public Profile(PostedBy user) {
        setUserId(user.getUserId());
        setFname(user.getFname());
        setLname(user.getLname());
        setFullname(user.getFullname());
        setAbout(user.getAbout());
        setImage(user.getImage());
    }

    /**
     * Copies the most fields of the three social-model constructors, including gender, phone and
     * date of birth, but not the id.
     */
    public Profile(Followership user) {
        setUserId(user.getUserId());
        setFname(user.getFname());
        setLname(user.getLname());
        setFullname(user.getFullname());
        setAbout(user.getAbout());
        setImage(user.getImage());
        setGender(user.getGender());
        setMobileNumber(user.getPhone());
        setDob(user.getDob());
    }


    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
