package mobi.ixtevan.raylibrary.features.forms.model

import java.io.Serializable

/**
 * The link between a submission comment and one of its files.
 */
data class CommentAttachment(
    val id: String = "",
    val attachUrl: String? = null,
    val attachType: String? = null,
    val attachment: Attachment? = null
) : Serializable
