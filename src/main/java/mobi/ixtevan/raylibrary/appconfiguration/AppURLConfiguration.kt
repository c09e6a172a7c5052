package mobi.ixtevan.raylibrary.appconfiguration

import com.google.gson.annotations.SerializedName

/**
 * Web pages the app links to; a missing page falls back to the platform's default.
 */
data class AppURLConfiguration(
    @SerializedName("policy_url") val policyUrl: String? = null
)
