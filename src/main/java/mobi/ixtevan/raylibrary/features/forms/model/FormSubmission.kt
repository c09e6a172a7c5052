package mobi.ixtevan.raylibrary.features.forms.model

import java.io.Serializable

/**
 * A submitted form (a request): which form and category, who sent it and when, where, its status
 * and rating, the answers, files and comments.
 */
data class FormSubmission(
    val id: Int = 0,
    val featureId: Int? = null,
    val formId: Int? = null,
    val formTitle: String? = null,
    val categoryName: String? = null,
    val subCategoryName: String? = null,
    val categoryImageUrl: String? = null,
    val status: String? = null,
    val statusColor: String? = null,
    val location: String? = null,
    val submittedBy: String? = null,
    val createdAt: String? = null,
    val viewerType: String? = null,
    /** The role a received submission is received as (FormReceiveAs). */
    val receiveAs: Int? = null,
    val rating: Int? = null,
    val values: List<FormFieldValue>? = null,
    val attachments: List<Attachment>? = null,
    val comments: List<FormComment>? = null
) : Serializable
