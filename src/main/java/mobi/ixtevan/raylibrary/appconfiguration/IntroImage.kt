package mobi.ixtevan.raylibrary.appconfiguration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One tutorial screen: the drawable to show (by resource name) and its title and text.
 */
data class IntroImage(
    @SerializedName("image_name") val imageName: String,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null
) : Serializable
