package mobi.ixtevan.raylibrary.dynamic.model

import java.io.Serializable

/**
 * A dynamic field as saved for a user: its configuration and the value(s) given, as "value" (one)
 * or "values" (several, e.g. picked options or images).
 */
data class Field(
    val id: Int = 0,
    val displayName: String? = null,
    val fieldType: String? = null,
    val placeHolder: String? = null,
    val isRequired: Int = 0,
    val isAdmin: Int = 0,
    val order: Int = 0,
    val value: String? = null,
    val values: List<String>? = null,
    val chooseField: ChooseField? = null
) : Serializable
