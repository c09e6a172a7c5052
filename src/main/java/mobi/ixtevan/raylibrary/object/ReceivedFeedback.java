/*
 * Reads one received message from a server object into read-only fields. The anonymous flag is
 * read first because it decides whether the sender's name is kept.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.base.RayBaseObject;

/**
 * A suggestion-box message received by an admin: subject, text, its sender (empty when sent
 * anonymously) and when it was sent (created_at, epoch seconds).
 */
public class ReceivedFeedback extends RayBaseObject {
    private static final long serialVersionUID = 1L;
    private final int id;
    private final String subject;
    private final String message;
    private final String senderName;
    private final boolean anonymous;
    private final long createdAt;

    public ReceivedFeedback(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.subject = jsonObject.optString("subject");
        this.message = jsonObject.optString("message");
        // Read before the sender because the sender's name depends on it.
        this.anonymous = jsonObject.optInt("anonymous") != 0;
        JSONObject sender = jsonObject.optJSONObject("sender");
        // Anonymous always wins: anonymous 1 with a sender whose fullname is "Ann" still gives "".
        // A missing sender also gives "", so an empty name alone does not prove the message was
        // anonymous.
        this.senderName = anonymous || sender == null ? "" : sender.optString("fullname");
        this.createdAt = jsonObject.optLong("created_at");
    }

    public int getId() {
        return id;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderName() {
        return senderName;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
