/*
 * Reads every field of one deal from JSON in its constructor and exposes them only through
 * getters, so a parsed deal never changes.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A merchant deal: what it offers, until when (end_time, epoch seconds as text), how to redeem it
 * (promo code and its QR image) and how to reach the merchant.
 */
public class Deal extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String title;
    private final String description;
    private final String merchant;
    private final String imageUrl;
    /**
     * Kept as text and not parsed here, so a caller that compares it with the current time
     * converts it first, and a malformed value only shows up there.
     */
    private final String endTime;
    /**
     * The promo code, the QR image link, the web link and the phone are separate ways to redeem
     * the deal or reach the merchant. Each is read independently from its own key, so any of them
     * may be empty while the others are set.
     */
    private final String promoCode;
    private final String qrCodeUrl;
    private final String urlLink;
    private final String phone;

    public Deal(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.title = jsonObject.optString("title");
        this.description = jsonObject.optString("description");
        this.merchant = jsonObject.optString("merchant");
        this.imageUrl = jsonObject.optString("image_url");
        this.endTime = jsonObject.optString("end_time");
        this.promoCode = jsonObject.optString("promo_code");
        this.qrCodeUrl = jsonObject.optString("qr_code_url");
        this.urlLink = jsonObject.optString("url_link");
        this.phone = jsonObject.optString("phone");
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getMerchant() {
        return merchant;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getUrlLink() {
        return urlLink;
    }

    public String getPhone() {
        return phone;
    }
}
