package mobi.ixtevan.raylibrary.dynamic.api.post_body

import java.io.Serializable

/**
 * A field's value(s) as sent to the server: the field (configuration) id and its values.
 */
data class Field(
    val id: String,
    val values: List<String>
) : Serializable
