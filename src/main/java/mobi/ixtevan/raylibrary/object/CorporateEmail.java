/*
 * Wraps the email key of one entry of a contact's emails array; the address is read once in the
 * constructor and never changes.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * One e-mail address of a corporate contact.
 */
public class CorporateEmail extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final String email;

    public CorporateEmail(JSONObject jsonObject) {
        this.email = jsonObject.optString("email");
    }

    public String getEmail() {
        return email;
    }
}
