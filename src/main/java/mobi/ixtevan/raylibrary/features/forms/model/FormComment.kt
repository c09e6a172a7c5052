package mobi.ixtevan.raylibrary.features.forms.model

import java.io.Serializable

/**
 * A comment on a submission (by the submitter or by the team handling it).
 */
data class FormComment(
    val id: Int = 0,
    val userFullName: String? = null,
    val userImage: String? = null,
    val content: String? = null,
    val createdAt: String? = null,
    val attachments: List<CommentAttachment>? = null
) : Serializable
