/*
 * Holds a comment attachment's id, URL, type and name as strings, built from server JSON or from
 * either of two forms-model objects. Each of the three constructors fills the same four fields, so
 * readers see one shape whatever the source.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.forms.model.Attachment;

public class CommentAttachment extends RayBaseObject {

    private static final long serialVersionUID = 4800628651864425540L;
    private String id, url, type,name;

    public CommentAttachment(JSONObject jsonObject) {
        // The JSON keys for URL, type and name carry an "attach_" prefix; the id key does not.
        this.id = jsonObject.optString("id");
        this.url = jsonObject.optString("attach_url");
        this.type = jsonObject.optString("attach_type");
        this.name = jsonObject.optString("attach_name");
    }
    // built from the forms model's comment attachment, which shares this class name
    public CommentAttachment(mobi.ixtevan.raylibrary.features.forms.model.CommentAttachment attachment) {
        this.id = attachment.getId();
        this.url = attachment.getAttachUrl();
        this.type = attachment.getAttachType();
        // Here the name comes from the nested attachment object, not from the comment attachment
        // itself.
        this.name = attachment.getAttachment().getAttachName();

    }
    public CommentAttachment(Attachment attachment) {
        // The forms attachment's id is turned into a string to match the other two constructors.
        this.id = String.valueOf(attachment.getId());
        this.url = attachment.getAttachUrl();
        this.name = attachment.getAttachName();
        this.type = attachment.getAttachType();
    }
    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public String getID() {
        return id;
    }

    public String getName() {
        return name;
    }
}
