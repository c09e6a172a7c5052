/*
 * Payment reply; annotated fields map snake_case keys, while orderId follows the Gson instance's
 * field naming.
 */
package mobi.ixtevan.raylibrary.features.payment

import com.google.gson.annotations.SerializedName

data class PaymentsResponse(
    val orderId: String,
    @SerializedName("html_body_content")
    val htmlBodyContent: String,
    @SerializedName("threeds_id")
    val threedsId: String
)
