package mobi.ixtevan.raylibrary.appconfiguration

import com.google.gson.annotations.SerializedName

/**
 * App-config styling of one feature's icon, e.g. {"color_hex": "#1E88E5"}.
 */
data class FeatureConfiguration(
    @SerializedName("color_hex") val colorHex: String
)
