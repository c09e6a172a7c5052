package mobi.ixtevan.raylibrary.features.forms.model

import java.io.Serializable

/**
 * A form of a forms feature: its title, picture and fields (fields come with GetForm).
 */
data class Form(
    val id: Int = 0,
    val title: String? = null,
    val description: String? = null,
    val imageUrl: String? = null,
    val categoryId: Int? = null,
    val hasReceiver: Boolean = false,
    val fields: List<FormField>? = null
) : Serializable
