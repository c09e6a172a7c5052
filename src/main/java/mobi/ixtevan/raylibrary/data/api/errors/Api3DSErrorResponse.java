/*
 * An exception subclass that carries the values needed to continue a payment after authentication.
 * Its message is always the fixed text, and its type is whatever the caller passes.
 */
package mobi.ixtevan.raylibrary.data.api.errors;

/**
 * A payment that needs 3DS authentication (HTTP 399): carries the order to authenticate and, for
 * Google Pay payments, the token the server sent back.
 */
public class Api3DSErrorResponse extends ApiErrorResponse {
    private final String orderId;
    private final String googlePayToken;

    public Api3DSErrorResponse(ApiErrorType type, String orderId, String googlePayToken) {
        super(type, "3DS required");
        this.orderId = orderId;
        this.googlePayToken = googlePayToken;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGooglePayToken() {
        return googlePayToken;
    }
}
