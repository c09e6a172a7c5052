package mobi.ixtevan.raylibrary.authentication.api.response

/**
 * The profile form of a domain: its added fields (with the user's values), how the fixed fields
 * are shown, and the fixed fields' current values by key (null when the server sent none).
 */
data class ProfileDynamicFieldsResponse(
    val profileFields: List<ProfileField>? = null,
    val staticFieldsConfig: List<StaticFieldsConfig>? = null,
    val staticProfileFieldsValues: HashMap<String, String>? = null
)
