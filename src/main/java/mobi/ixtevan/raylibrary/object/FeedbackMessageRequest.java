/*
 * Immutable carrier of the values a suggestion is sent with, all set by the one constructor.
 * anonymous and typeId stay ints, so callers pass 1 or 0 rather than a boolean, and no value is
 * checked here.
 */
package mobi.ixtevan.raylibrary.object;

/**
 * A message for the suggestion box: text, subject, whether it is sent anonymously (1) and its
 * feedback type (0 for none).
 */
public class FeedbackMessageRequest {
    private final String message;
    private final String subject;
    private final int anonymous;
    private final int typeId;

    public FeedbackMessageRequest(String message, String subject, int anonymous, int typeId) {
        this.message = message;
        this.subject = subject;
        this.anonymous = anonymous;
        this.typeId = typeId;
    }

    public String getMessage() {
        return message;
    }

    public String getSubject() {
        return subject;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public int getTypeId() {
        return typeId;
    }
}
