/*
 * Gson model of a single-choice prompt, mapping the display_title and send_as JSON keys to
 * camel-case properties.
 */
package mobi.ixtevan.http.listener

import com.google.gson.annotations.SerializedName

data class SingleChoiceResponse(
        @SerializedName("display_title")
        val displayTitle: String,
        @SerializedName("send_as")
        val sendAs: String,
        val options: List<SingleChoiceOption>
)
