package mobi.ixtevan.raylibrary.authentication.api.response

import java.io.Serializable

/**
 * How the domain shows one of the fixed profile fields (fname, lname, email, phone, gender,
 * about...): under which name, whether it is shown and whether it is required. Read with Gson's
 * lower-case-with-underscores naming.
 */
data class StaticFieldsConfig(
    val key: String,
    val displayName: String? = null,
    val isVisible: Int = 1,
    val isRequired: Int = 0,
    val isEditable: Int = 1,
    val order: Int = 0
) : Serializable
