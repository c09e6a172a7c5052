package mobi.ixtevan.raylibrary.appconfiguration

import com.google.gson.annotations.SerializedName

/**
 * One bottom tab as the app config (or a role's stored tab setup) describes it: the feature it
 * shows, its position, and optionally its title (text or string resource name) and icon (drawable
 * name). A required tab is shown even when the domain lacks the feature.
 */
data class TabConfiguration(
    @SerializedName("index") val index: Int = 0,
    @SerializedName("feature_name") val featureName: String = "",
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("display_name_res_name") val displayNameResName: String? = null,
    @SerializedName("is_required") val isRequired: Boolean = false,
    @SerializedName("icon_name") val iconName: String? = null
)
