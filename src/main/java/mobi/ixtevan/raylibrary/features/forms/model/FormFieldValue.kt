package mobi.ixtevan.raylibrary.features.forms.model

import java.io.Serializable

/**
 * The answer given to one field of a submitted form.
 */
data class FormFieldValue(
    val fieldId: Int = 0,
    val label: String? = null,
    val value: String? = null
) : Serializable
