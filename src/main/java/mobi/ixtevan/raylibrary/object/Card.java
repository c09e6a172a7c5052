/*
 * Builds a card once from its JSON object and exposes it read-only through getters. Each scalar
 * comes from a single optInt or optString call, and the attachments are parsed in array order.
 */
package mobi.ixtevan.raylibrary.object;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.cards.objects.Attachment;

/**
 * A highlight card of a home category: image, title, HTML description, attachments and,
 * optionally, the feature it opens (feature_id, 0 for none).
 */
public class Card extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String title;
    private final String description;
    private final String imageUrl;
    private final int featureId;
    /**
     * Filled only by the constructor; getAttachments hands out this same list, so changes a caller
     * makes to it show in the card.
     */
    private final ArrayList<Attachment> attachments = new ArrayList<>();

    public Card(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.title = jsonObject.optString("title");
        this.description = jsonObject.optString("description");
        this.imageUrl = jsonObject.optString("image_url");
        this.featureId = jsonObject.optInt("feature_id");
        // A missing attachments key leaves the list empty, and array entries for which
        // optJSONObject gives null are skipped, so every element is a parsed Attachment.
        JSONArray attachmentsJson = jsonObject.optJSONArray("attachments");
        if (attachmentsJson != null) {
            for (int i = 0; i < attachmentsJson.length(); i++) {
                JSONObject attachment = attachmentsJson.optJSONObject(i);
                if (attachment != null) {
                    attachments.add(new Attachment(attachment));
                }
            }
        }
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

    public String getImageUrl() {
        return imageUrl;
    }

    public int getFeatureId() {
        return featureId;
    }

    public ArrayList<Attachment> getAttachments() {
        return attachments;
    }
}
