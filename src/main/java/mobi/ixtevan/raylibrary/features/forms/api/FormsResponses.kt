/*
 * Response and request bodies for the forms API: category and submission lists, and the submit
 * body built from field answers.
 */
package mobi.ixtevan.raylibrary.features.forms.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.forms.model.FormCategory
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission

/** The categories (with their forms) of a forms feature. */
class FormCategoriesResponse {
    var items: List<FormCategory> = emptyList()
}

/** A page of submissions. */
class FormSubmissionsResponse : PaginationResponse() {
    var items: List<FormSubmission> = emptyList()

    /**
     * Exposes the page items to the PaginationResponse base.
     */
    override fun getItemsList(): List<FormSubmission> = items
}

/** Body of Submit: the answers to the form's fields. */
data class FormSubmitPost(
    val featureId: String?,
    val formId: Int,
    val values: List<FieldValuePost>
)

/**
 * One answer, keyed by the form field id and sent as text whatever the field type.
 */
data class FieldValuePost(
    val fieldId: Int,
    val value: String
)
