/*
 * The exception the API layer uses for a failed call. The message handed to Exception comes from
 * whichever constructor is used, and the dialog data is null unless the third constructor is used.
 */
package mobi.ixtevan.raylibrary.data.api.errors;

/**
 * The error an API call fails with: its type and, when the server sent one, the dialog to show.
 * getMessage gives the explicit message, else the dialog's message.
 */
public class ApiErrorResponse extends Exception {
    private final ApiErrorType type;
    private final ApiErrorDialogData dialogData;

    public ApiErrorResponse(ApiErrorType type) {
        super();
        this.type = type;
        this.dialogData = null;
    }

    public ApiErrorResponse(ApiErrorType type, String message) {
        super(message);
        this.type = type;
        this.dialogData = null;
    }

    public ApiErrorResponse(ApiErrorType type, ApiErrorDialogData dialogData) {
        // A null dialog gives a null message instead of throwing.
        super(dialogData != null ? dialogData.getMessage() : null);
        this.type = type;
        this.dialogData = dialogData;
    }

    public ApiErrorType getType() {
        return type;
    }

    public ApiErrorDialogData getDialogData() {
        return dialogData;
    }
}
