package mobi.ixtevan.raylibrary.features.forms.model

import java.io.Serializable

/**
 * A category of forms; it holds forms and / or subcategories.
 */
data class FormCategory(
    val id: Int = 0,
    val name: String? = null,
    val imageUrl: String? = null,
    val forms: List<Form>? = null,
    val subcategories: List<FormCategory>? = null
) : Serializable
