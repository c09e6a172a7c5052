/*
 * Keeps the country code and number exactly as sent and joins them only when getCallableNumber is
 * called, adding a plus sign when the code lacks one.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * One phone number of a corporate contact, in the form the dialer can call (country code and
 * number joined).
 */
public class CorporatePhones extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final String countryCode;
    private final String number;

    public CorporatePhones(JSONObject jsonObject) {
        this.countryCode = jsonObject.optString("country_code");
        this.number = jsonObject.optString("number");
    }

    /**
     * E.g. "+961" and "3123456" give "+9613123456"; without a country code, the number alone.
     */
    public String getCallableNumber() {
        if (countryCode == null || countryCode.isEmpty()) {
            return number;
        }
        // A code "961" without a plus becomes "+961", so "961" and "3123456" also give
        // "+9613123456".
        return (countryCode.startsWith("+") ? countryCode : "+" + countryCode) + number;
    }
}
