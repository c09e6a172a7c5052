/*
 * Describes a saved payment card parsed from JSON, whose identity is its external id when present
 * and its internal id otherwise. Two cards are equal when those resolved ids match. A static
 * helper maps a brand name, in any letter case, to its card drawable for display.
 */
package mobi.ixtevan.raylibrary.object;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

public class CreditCard extends RayBaseObject {

    private final String id;
    /**
     * Gson uses "external_id" for this field when it serializes or deserializes the class; the
     * JSON constructor reads the same key by hand.
     */
    @SerializedName("external_id")
    private final String externalId;
    private final String status;
    private final String brand;
    private final String expiry;

    private final String fundingMethod;

    private final String issuer;
    private final String number;
    private final String scheme;

    public CreditCard(JSONObject jsonObject) {
        id = jsonObject.optString("id");
        externalId = jsonObject.optString("external_id");
        status = jsonObject.optString("status");
        brand = jsonObject.optString("brand");
        expiry = jsonObject.optString("expiry");
        fundingMethod = jsonObject.optString("funding_method");
        issuer = jsonObject.optString("issuer");
        number = jsonObject.optString("number");
        scheme = jsonObject.optString("scheme");
    }

    public String getId() {
        // Prefers externalId when it is not null or empty; equality between cards uses this id.
        return (externalId != null && !externalId.isEmpty()) ? externalId : id;
    }

    public String getStatus() {
        return status;
    }

    public String getBrand() {
        return brand;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getFundingMethod() {
        return fundingMethod;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getNumber() {
        return number;
    }

    public String getScheme() {
        return scheme;
    }

    @Override
    public boolean equals(Object object) {
        // Anything that is not a CreditCard, null included, is unequal; e.g. a card with an empty
        // external id and id "7" equals one whose external id is "7", because both resolve to "7".
        if (object instanceof CreditCard) {
            CreditCard card = (CreditCard) object;
            return this.getId().equals(card.getId());
        } else return false;
    }

    @Nullable
    public static Drawable getCreditCardDrawable(Context mContext, String brand, Boolean withDefault) {
        // Lowercasing makes "VISA" and "Visa" both match "visa". An unknown brand gets the generic
        // payment icon only when withDefault is true, and null otherwise.
        switch (brand.toLowerCase()) {
            case "mastercard":
                return ContextCompat.getDrawable(mContext, R.drawable.master_card);
            case "visa":
                return ContextCompat.getDrawable(mContext, R.drawable.visa_card);
            case "mada":
                return ContextCompat.getDrawable(mContext, R.drawable.mada_card);
            default:
                if (withDefault) {
                    return ContextCompat.getDrawable(mContext, R.drawable.ic_card_payment);
                }
                return null;

        }
    }


}
