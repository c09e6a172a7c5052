/*
 * A serializable form field whose type is one of the string constants below; when the constructor
 * is given no type, it is text.
 */
package mobi.ixtevan.raylibrary.features.forms.model

import java.io.Serializable

/**
 * One field of a form. type is text, textarea, number, email, phone, date or select (options).
 */
data class FormField(
    val id: Int = 0,
    val label: String? = null,
    val type: String? = TYPE_TEXT,
    val isRequired: Boolean = false,
    val options: List<String>? = null
) : Serializable {
    companion object {
        /**
         * Type values are compared as plain strings, so a type not listed here matches none of
         * them.
         */
        const val TYPE_TEXT = "text"
        const val TYPE_TEXTAREA = "textarea"
        const val TYPE_NUMBER = "number"
        const val TYPE_EMAIL = "email"
        const val TYPE_PHONE = "phone"
        const val TYPE_DATE = "date"
        const val TYPE_SELECT = "select"
    }
}
