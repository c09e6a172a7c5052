/*
 * Builds the JSON requests for the Google Pay API from the values in PaymentConstants. Every
 * request starts from the version-2 base object. The card payment method is built from the
 * accepted networks and methods. The full payment request adds the gateway tokenization and the
 * transaction total. Each public builder returns null instead of throwing when the JSON cannot be
 * built.
 */
package mobi.ixtevan.raylibrary.utils;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Builds the Google Pay API requests (version 2): the "ready to pay" check and the payment data
 * request for an amount, for cards tokenized by the configured payment gateway.
 */
public final class PaymentsUtil {

    private PaymentsUtil() {
    }

    /**
     * The client uses the environment from PaymentConstants, so requests go to the wallet
     * environment configured there.
     */
    public static PaymentsClient createPaymentsClient(Activity activity) {
        Wallet.WalletOptions walletOptions = new Wallet.WalletOptions.Builder()
                .setEnvironment(PaymentConstants.PAYMENTS_ENVIRONMENT)
                .build();
        return Wallet.getPaymentsClient(activity, walletOptions);
    }

    private static JSONObject getBaseRequest() throws JSONException {
        // Each call returns a new object, so requests never share the same base.
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    private static JSONObject getGatewayTokenizationSpecification() throws JSONException {
        JSONObject parameters = new JSONObject();
        // Copies every entry of the shared map as it stands at call time, including values written
        // into it later at runtime.
        for (Map.Entry<String, String> entry : PaymentConstants.PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS.entrySet()) {
            parameters.put(entry.getKey(), entry.getValue());
        }
        return new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", parameters);
    }

    private static JSONObject getBaseCardPaymentMethod() throws JSONException {
        // Lists built from the constant lists, giving for example ["MASTERCARD","VISA"].
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", new JSONArray(PaymentConstants.SUPPORTED_METHODS))
                .put("allowedCardNetworks", new JSONArray(PaymentConstants.SUPPORTED_NETWORKS));
        return new JSONObject()
                .put("type", "CARD")
                .put("parameters", parameters);
    }

    /**
     * Only the payment request carries tokenization; the ready-to-pay check uses the card method
     * without it.
     */
    private static JSONObject getCardPaymentMethod() throws JSONException {
        return getBaseCardPaymentMethod()
                .put("tokenizationSpecification", getGatewayTokenizationSpecification());
    }

    /**
     * The "is ready to pay" request; null if it could not be built.
     */
    public static JSONObject isReadyToPayRequest() {
        try {
            // Asks whether the user can pay with at least one allowed card method; no amount is
            // needed.
            return getBaseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(getBaseCardPaymentMethod()));
        } catch (JSONException e) {
            // Callers must check for null before sending the request.
            return null;
        }
    }

    /**
     * The payment data request for a final total in the given currency code (e.g. "USD"); null if
     * it could not be built.
     */
    public static JSONObject getPaymentDataRequest(String price, String currencyCode) {
        try {
            // The price is sent exactly as given, for example "12.50", so the caller formats it.
            // FINAL tells the sheet that the total will not change.
            JSONObject transactionInfo = new JSONObject()
                    .put("totalPrice", price)
                    .put("totalPriceStatus", "FINAL")
                    .put("currencyCode", currencyCode);
            return getBaseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(getCardPaymentMethod()))
                    .put("transactionInfo", transactionInfo);
        } catch (JSONException e) {
            // Returns null when building fails, so the caller has to check before using the
            // request.
            return null;
        }
    }
}
