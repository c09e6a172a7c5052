package mobi.ixtevan.raylibrary.features.forms.model

import java.io.Serializable

/**
 * A file attached to a form submission (or to one of its comments).
 */
data class Attachment(
    val id: Int = 0,
    val attachUrl: String? = null,
    val attachName: String? = null,
    val attachType: String? = null
) : Serializable
