/*
 * Constant values from which PaymentsUtil builds Google Pay requests: the wallet environment, the
 * accepted card networks and authentication methods, and the tokenization parameters. The
 * parameter map is a mutable static, so any value written into it changes every request built
 * afterwards.
 */
package mobi.ixtevan.raylibrary.utils;

import com.google.android.gms.wallet.WalletConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Google Pay settings: the environment, the card networks and methods accepted, and the payment
 * gateway the card is tokenized for. AppConfig fills the gateway's merchant id (and name) from
 * the app config.
 */
public final class PaymentConstants {

    /**
     * Test environment of the Google Pay wallet API.
     */
    public static final int PAYMENTS_ENVIRONMENT = WalletConstants.ENVIRONMENT_TEST;

    public static final List<String> SUPPORTED_NETWORKS = Arrays.asList("MASTERCARD", "VISA");

    /**
     * PAN_ONLY covers cards stored on the account. CRYPTOGRAM_3DS covers device tokens.
     */
    public static final List<String> SUPPORTED_METHODS = Arrays.asList("PAN_ONLY", "CRYPTOGRAM_3DS");

    /**
     * Also used as the "gateway" value in the parameter map below.
     */
    public static final String PAYMENT_GATEWAY_TOKENIZATION_NAME = "example";

    /**
     * Sent as the tokenization "parameters": "gateway" and "gatewayMerchantId".
     */
    public static final HashMap<String, String> PAYMENT_GATEWAY_TOKENIZATION_PARAMETERS = new HashMap<String, String>() {{
        put("gateway", PAYMENT_GATEWAY_TOKENIZATION_NAME);
        put("gatewayMerchantId", "exampleGatewayMerchantId");
    }};

    private PaymentConstants() {
    }
}
