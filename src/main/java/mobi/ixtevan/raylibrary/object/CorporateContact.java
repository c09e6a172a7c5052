/*
 * Parses one directory entry from JSON in its constructor and keeps it read-only. Scalar fields
 * come straight from their keys, company and sector become nested Organization objects, and the
 * emails, phones and tags arrays become lists of CorporateEmail, CorporatePhones and CorporateTag.
 * Each list follows the order of its JSON array, and its getter returns that same instance, so
 * callers share it.
 */
package mobi.ixtevan.raylibrary.object;

import java.io.Serializable;
import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A person of the corporate directory: name, position, company and sector, bio, picture, and
 * their e-mails, phones and tags.
 */
public class CorporateContact extends RayBaseObject {
    private static final long serialVersionUID = 1L;

    /**
     * A company or sector a contact belongs to; null when the contact has none.
     */
    public static class Organization implements Serializable {
        private static final long serialVersionUID = 1L;
        private final int id;
        private final String name;

        /**
         * Reads only id and name; the constructor is package-private, so organizations are built
         * only from this package.
         */
        Organization(JSONObject jsonObject) {
            this.id = jsonObject.optInt("id");
            this.name = jsonObject.optString("name");
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    private final int id;
    private final String firstName;
    private final String lastName;
    private final String position;
    private final String bio;
    private final String imageUrl;
    private final Organization company;
    private final Organization sector;
    /**
     * The three lists are created empty with the object and filled only in the constructor, so
     * their getters never return null.
     */
    private final ArrayList<CorporateEmail> emails = new ArrayList<>();
    private final ArrayList<CorporatePhones> phones = new ArrayList<>();
    private final ArrayList<CorporateTag> tags = new ArrayList<>();

    public CorporateContact(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.firstName = jsonObject.optString("first_name");
        this.lastName = jsonObject.optString("last_name");
        this.position = jsonObject.optString("position");
        this.bio = jsonObject.optString("bio");
        this.imageUrl = jsonObject.optString("image_url");
        JSONObject companyJson = jsonObject.optJSONObject("company");
        // When optJSONObject gives null for company, the field is null rather than an empty
        // Organization, so callers check getCompany before reading its name; sector below works
        // the same way.
        this.company = companyJson != null ? new Organization(companyJson) : null;
        JSONObject sectorJson = jsonObject.optJSONObject("sector");
        this.sector = sectorJson != null ? new Organization(sectorJson) : null;
        // The three array loops share one rule: an absent array leaves its list empty, and entries
        // for which optJSONObject gives null are dropped, so a list may be shorter than its JSON
        // array.
        JSONArray emailsJson = jsonObject.optJSONArray("emails");
        if (emailsJson != null) {
            for (int i = 0; i < emailsJson.length(); i++) {
                JSONObject email = emailsJson.optJSONObject(i);
                if (email != null) emails.add(new CorporateEmail(email));
            }
        }
        JSONArray phonesJson = jsonObject.optJSONArray("phones");
        if (phonesJson != null) {
            for (int i = 0; i < phonesJson.length(); i++) {
                JSONObject phone = phonesJson.optJSONObject(i);
                if (phone != null) phones.add(new CorporatePhones(phone));
            }
        }
        JSONArray tagsJson = jsonObject.optJSONArray("tags");
        if (tagsJson != null) {
            for (int i = 0; i < tagsJson.length(); i++) {
                JSONObject tag = tagsJson.optJSONObject(i);
                if (tag != null) tags.add(new CorporateTag(tag));
            }
        }
    }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPosition() {
        return position;
    }

    public String getBio() {
        return bio;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Organization getCompany() {
        return company;
    }

    public Organization getSector() {
        return sector;
    }

    public ArrayList<CorporateEmail> getEmails() {
        return emails;
    }

    public ArrayList<CorporatePhones> getPhones() {
        return phones;
    }

    public ArrayList<CorporateTag> getTags() {
        return tags;
    }
}
