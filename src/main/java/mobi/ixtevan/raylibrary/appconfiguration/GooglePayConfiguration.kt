package mobi.ixtevan.raylibrary.appconfiguration

import com.google.gson.annotations.SerializedName

/**
 * The payment gateway Google Pay tokenizes for: the merchant id at the gateway and, when not the
 * default one, the gateway's name.
 */
data class GooglePayConfiguration(
    @SerializedName("gateway_merchant_id") val gatewayMerchantId: String,
    @SerializedName("payment_gateway_name") val paymentGatewayName: String? = null
)
